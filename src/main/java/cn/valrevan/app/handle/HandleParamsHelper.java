/*
 * Builds the request parameters for the card and complaint calls. Each method puts its arguments
 * into a JSONObject under fixed keys, serializes it, and wraps the text with a fixed code string
 * in a ComrequestParams. The result goes to CommonHandle.postRequest together with the matching
 * HandleConfig target. A JSONException is only printed, so a partly filled object is still sent.
 * Under org.json, putting a null value removes the key, so null arguments are left out of the JSON
 * rather than sent as null.
 */
package cn.valrevan.app.handle;

import cn.valrevan.app.abs.params.ComrequestParams;

import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintRequestDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardInfoDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleParamsHelper {

    public static ComrequestParams getSiDetailParams(String pMiId) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12102");
        return mParams;
    }

    /**
     * Copies seven getters of the DTO one by one, so other DTO fields are not sent. A null DTO
     * throws NullPointerException.
     */
    public static ComrequestParams getUpdateSiCardInfo(SiCardInfoDTO mSiCardInfoDTO) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("pMiId", mSiCardInfoDTO.getpMiId());
            obj.put("siCardNo", mSiCardInfoDTO.getSiCardNo());
            obj.put("mobile", mSiCardInfoDTO.getMobile());
            obj.put("phone", mSiCardInfoDTO.getPhone());
            obj.put("email", mSiCardInfoDTO.getEmail());
            obj.put("addr", mSiCardInfoDTO.getAddr());
            obj.put("postCode", mSiCardInfoDTO.getPostCode());
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12101");
        return mParams;
    }

    public static ComrequestParams getSicardStateParams(String pMiId) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12202");
        return mParams;
    }

    /**
     * Uses the same pMiId key as getSicardStateParams and adds the card number, but sends code
     * 12201 instead of 12202.
     */
    public static ComrequestParams getLostSiCardParams(String siCardNo, String pMiId) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("siCardNo", siCardNo);
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12201");
        return mParams;
    }

    /**
     * 社保卡投诉 12302
     */
    public static ComrequestParams getComplaintParams(ComplaintRequestDTO mComplaintRequestDTO) {

        // Serializes the whole DTO through JsonUtil instead of naming keys, so the JSON field
        // names come from the DTO. It shares code 12302 with the string overload below.
        return new ComrequestParams(JsonUtil.objectToJson(mComplaintRequestDTO), "12302");

    }

    public static ComrequestParams getComplaintParams(String userId, String pName, String pIdNo, String phone,
                                                      String entName, String entAddr, String entChrgMan, String entPhone, String factDesc,
                                                      String reqDesc, String teamFlag, String anmFlag) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("pName", pName);
            obj.put("pIdNo", pIdNo);
            obj.put("phone", phone);
            obj.put("entName", entName);
            obj.put("entAddr", entAddr);
            obj.put("entChrgMan", entChrgMan);
            obj.put("entPhone", entPhone);
            // entCode has no parameter and is always sent as an empty string.
            obj.put("entCode", "");
            obj.put("factDesc", factDesc);
            obj.put("reqDesc", reqDesc);
            obj.put("teamFlag", teamFlag);
            obj.put("anmFlag", anmFlag);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12302");
        return mParams;
    }

    /**
     * 投诉状态查询 12303
     */
    public static ComrequestParams getComplaintDetailParams(String userId, String bcId) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("bcId", bcId);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12303");
        return mParams;
    }

    /**
     * 投诉列表 12301
     */
    public static ComrequestParams getComplaintListParams(String userId, String start, String count) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            // start and count are put as strings, so the JSON holds them quoted, for example "0"
            // and "20", rather than as numbers.
            obj.put("start", start);
            obj.put("count", count);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        ComrequestParams mParams = new ComrequestParams(obj.toString(), "12301");
        return mParams;
    }

    /**
     * 社保卡状态查询 5301
     */
    public static ComrequestParams getQuerySiCardStateParams(String siCardNo) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("siCardNo", siCardNo);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        // Takes only the card number, unlike getSicardStateParams, which sends pMiId.
        ComrequestParams mParams = new ComrequestParams(
                obj.toString(), "5301");
        return mParams;
    }

}

/*
 * Builds the request params for every SiAbout call. Each static method packs its arguments into a
 * JSON string and pairs it with that call's numeric request code, so a builder's output must go to
 * the CommonSiAbout method with the same code. Most builders fill an org.json JSONObject with
 * fixed key names. The evaluation submit instead fills a SaveEvalRequestDTO and turns it into JSON
 * with JsonUtil. Paging and count values are sent as JSON strings, not numbers.
 */
package cn.valrevan.app.siabout;

import cn.valrevan.app.abs.params.ComrequestParams;

import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao123.std.evaluate.dto.SaveEvalRequestDTO;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static builders with no shared state, so they can be called in any order and from any
 * caller.
 */
public class SiAboutParamsHelper {

    public static ComrequestParams getMyWouldEvaListParams(String start, String count, String userId, String pMiId) {
        // JSONObject.put with a null value removes the key. A null start or userId therefore
        // leaves that field out of the body instead of sending null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("start", start);
            obj.put("count", count);
            obj.put("userId", userId);
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request is still built from the
            // keys added so far.
            e.printStackTrace();
        }
        // Example: start "0" and count "10" give a body holding "start":"0" and "count":"10" as
        // strings, sent under code 8101.
        return new ComrequestParams(obj.toString(), "8101");
    }

    /**
     * Same four keys as the 8101 builder. Only the request code differs.
     */
    public static ComrequestParams getMyHaveEvaListParams(String start, String count, String userId, String pMiId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("start", start);
            obj.put("count", count);
            obj.put("userId", userId);
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "8102");
    }

    public static ComrequestParams getMyEvaDetailParams(String treatment_id, String eval_id, String userId, String pMiId) {
        JSONObject obj = new JSONObject();
        try {
            // Keys are sent exactly as written: treatment_id and eval_id in snake_case next to
            // camelCase userId and pMiId.
            obj.put("treatment_id", treatment_id);
            obj.put("eval_id", eval_id);
            obj.put("userId", userId);
            obj.put("pMiId", pMiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "8201");
    }

    public static ComrequestParams getSubmitEvaInfoParams(String eval_id, String userId, String pMiId,String
            treatment_id, String grade, List<SaveEvalRequestDTO.Score> scorelist, String[] labelids, String content,
                                                          String[] images) {
        // A DTO is used here so the score list and the label and image arrays become nested JSON
        // through JsonUtil. How nulls appear then depends on JsonUtil, not on the JSONObject rule
        // above.
        SaveEvalRequestDTO evalRequestDTO =new SaveEvalRequestDTO();
        evalRequestDTO.setEval_id(eval_id);
        evalRequestDTO.setUserId(userId);
        evalRequestDTO.setpMiId(pMiId);

        evalRequestDTO.setTreatment_id(treatment_id);
        evalRequestDTO.setGrade(grade);
        evalRequestDTO.setScorelist(scorelist);
        evalRequestDTO.setLabelids(labelids);
        evalRequestDTO.setContent(content);
        evalRequestDTO.setImages(images);
        return new ComrequestParams(JsonUtil.objectToJson(evalRequestDTO), "8202");
    }

    public static ComrequestParams getTurnImgParams(String num) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "2101");
    }

    public static ComrequestParams getSubmitAdviceParams(String userId, String pMiId, String content, String app_ver, String
            phone_model,String phone_screen,String phone_sys_ver,String phone_os_type_id,String phone_no_type,String
                                                                 connect_type) {
        // The advice text goes out together with the app version and phone details, all as plain
        // strings.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("pMiId", pMiId);
            obj.put("content", content);
            obj.put("app_ver", app_ver);
            obj.put("phone_model",phone_model);
            obj.put("phone_screen",phone_screen);
            obj.put("phone_sys_ver",phone_sys_ver);
            obj.put("phone_os_type_id",phone_os_type_id);
            obj.put("phone_no_type",phone_no_type);
            obj.put("connect_type",connect_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "3501");
    }

    public static ComrequestParams getStatementsInfoParams(String p_mi_id, String clm_id) {
        JSONObject obj = new JSONObject();
        try {
            // The 6xxx and 7xxx builders name the member id p_mi_id, while the evaluation and
            // advice builders use pMiId.
            obj.put("p_mi_id",p_mi_id);
            obj.put("clm_id",clm_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "6101");
    }

    public static ComrequestParams getStatementsKnowledgeParams(String p_mi_id, String clm_id, String recordStart, String recordCount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("clm_id",clm_id);
            // recordStart and recordCount are passed through as strings. No range check is made
            // here.
            obj.put("recordStart",recordStart);
            obj.put("recordCount",recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "6103");
    }

    public static ComrequestParams getStatementsListParams(String p_mi_id, String year, String recordStart, String recordCount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("year",year);
            obj.put("recordStart",recordStart);
            obj.put("recordCount",recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "6104");
    }

    /**
     * Same keys as the 6104 builder (year instead of clm_id), but sent under code 6102.
     */
    public static ComrequestParams getMedicalKnowledgeParams(String p_mi_id, String year, String recordStart, String recordCount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("year",year);
            obj.put("recordStart",recordStart);
            obj.put("recordCount",recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "6102");
    }

    /**
     * Filters by clm_id, item_cat_id and chrg_time, with no paging fields.
     */
    public static ComrequestParams getCostDetailListParams(String p_mi_id, String clm_id,String item_cat_id,String chrg_time) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("clm_id",clm_id);
            obj.put("item_cat_id",item_cat_id);
            obj.put("chrg_time",chrg_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "6105");
    }

    /**
     * sta_type is sent as given. The 7102 builder below repeats these three keys and adds item_id
     * and paging.
     */
    public static ComrequestParams getCostYearStatParams(String p_mi_id, String year, String sta_type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("year",year);
            obj.put("sta_type",sta_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "7101");
    }

    public static ComrequestParams getCostYearStatDtlParams(String p_mi_id, String year, String sta_type,String item_id,String recordStart, String recordCount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id",p_mi_id);
            obj.put("year",year);
            obj.put("sta_type",sta_type);
            obj.put("item_id",item_id);

            obj.put("recordStart",recordStart);
            obj.put("recordCount",recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "7102");
    }

    /**
     * Only the two paging fields are sent. Unlike the other builders, there is no user or member
     * id.
     */
    public static ComrequestParams getDocSsInfoListParams(String start,String count) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("start", start);
            obj.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ComrequestParams(obj.toString(), "14101");
    }

}

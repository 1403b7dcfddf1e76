/*
 * Builds the ComrequestParams objects for the account requests, which are then passed to the
 * matching SiAccount method. Each static method puts its arguments into a new JSONObject under
 * fixed keys, serializes it to a string, and pairs that body with a fixed request number string.
 * All values travel as JSON strings, including years, months, record offsets and counts. Nothing
 * is checked here, so format rules for those values are left to the receiving side.
 */
package cn.valrevan.app.siaccount;

import cn.valrevan.app.abs.params.ComrequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SiAccountParamsHelper {
    /**
     * 获取用户基本信息
     * @param p_mi_id 用户的唯一标识
     * @return
     */
    public static ComrequestParams getUserBasicInfoParams(String p_mi_id){

        // JSONObject.put with a null value removes the key instead of storing JSON null, so
        // getUserBasicInfoParams(null) sends the body {} with number 5101.
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The second constructor argument is the request number the SiAccount method docs require
        // each call to carry; it is fixed per builder, not chosen by the caller.
        return new ComrequestParams(obj.toString(), "5101");
    }
    
    /**
     * Same single-key body as the basic-info builder, with only the request number different; the
     * next three builders follow the same pattern.
     */
    public static ComrequestParams getUserBriefInfoParams(String p_mi_id){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5102");
    }
    
    public static ComrequestParams getUserDetailInfoParams(String p_mi_id){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5103");
    }
    
    public static ComrequestParams getJoinInsuranceInfoParams(String p_mi_id){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5104");
    }
    
    public static ComrequestParams getEmploymentInfoParams(String p_mi_id){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5105");
    }
    
    /**
     * 获取社保参保记录
     * @param p_mi_id
     * @param year
     * @param recordStart
     * @param recordCount
     * @return
     */
    public static ComrequestParams getSiStateListParams(String p_mi_id, String year, String recordStart, String recordCount){

        // The paging fields are strings, so getSiStateListParams("A1", "2020", "0", "10") yields a
        // body with p_mi_id "A1", year "2020", recordStart "0" and recordCount "10", all quoted,
        // in whatever key order JSONObject produces.
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
            obj.put("recordStart", recordStart);
            obj.put("recordCount", recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5201");
    }
    
    /**
     * 获取社保缴费详情
     * @param p_mi_id
     * @param coll_mon
     * @return
     */
    public static ComrequestParams getSiStateListDetailParams(String p_mi_id, String coll_mon){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            // The coll_mon argument is stored under the key "month", not under its own name.
            obj.put("month", coll_mon);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5202");
    }
    
    /**
     * 获取医保参保记录
     * @param p_mi_id
     * @param year
     * @param recordStart
     * @param recordCount
     * @return
     */
    public static ComrequestParams getMiStateListParams(String p_mi_id, String year, String recordStart, String recordCount){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
            obj.put("recordStart", recordStart);
            obj.put("recordCount", recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5501");
    }
    
    /**
     * 获取医疗保险详情
     * @param p_mi_id
     * @param month
     * @return
     */
    public static ComrequestParams getMiStateListDetailParams(String p_mi_id, String month){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            // Same key layout as the social insurance detail builder, with the month passed
            // straight through.
            obj.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "36");
    }
    
    /**
     * 获取双账户医保余额信息（注：必须是统筹账户和个人账户都存在）
     * @param p_mi_id
     * @param year
     * @return
     */
    public static ComrequestParams getBothMiAccountParams(String p_mi_id, String year){

        // The body carries only p_mi_id and year; which of the two balance builders to call
        // depends on the account layout the note above describes.
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5401");
    }
    
    /**
     * 获取单账户医保余额信息
     * @param p_mi_id
     * @param year
     * @return
     */
    public static ComrequestParams getSingleMiAccountParams(String p_mi_id, String year){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5402");
    }
    
    /**
     * 获取医保账户余额变动明细
     * @param p_mi_id
     * @param year
     * @param type
     * @param recordStart
     * @param recordCount
     * @return
     */
    public static ComrequestParams getMiAccountChangeListParams(
            String p_mi_id, String year, String type, String recordStart, String recordCount){

        // Extends the paged-list layout with a type field between year and the paging values; key
        // order in the output is still up to JSONObject.
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
            obj.put("type", type);
            obj.put("recordStart", recordStart);
            obj.put("recordCount", recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "39");
    }
    
    /**
     * 获取医保报销记录
     * @param p_mi_id
     * @param year
     * @param recordStart
     * @param recordCount
     * @return
     */
    public static ComrequestParams getMiBXListParams(String p_mi_id, String year, String recordStart, String recordCount){

        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
            obj.put("recordStart", recordStart);
            obj.put("recordCount", recordCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5601");
    }
    
    /**
     * 获取医保报销详情
     * @param clm_id
     * @return
     */
    public static ComrequestParams getMiBXDetailParams(String clm_id){

        // Looks up one claim by clm_id alone; unlike the other builders in this class, no p_mi_id
        // is sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("clm_id", clm_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5602");
    }
    
    /**
     * 获取老人补贴列表
     * @param p_mi_id
     * @param year
     * @return
     */
    public static ComrequestParams getOldPensionListParams(String p_mi_id, String year){

        // Unlike the other list builders, this one has no recordStart or recordCount, so the body
        // has just p_mi_id and year.
        JSONObject obj = new JSONObject();
        try {
            obj.put("p_mi_id", p_mi_id);
            obj.put("year", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5701");
    }
    
    /**
     * 获取老人补贴详情
     * @param p_mi_id
     * @param month
     * @return
     */
    public static ComrequestParams getOldPensionDetailParams(String p_mi_id, String month){

        JSONObject obj = new JSONObject();
        try {
            // Same two keys as the medical detail builder; only the request number differs.
            obj.put("p_mi_id", p_mi_id);
            obj.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ComrequestParams(obj.toString(), "5702");
    }
}

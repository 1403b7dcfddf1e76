package cn.valrevan.app.organization;

import cn.valrevan.app.abs.params.ComrequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body and service code for each CommonOrganization target; a JSONException only
 * prints a stack trace, and the body is still sent.
 */
public class OrganizationParamsHelper {
	/**
	 * 查询医院 9101
	 * 
	 * @param hosp_name
	 *            医院名称(模糊搜索)
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 * @param dist_limit
	 *            检索距离
	 * @param district
	 *            区县id
	 * @param level
	 *            医院等级
	 * @param category
	 *            医院类别
	 * @param serviceType
	 *            所提供的服务，以逗号分隔
	 * @param start
	 *            从第几条记录开始
	 * @param count
	 *            显示几条记录
	 */
	public static ComrequestParams getHospitalstoreParams(String hosp_name, String longitude, String latitude,
			String dist_limit, String district, String level, String category,
			String serviceType, String start, String count) {

		// Every argument is a string, coordinates and distance included, so a null one is not
		// written to the object at all.
		JSONObject obj = new JSONObject();
		try {

			obj.put("hosp_name", hosp_name);
			obj.put("longitude", longitude);
			obj.put("latitude", latitude);

			obj.put("dist_limit", dist_limit);
			obj.put("district", district);

			obj.put("level", level);
			obj.put("category", category);
			obj.put("serviceType", serviceType);

			obj.put("start", start);
			obj.put("count", count);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		// 9101 is the hospital list; the detail and evaluation calls use 9102 and 9105.
		ComrequestParams mParams = new ComrequestParams(obj.toString(), "9101");
		return mParams;
	}

	/**
	 * 获取医院具体信息 9102
	 * 
	 * @param hosp_id
	 *            医院编号
	 */
	public static ComrequestParams getHospitalDetail(String hosp_id) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("hosp_id", hosp_id);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "9102");
		return mParams;

	}

	/**
	 * 获取医院评价信息列表 9105
	 * 
	 * @param hosp_id
	 *            医院编号
	 * @param start
	 *            从第几条记录开始
	 * @param count
	 *            显示几条记录
	 */
	public static ComrequestParams getHospitalEvaluateinfos(String hosp_id,
			String start, String count) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("hosp_id", hosp_id);
			obj.put("start", start);
			obj.put("count", count);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "9105");
		return mParams;
	}

	/**
	 * 获取药店列表 9201
	 * 
	 * @param drugstore_name
	 *            药店名字(模糊搜索)
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 * @param dist_limit
	 *            检索距离
	 * @param district
	 *            区县id
	 * @param category
	 *            药店类别
	 * @param start
	 *            从第几条记录开始
	 * @param count
	 *            显示几条记录
	 */
	public static ComrequestParams getDrugStoreParams(String drugstore_name,
			String longitude, String latitude, String dist_limit,
			String district, String category, String start, String count) {

		// Same layout as the hospital query, without level and serviceType.
		JSONObject obj = new JSONObject();
		try {
			obj.put("drugstore_name", drugstore_name);
			obj.put("longitude", longitude);
			obj.put("latitude", latitude);

			obj.put("dist_limit", dist_limit);
			obj.put("district", district);
			obj.put("category", category);

			obj.put("start", start);
			obj.put("count", count);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "9201");
		return mParams;
	}

	/**
	 * 获取经办点列表 9301
	 * 
	 * @param handle_name
	 *            经办点名字(模糊搜索)
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 * @param dist_limit
	 *            检索距离
	 * @param district
	 *            区县id
	 * @param category
	 *            经办点类型
	 * @param start
	 *            从第几条记录开始
	 * @param count
	 *            显示几条记录
	 */
	public static ComrequestParams getAgenciesParams(String handle_name,
			String longitude, String latitude, String dist_limit,
			String district, String category, String start, String count) {

		JSONObject obj = new JSONObject();
		try {
			// The name key is handle_name, not agency_name.
			obj.put("handle_name", handle_name);
			obj.put("longitude", longitude);
			obj.put("latitude", latitude);

			obj.put("dist_limit", dist_limit);
			obj.put("district", district);
			obj.put("category", category);

			obj.put("start", start);
			obj.put("count", count);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "9301");
		return mParams;
	}

	/**
	 * 获取药品目录列表 16101
	 * 
	 * @param miCatTypeId
	 *            药品分类
	 * @param miItem
	 *            查询药名（模糊搜索）
	 * @param start
	 *            从第几条记录开始
	 * @param count
	 *            显示几条记录
	 */
	public static ComrequestParams getMiCatListParams(String miCatTypeId,
			String miItem, String start, String count) {

		JSONObject obj = new JSONObject();
		try {
			// Keys here are camelCase, unlike the snake_case keys of the 9xxx services.
			obj.put("miCatTypeId", miCatTypeId);
			obj.put("miItem", miItem);
			obj.put("start", start);
			obj.put("count", count);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "16101");
		return mParams;
	}

	/**
	 * 获取药品目录详情 16102
	 * 
	 * @param docId
	 *            药品编号
	 */
	public static ComrequestParams getDrugsDetailParams(String docId) {

		JSONObject obj = new JSONObject();
		try {

			obj.put("docId", docId);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ComrequestParams mParams = new ComrequestParams(obj.toString(), "16102");
		return mParams;

	}
	/**
	 * 获取医院查询要素信息 9500
	 */
	public static ComrequestParams getHospitalFilterInfoParams() {
		// Uses the constructor with only a service code, so no JSON body is built.
		return new ComrequestParams("9500");
	}

}

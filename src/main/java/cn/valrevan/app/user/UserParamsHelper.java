/*
 * Builds the ComrequestParams handed to the User operations. Each static method puts its arguments
 * into a JSONObject under fixed keys, serializes it to a string and pairs that string with a fixed
 * code, a different one per method. The keys and codes define what is sent, so renaming a key or
 * changing a code changes the request.
 */
package cn.valrevan.app.user;

import cn.valrevan.app.abs.params.ComrequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParamsHelper {

	/**获取个人看病就诊模块的相关信息*/
	public static ComrequestParams getMyUserInfoParams(String userId, String pMiId) {
		// A JSONException from put is printed and swallowed, so the params are still returned with
		// whatever fields were added before it. Putting a null value removes that key, so a null
		// userId is simply absent from the JSON.
		JSONObject obj = new JSONObject();		
		try {
			obj.put("userId", userId);
			obj.put("pMiId", pMiId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// With userId "u1" and pMiId "p1", the body is the serialized object holding those two
		// pairs, sent with code "3101".
		return new ComrequestParams(obj.toString(), "3101");
	}
	
	/**验证参保人员个人信息*/
	public static ComrequestParams getSiInfoValidateParams(String user_name,
			String user_pass, String name, String id_no, String sb_no,String sb_pass){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("user_name", user_name);
			obj.put("user_pass", user_pass);
			obj.put("name", name);
			obj.put("id_no", id_no);
			obj.put("sb_no", sb_no);
			obj.put("sb_pass", sb_pass);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4101");
	}
	
	/**用户注册*/
	public static ComrequestParams getRegisterParams(String name, String id_no, String sb_no,
			String user_name, String user_pass,String phone){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("name", name);
			obj.put("id_no", id_no);
			obj.put("sb_no", sb_no);
			obj.put("user_name", user_name);
			obj.put("user_pass", user_pass);
			obj.put("phone", phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4104");
	}
	
	
	/**发送验证码*/
	public static ComrequestParams getSendSmsCodeParams(String phone, String operateType) {
		JSONObject obj = new JSONObject();		
		try {
			obj.put("phone", phone);
			// operateType goes into the body as given, while CommonUser.sendSmsCode reads its own
			// operateType argument separately to pick a request variant; callers need to pass the
			// same string to both.
			obj.put("operateType", operateType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4102");
	}
	
	/**验证验证码*/
	public static ComrequestParams getValidateSmsCodeParams(String phone, String verify_code){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("phone", phone);
			obj.put("verify_code", verify_code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4103");
	}
	
	/**登录*/
	public static ComrequestParams getLoginParams(String user_name, String password,String type){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("user_name", user_name);
			// The key here is password, while siInfoValidate and register use user_pass, so the
			// keys are not interchangeable between these builders.
			obj.put("password", password);
			obj.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4201");
	}
	/**绑定手机号*/
	public static ComrequestParams getBindPhoneNumParams(String p_mi_id,String phone, String verify_code){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("p_mi_id", p_mi_id);
			obj.put("phone", phone);
			obj.put("verify_code", verify_code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4203");
	}
	
	
	/**登出*/
	public static ComrequestParams getLoginOutParams(){
		// Logout sends no JSON body; the single-argument constructor carries only the code.
		return new ComrequestParams("4300");
	}
	
	
	
	/**找回密码*/
	public static ComrequestParams getFindPsdParams(String phone, String password){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("phone", phone);
			obj.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4403");
	}
	
	/**验证密码*/
	public static ComrequestParams getValidatePsdParams(String password){
		JSONObject obj = new JSONObject();		
		try {
			obj.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4501");
	}
	
	/**修改密码*/
	public static ComrequestParams getModifyPsdParams(String newpass,String oldpass){
		JSONObject obj = new JSONObject();		
		try {
			// The first argument is the new password and the second is the old one, so swapping
			// them at a call site sends each under the other's key.
			obj.put("newpass", newpass);
			obj.put("oldpass", oldpass);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "4600");
	}
	
	/**意见反馈*/
	public static ComrequestParams getFeedBackParams(String content,String app_ver,
			String phone_model,String phone_screen,String phone_sys_ver,
			String phone_os_type_id,String phone_no_type,String connect_type){
		JSONObject obj = new JSONObject();		
		try {
			// All eight device and app fields are sent as strings, and any null value leaves its
			// key out of the body.
			obj.put("content", content);
			obj.put("app_ver", app_ver);
			obj.put("phone_model", phone_model);
			obj.put("phone_screen", phone_screen);
			obj.put("phone_sys_ver", phone_sys_ver);
			obj.put("phone_os_type_id", phone_os_type_id);
			obj.put("phone_no_type", phone_no_type);
			obj.put("connect_type", connect_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "3501");
	}
	
}

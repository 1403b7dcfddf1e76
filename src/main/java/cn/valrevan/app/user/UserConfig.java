/*
 * Holds the operation names that CommonUser passes as the first argument to RequestManager.post,
 * one for each User method.
 */
package cn.valrevan.app.user;

/**
 * Each value spells the name of the matching User method; for example, LOGIN is "login".
 */
public class UserConfig {
	/**获取个人看病就诊模块的相关信息*/
	public static final String GET_MY_USER_INFO = "getMyUserInfo";
	/**验证参保人员个人信息*/
	public static final String SI_INFO_VALIDATE = "siInfoValidate";
	/**用户注册*/
	public static final String REGISTER = "register";
	/**发送验证码*/
	public static final String SEND_SMS_CODE = "sendSmsCode";
	/**验证验证码*/
	public static final String VALIDATE_SMS_CODE = "validateSmsCode";
	/**登录*/
	public static final String LOGIN = "login";
	/**绑定手机号*/
	public static final String BIND_PHONE_NUM = "bindPhoneNum";
	/**登出*/
	public static final String LOGIN_OUT = "loginOut";
	/**找回密码*/
	public static final String FIND_PSD = "findPsd";
	/**验证密码*/
	public static final String VALIDATE_PSD = "validatePsd";
	/**修改密码*/
	public static final String MODIFY_PSD = "modifyPsd";
	/**意见反馈*/
	public static final String FEED_BACK = "feedBack";
}

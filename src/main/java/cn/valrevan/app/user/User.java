/*
 * Declares the account operations on top of AbsVolleyBaseObj, each taking a prepared
 * ComrequestParams and returning nothing; CommonUser supplies the implementation that posts them.
 */
package cn.valrevan.app.user;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * sendSmsCode alone takes a second argument, operateType, which the implementation uses to choose
 * between two request variants.
 */
public abstract class User extends AbsVolleyBaseObj {

	/**获取个人看病就诊模块的相关信息*/
	abstract public void getMyUserInfo(ComrequestParams mParams);
	
	/**验证参保人员个人信息*/
	abstract public void siInfoValidate(ComrequestParams mParams);
	
	/**用户注册*/
	abstract public void register(ComrequestParams mParams);
	
	/**发送验证码*/
	abstract public void sendSmsCode(ComrequestParams mParams,String operateType);
	
	/**验证验证码*/
	abstract public void validateSmsCode(ComrequestParams mParams);
	
	/**登录*/
	abstract public void login(ComrequestParams mParams);
	
	/**绑定手机号*/
	abstract public void bindPhoneNum(ComrequestParams mParams);
	
	/**登出*/
	abstract public void loginOut(ComrequestParams mParams);
	
	/**找回密码*/
	abstract public void findPsd(ComrequestParams mParams);
	
	/**验证密码*/
	abstract public void validatePsd(ComrequestParams mParams);
	
	/**修改密码*/
	abstract public void modifyPsd(ComrequestParams mParams);
	
	/**意见反馈*/
	abstract public void feedBack(ComrequestParams mParams);
}

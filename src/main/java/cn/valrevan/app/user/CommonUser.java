/*
 * Implements the User operations by posting each one through RequestManager. Each post names the
 * operation with a UserConfig constant, passes the caller-built ComrequestParams, passes this
 * object itself and names the DTO class expected back. One shared instance is created lazily and
 * handed out by getCommonUser.
 */
package cn.valrevan.app.user;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.BaseDTO2;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

public class CommonUser extends User{

	private static CommonUser mCommonUser;
	
	private CommonUser(){
		super();
	}
	
	/**
	 * Creates the instance on the first call. On every call it also refills the inherited callback
	 * manager from CallBackManager.getInstance() if that is null, so a cleared manager is restored
	 * before the instance is returned.
	 */
	public static CommonUser getCommonUser(){
		if (mCommonUser == null) {
			mCommonUser = new CommonUser();
		}
		if(mCommonUser.mCallbackManager == null){
			mCommonUser.mCallbackManager = CallBackManager.getInstance();
		}
		return mCommonUser;
	}
	
	@Override
	public void getMyUserInfo(ComrequestParams mParams) {
		RequestManager.post(UserConfig.GET_MY_USER_INFO, mParams, this,MyInfoDTO.class);
	}

	@Override
	public void siInfoValidate(ComrequestParams mParams) {
		// siInfoValidate, login and the operateType "3" branch of sendSmsCode pass two extra
		// flags, false and true, which the other posts leave out.
		RequestManager.post(UserConfig.SI_INFO_VALIDATE, mParams, this, BaseDTO.class, false,true);		
	}

	@Override
	public void register(ComrequestParams mParams) {
		RequestManager.post(UserConfig.REGISTER, mParams, this, BaseDTO2.class);		
	}

	@Override
	public void sendSmsCode(ComrequestParams mParams,String operateType) {
		// operateType must not be null, since equals is called on it; only the exact string "3"
		// takes the flagged post.
		if(operateType.equals("3")){
			RequestManager.post(UserConfig.SEND_SMS_CODE, mParams, this, BaseDTO.class, false,true);
		}else{
			RequestManager.post(UserConfig.SEND_SMS_CODE, mParams, this, BaseDTO.class);
		}	
	}

	@Override
	public void validateSmsCode(ComrequestParams mParams) {
		RequestManager.post(UserConfig.VALIDATE_SMS_CODE, mParams, this, BaseDTO.class);		
	}

	@Override
	public void login(ComrequestParams mParams) {
		RequestManager.post(UserConfig.LOGIN, mParams, this, UserDTO.class, false,true);		
	}

	@Override
	public void bindPhoneNum(ComrequestParams mParams) {
		RequestManager.post(UserConfig.BIND_PHONE_NUM, mParams, this, BaseDTO.class);		
	}

	@Override
	public void loginOut(ComrequestParams mParams) {
		RequestManager.post(UserConfig.LOGIN_OUT, mParams, this, BaseDTO.class);		
	}

	@Override
	public void findPsd(ComrequestParams mParams) {
		RequestManager.post(UserConfig.FIND_PSD, mParams, this, BaseDTO.class);		
	}

	@Override
	public void validatePsd(ComrequestParams mParams) {
		RequestManager.post(UserConfig.VALIDATE_PSD, mParams, this, BaseDTO.class);		
	}

	@Override
	public void modifyPsd(ComrequestParams mParams) {
		RequestManager.post(UserConfig.MODIFY_PSD, mParams, this, BaseDTO.class);		
	}

	@Override
	public void feedBack(ComrequestParams mParams) {
		RequestManager.post(UserConfig.FEED_BACK, mParams, this, BaseDTO.class);		
	}

}

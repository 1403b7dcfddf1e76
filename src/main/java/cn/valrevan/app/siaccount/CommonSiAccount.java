/*
 * Routes each social and medical insurance account query to the network layer. A caller builds a
 * ComrequestParams, usually through SiAccountParamsHelper, and passes it to one of the methods
 * here. That method hands it to RequestManager.post together with the matching SiAccountConfig
 * name, this instance and the DTO class for that reply. One shared instance is created lazily by
 * getCommonSiAccount, which also makes sure the inherited callback manager is set before the
 * instance is handed out.
 */
package cn.valrevan.app.siaccount;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.std.medacc.dto.GradeAccInfoDTO;
import com.valrevan.ebao123.std.medacc.dto.SingleAccInfoDTO;
import com.valrevan.ebao123.std.medbx.dto.MedBxListDTO;
import com.valrevan.ebao123.std.pay.dto.MedInsDetDTO;
import com.valrevan.ebao123.std.pay.dto.MedInsStatDTO;
import com.valrevan.ebao123.std.pay.dto.SocInsDetDTO;
import com.valrevan.ebao123.std.pay.dto.SocInsStatDTO;
import com.valrevan.ebao123.std.pbase.dto.UserInfoAllDTO;
import com.valrevan.ebao123.std.pension.dto.PensionDetDTO;
import com.valrevan.ebao123.std.pension.dto.PensionListDTO;

/**
 * 所有SiAccount接口具体实现与数据处理
 */
public class CommonSiAccount extends SiAccount {

	/**
	 * Lazily created shared instance; it stays null until the first getCommonSiAccount call.
	 */
	private static CommonSiAccount mCommonSiAccount;

	/**
	 * Private, so getCommonSiAccount is the only way to obtain an instance.
	 */
	private CommonSiAccount() {}
	
	/**
	 * 获取CommonSiAccount单例实例.
	 * @return CommonSiAccount
	 */
	public static CommonSiAccount getCommonSiAccount(){
		if(mCommonSiAccount == null){
			mCommonSiAccount = new CommonSiAccount();
		}
		// Checked on every call, not just at creation, so if the inherited mCallbackManager is
		// null at that moment it is filled from CallBackManager.getInstance before the instance is
		// returned.
		if(mCommonSiAccount.mCallbackManager == null)
			mCommonSiAccount.mCallbackManager = CallBackManager.getInstance();
		return mCommonSiAccount;
	}
	
	@Override
	public void getUserBasicInfo(ComrequestParams mParams) {
		// Each post call below differs only in the SiAccountConfig name and the DTO class, and the
		// params are passed as given, so the caller must already have set the request number
		// inside them.
		RequestManager.post(SiAccountConfig.GET_USER_BASIC_INFO, mParams, this, UserInfoAllDTO.class);
	}

	@Override
	public void getSiStateList(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_SI_STATE_LIST, mParams, this, SocInsStatDTO.class);
	}

	@Override
	public void getSiStateListDetail(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_SI_STATE_LIST_DETAIL, mParams, this, SocInsDetDTO.class);
	}

	@Override
	public void getMiStateList(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_MI_STATE_LIST, mParams, this, MedInsStatDTO.class);
	}

	@Override
	public void getMiStateListDetail(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_MI_STATE_LIST_DETAIL, mParams, this, MedInsDetDTO.class);
	}

	@Override
	public void getGradeMiAccount(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_GRADE_MI_ACCOUNT, mParams, this, GradeAccInfoDTO.class);
	}

	@Override
	public void getSingleMiAccount(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_SINGLE_MI_ACCOUNT, mParams, this, SingleAccInfoDTO.class);
	}

	@Override
	public void getMiBXList(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_MI_BX_LIST, mParams, this, MedBxListDTO.class);
	}

	@Override
	public void getMiBXDetail(ComrequestParams mParams) {
		// 暂不发起请求
	}

	@Override
	public void getOldPensionList(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_OLD_PENSION_LIST, mParams, this, PensionListDTO.class);
	}

	@Override
	public void getOldPensionDetail(ComrequestParams mParams) {
		RequestManager.post(SiAccountConfig.GET_OLD_PENSION_DETAIL, mParams, this, PensionDetDTO.class);
		
	}

}

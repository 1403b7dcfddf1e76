/*
 * Holds the request names that the account client passes as the first argument of
 * RequestManager.post; each value repeats the name of the matching interface or params-helper
 * method.
 */
package cn.valrevan.app.siaccount;

public class SiAccountConfig {
	/**
	 * The first five names cover user information; they pair with the builders in
	 * SiAccountParamsHelper that send request numbers 5101 to 5105 in order.
	 */
	public static final String GET_USER_BASIC_INFO = "getUserBasicInfo";
	public static final String GET_USER_BRIEF_INFO = "getUserBriefInfo";
	public static final String GET_USER_DETAIL_INFO = "getUserDetailInfo";
	public static final String GET_JOIN_INSURANCE_INFO = "getJoinInsuranceInfo";
	public static final String GET_EMPLOYMENT_INFO = "getEmploymentInfo"; 
    
	public static final String GET_SI_STATE_LIST = "getSiStateList"; // 获取社保记录列表
	public static final String GET_SI_STATE_LIST_DETAIL = "getSiStateListDetail"; // 获取社保记录详情
	public static final String GET_MI_STATE_LIST = "getMiStateList";
	public static final String GET_MI_STATE_LIST_DETAIL = "getMiStateListDetail";
	public static final String GET_GRADE_MI_ACCOUNT = "getGradeMiAccount";
	public static final String GET_SINGLE_MI_ACCOUNT = "getSingleMiAccount";
	public static final String GET_MI_ACCOUNT_CHANGE_LIST = "getMiAccountChangeList";
	public static final String GET_MI_BX_LIST = "getMiBXList";
	public static final String GET_MI_BX_DETAIL = "getMiBXDetail";
	public static final String GET_OLD_PENSION_LIST = "getOldPensionList";
	public static final String GET_OLD_PENSION_DETAIL = "getOldPensionDetail";
    
}

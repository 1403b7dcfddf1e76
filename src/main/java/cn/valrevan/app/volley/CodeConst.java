/*
 * Holds the string status codes that requests can report. SUCCESS is "0", a few codes reuse HTTP
 * status numbers, and the rest fall into numeric families by name prefix: SMS_ in 60000–60008,
 * USER_ in 25001–25022, BIZ_ in 65001–65008, CMT_ in 45001–45007, MSG_ in 55001–55004 and ORG_ in
 * 50001–50009. Every value is a digit string rather than a number, so matching a code built at run
 * time needs equals, not ==. No two constants share a value, so each code maps back to exactly one
 * name.
 */
package cn.valrevan.app.volley;

/**
 * Only static final fields are declared, so the class holds no state. Most QRY_ codes sit in
 * 30100–30602, with the hundreds digit marking the family: 301 account, 302 and 303 payment lists,
 * 304 medical account, 305 benefit and 306 pension. QRY_PERSONAL_YEAR_STATISTICS and its detail
 * code use 40010 and 40011. The CLM codes use 351xx, and the FST_ image codes are 15101 and 15201.
 * Nothing here rejects a repeated value, so a new code must be checked against the existing
 * strings by hand.
 */
public class CodeConst
{
	/** 成功，请求成功标识符 */
	public static final String SUCCESS = "0";
	/** 找不到资源 */
	public static final String ERROR404 = "404";
	/** 拒绝服务 */
	public static final String ERROR403 = "403";
	/** 服务暂停 */
	public static final String ERROR503 = "503";
	/** 未知异常  */
	public static final String UNKNOWN = "10"; //UNKNOWN
	/** 参数错 */
	public static final String PARAM_ERROR = "1070"; //PARAM_ERROR
	/** 系统异常 */
	public static final String ERROR500 = "500";
	/** 未登录  */
	public static final String NOTLOGIN = "1000"; //NOTLOGIN
	/** 短信验证码发送频繁，请稍候重试 */
	public static final String SMS_60001_SED_FREQUENTLY = "60001"; //SMS_60001_SED_FREQUENTLY
	/** 手机号码格式错误 */
	public static final String SMS_60002_PHONE_FORMAT_ERROR = "60002"; //SMS_60002_PHONE_FORMAT_ERROR
	/** 手机号码+验证码校验失败 */
	public static final String SMS_60003_CHECKVERIFYCODE_FAILED = "60003"; //SMS_60003_CHECKVERIFYCODE_FAILED
	/** 手机验证码为空 */
	public static final String SMS_60004_VERIFYCODE_NONE = "60004"; //SMS_60004_VERIFYCODE_NONE
	/** 手机验证码校验超时，请重新获取验证码 */
	public static final String SMS_60005_CHECKVERIFYCODE_TIMEOUT = "60005"; //SMS_60005_CHECKVERIFYCODE_TIMEOUT
	/** 手机验证码输入错误！ */
	public static final String SMS_60006_VERIFYCODE_DIFFERENT = "60006"; //SMS_60006_VERIFYCODE_DIFFERENT
	/** 该手机号码已被注册 */
	public static final String SMS_60007_THEPHONE_REGISTERED = "60007"; //SMS_60007_THEPHONE_REGISTERED
	/** 未知错误 */
	public static final String SMS_60008_THEPHONE_UNDEFINE = "60008"; //SMS_60008_THEPHONE_UNDEFINE
	/** 短信发送中心返回错误 */
	public static final String SMS_60000_SEND_FAILED = "60000"; //SMS_60000_SEND_FAILED
	/** 根据参账号、密码、微信ID、手机号码、性别，未找到对应的用户信息 */
	public static final String USER_25001_VALIDATEINFO_FAILED = "25001"; //USER_25001_VALIDATEINFO_FAILED
	/** 获取个人基本信息服务异常 */
	public static final String USER_25002_VALIDATEINFO_THROWERROR = "25002"; //USER_25002_VALIDATEINFO_THROWERROR
	/** 保存用户信息失败 */
	public static final String USER_25003_REGISTER_FAILED = "25003"; //USER_25003_REGISTER_FAILED
	/** 用户注册服务异常 */
	public static final String USER_25004_REGISTER_THROWERROR = "25004"; //USER_25004_REGISTER_THROWERROR
	/** 用户名已被注册 */
	public static final String USER_25005_USERNAME_REGISTERED = "25005"; //USER_25005_USERNAME_REGISTERED
	/** 用户名为空 */
	public static final String USER_25006_USERNAME_EMPTY = "25006"; //USER_25006_USERNAME_EMPTY
	/** 系统不允许用户在多个地方同时登录 */
	public static final String USER_25007_DUPLICATE_LOGIN = "25007"; //USER_25007_DUPLICATE_LOGIN
	/** 请输入用户名或密码 */
	public static final String USER_25008_VALIDATEPASS_FAILED = "25008"; //USER_25008_VALIDATEPASS_FAILED
	/** 用户已禁用或注销 */
	public static final String USER_25009_USER_UNDEFINED = "25009"; //USER_25009_USER_UNDEFINED
	/** 用户登录服务异常 */
	public static final String USER_25010_USER_LOGIN_THROWERROR = "25010"; //USER_25010_USER_LOGIN_THROWERROR
	/** 添加或更新个推手机信息异常 */
	public static final String USER_25011_PUSHPHONE_FAILED = "25011"; //USER_25011_PUSHPHONE_FAILED
	/** 用户账号已禁用 */
	public static final String USER_25012_USER_FORBIDDEN = "25012"; //USER_25012_USER_FORBIDDEN
	/** 用户账号已注销 */
	public static final String USER_25013_USER_WRITTEN_OFF = "25013"; //USER_25013_USER_WRITTEN_OFF
	/** 用户账号连续出错 */
	public static final String USER_25014_PASS_CONTINUOUS_ERRO = "25014"; //USER_25014_PASS_CONTINUOUS_ERRO
	/** 用户绑定手机号码服务异常 */
	public static final String USER_25015_BINDPHONE_THROWERROR = "25015"; //USER_25015_BINDPHONE_THROWERROR
	/** 用戶注銷異常 */
	public static final String USER_25016_LOGINOUT_THROWERROR = "25016"; //USER_25016_LOGINOUT_THROWERROR
	/** 从http拿到的token为空 */
	public static final String USER_25017_PUSHPASS_FAILED = "25017"; //USER_25017_PUSHPASS_FAILED
	/** 打开微信公众平台（绑定和登录）回调地址异常 */
	public static final String USER_25018_PASSCALLBACK_THROWERROR = "25018"; //USER_25018_PASSCALLBACK_THROWERROR
	/** 密码校验异常 */
	public static final String USER_25019_VALIDATEPASS_THROWERROR = "25019";
	/** 用户密码修改异常 */
	public static final String USER_25020_UPDATEPASS_THROWERROR = "25020";
	/** 获取用户信息异常 */
	public static final String USER_25021_GETMIUSER_THROWERROR = "25021";
	/** 用户已经注册*/
	public static final String USER_25022_USERREGISTERED_FAILED = "25022";
	/** 人社参保信息服务异常 */
	public static final String BIZ_GET_SI_DETAIL_ERROR = "65001"; //BIZ_GET_SI_DETAIL_ERROR
	/** 获取投诉列表服务异常 */
	public static final String BIZ_COMPLAINT_LIST_ERROR = "65002"; //BIZ_COMPLAINT_LIST_ERROR
	/** 保存投诉信息服务异常 */
	public static final String BIZ_SAVE_COMPLAINT_ERROR = "65003"; //BIZ_SAVE_COMPLAINT_ERROR
	/** 查询信息状态异常 */
	public static final String BIZ_GET_SI_STATE_ERROR = "65004"; //BIZ_GET_SI_STATE_ERROR
	/** 更新社保卡信息异常 */
	public static final String BIZ_UPDATE_SI_CARD_ERROR = "65005"; //BIZ_UPDATE_SI_CARD_ERROR
	/** 挂失社保卡 */
	public static final String BIZ_LOST_SI_CARD_ERROR = "65006"; //BIZ_LOST_SI_CARD_ERROR
	/** 解绑 */
	public static final String BIZ_UNBIND_MOBILE_ERROR = "65007"; //BIZ_UNBIND_MOBILE_ERROR
	/** 查询社保卡状态异常 */
	public static final String BIZ_QUERY_SI_CARD_STATE_ERROR = "65008"; //BIZ_QUERY_SI_CARD_STATE_ERROR
	/** 获取待评价列表失败 */
	public static final String CMT_GET_UNEVAL_LIST_ERROR = "45001"; //CMT_GET_UNEVAL_LIST_ERROR
	/** 评价详情获取失败 */
	public static final String CMT_GET_EVAL_DETAIL_ERROR = "45002"; //CMT_GET_EVAL_DETAIL_ERROR
	/** 保存评价信息失败 */
	public static final String CMT_SAVE_EVAL_ERROR = "45003"; //CMT_SAVE_EVAL_ERROR
	/** 查询已评价的服务列表异常 */
	public static final String CMT_GET_MY_EVAL_LIST_ERROR = "45004"; //CMT_GET_MY_EVAL_LIST_ERROR
	/** 更新用户每天可评价的服务量上限异常 */
	public static final String CMT_UPD_MAX_TIMES_ERROR = "45005"; //CMT_UPD_MAX_TIMES_ERROR
	/** 更新用户评价天数的上限异常 */
	public static final String CMT_UPD_MAX_DAYS_ERROR = "45006"; //CMT_UPD_MAX_DAYS_ERROR
	/** 评价ID不存在异常 */
	public static final String CMT_EVAL_NOT_EXIST_ERROR = "45007"; //CMT_EVAL_NOT_EXIST_ERROR
	/** 查询新版本异常 */
	public static final String ISRNEW_GET_LIST_ERROR = "75001"; //ISRNEW_GET_LIST_ERROR
	/** 查询医保目录或价格查询接口异常*/
	public static final String ISRKLG_SEARCH_ERROR = "80001"; //ISRKLG_SEARCH_ERROR
	/** 查询医保目录或价格服务筛选条件查询接口异常 */
	public static final String ISRKLG_GET_FILER_LIST_ERROR = "80002"; //ISRKLG_GET_FILER_LIST_ERROR
	/** item搜索查询接口异常 */
	public static final String BMICMENU_SEARCH_ERROR = "85001"; //BMICMENU_SEARCH_ERROR
	/** item详情查询接口异常 */
	public static final String BMICMENU_DETAIL_ERROR = "85002"; //BMICMENU_DETAIL_ERROR
	/** 查询智能导诊首页轮播图接口异常 */
	public static final String FST_QUERY_TURN_IMG = "15101"; //FST_QUERY_TURN_IMG
	/** 未查到结束 */
	public static final String COMMON_LOAD_DICT_NOTFOUND = "1205";
	/** 加载字典接口异常 */
	public static final String COMMON_LOAD_DICT_ERROR = "1200";
	/** 上传文件为空 */
	public static final String COMMON_UPLOAD_FILE_NULL = "1101";
	/** 上传文件异常 */
	public static final String COMMON_UPLOAD_FILE_ERROR = "1100";
	/** 获取用户基本信息失败 */
	public static final String CTR_GET_MY_INFO_ERROR = "20001";
	/** 提交意见失败 */
	public static final String CTR_SAVE_ADVICE_ERROR = "20002";
	//功能: 获取消息列表异常
	public static final String MSG_55001_QUERYMESSAGELIST_THROWERROR = "55001";
	//功能: 统计某人的未读消息异常
	public static final String MSG_55002_COUNT_MESSAGE_UNREAD_THROWERROR = "55002";
	//功能: 设置消息为已读状态异常
	public static final String MSG_55003_QUERY_MESSAGE_READ_THROWERROR = "55003";
	//功能: 删除消息异常
	public static final String MSG_55004_MESSAGE_DELETE_THROWERROR = "55004";
	//查询医院异常
	public static final String ORG_50001_QUERYHOSP_THROWERROR = "50001";
	//根据ID获取医院异常
	public static final String ORG_50002_GETHOSP_THROWERROR = "50002";
	//查询药店异常
	public static final String ORG_50003_QUERYDRUGSTORE_THROWERROR = "50003";
	//查询办事处异常
	public static final String ORG_50004_QUERYHANDLE_THROWERROR = "50004";
	//评分异常
	public static final String ORG_50005_EVALUATESCORE_THROWERROR = "50005";
	//查询评价数量异常
	public static final String ORG_50006_EVALUATEINFOSCOUNT_THROWERROR = "50006";
	//查询评价异常
	public static final String ORG_50007_EVALUATEINFOS_THROWERROR = "50007";
	//查询筛选条件异常
	public static final String ORG_50008_QUERYSCREENINGCONDITION_THROWERROR = "50008";
	//查询设置条件异常
	public static final String ORG_50009_QUERYSETTINGCONDITION_THROWERROR = "50009";
	
	
	
	
	/** 查询账户信息异常 */
	public static final String QRY_ACCOUNT_ALL = "30101";
	/** 查询账户信息摘要异常 */
	public static final String QRY_ACCOUNT_BRIEF = "30102";
	/** 查询账户信息详细异常 */
	public static final String QRY_ACCOUNT_DETAIL = "30103";
	/** 查询分险种异常 */
	public static final String QRY_ACCOUNT_INSURANCE = "30104";
	/** 查询参保基本信息异常 */
	public static final String QRY_ACCOUNT_JOB = "30105";
	/** 未查询到参保信息 */
	public static final String QRY_ACCOUNT_NOT_FOUND = "30100";
	
	/** 查询医保账户异常 */
	public static final String QRY_MEDICAL_ACCOUNT_GRADE = "30401";
	/** 查询医保账户单项异常 */
	public static final String QRY_MEDICAL_ACCOUNT_SINGLE = "30402";
	
	/** 查询医疗缴费列表 */
	public static final String QRY_MEDICAL_INSURANCE_LIST = "30301";
	/** 查询医疗缴费详情 */
	public static final String QRY_MEDICAL_INSURANCE_DETAIL = "30302";

	/** 查询收益缴费列表 */
	public static final String QRY_SOCIAL_INSURANCE_LIST = "30201";
	/** 查询收益缴费详情 */
	public static final String QRY_SOCIAL_INSURANCE_DETAIL = "30202";

	/** 查询养老金缴费列表 */
	public static final String QRY_PENSION_INSURANCE_LIST = "30601";
	/** 查询养老金缴费详情 */
	public static final String QRY_PENSION_INSURANCE_DETAIL = "30602";

	/** 查询个人待遇信息列表异常 */
	public static final String QRY_MEDICAL_BX_LIST = "30501";
	/** 查询个人待遇信息详细异常 */
	public static final String QRY_MEDICAL_BX_DETAIL = "30502";


	/** 查询智能导诊首页广告图接口 */
	public static final String FST_QUERY_AD_IMG = "15201";
	
	/** 个人年度信息量统计 */
	public static final String QRY_PERSONAL_YEAR_STATISTICS = "40010";
	
	/** 个人年度信息量统计详情 */
	public static final String QRY_PERSONAL_YEAR_STATISTICS_DETAIL = "40011";

	/** 查询理赔详情接口异常 */
	public static final String GET_CLM_ANA_INFO = "35101";
	/** 查询理赔列表接口异常 */
	public static final String QRY_CLM_LIST = "35102";
	/** 查询理赔已缴费信息接口异常 */
	public static final String QRY_CLM_PAY_DET = "35103";
	/** 查询理赔相关社保凭证接口异常 */
	public static final String QRY_CLM_REL_SS_DOC = "35121";
	/** 查询理赔相关医疗凭证接口异常 */
	public static final String QRY_CLM_REL_MED_DOC = "35122";


}

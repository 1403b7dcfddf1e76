/*
 * String tags that CommonSiAbout passes to RequestManager.post to tell its requests apart. The
 * numeric request codes, such as 8101, are set separately by SiAboutParamsHelper.
 */
package cn.valrevan.app.siabout;

/**
 * SiAbout接口请求标识
 */
public class SiAboutConfig {
    //版块一
    public static final String STATEMENTS_INFO = "statements_info";
    //版块二
    public static final String GET_MEDICAL_KNOWLEDGE = "get_medical_knowledge";
    //版块三
    public static final String STATEMENTS_KNOWLEDGE = "sratements_knowledge";
    //版块四
    public static final String STATEMENTS_LIST = "statements_list";
    //版块五
    public static final String GET_COST_DETAIL_LIST = "get_cost_detail_list";
    //版块六
    public static final String GET_COST_YEAR_STAT = "get_cost_year_stat";
    //版块七
    public static final String GET_COST_YEAR_STAT_DTL = "get_cost_year_stat_del";

    //我的可评价就诊记录列表
    public static final String GET_MY_WOULD_EVA_LIST = "getMyWouldEvaList";
    //我的已评价就诊记录列表
    public static final String GET_MY_HAVE_EVA_LIST = "getMyHaveEvaList";
    //获取就诊记录评价详情
    public static final String GET_MY_EVA_DETAIL = "getMyEvaDetail";
    //提交就诊记录评价
    public static final String SUBMIT_EVA_INFO = "submitEvaInfo";

    /**
     * Tag used by getTurnImg, which sends request code 2101.
     */
    public static final String GET_TURNIMG = "get_turnimg";

    /**
     * Tag used by submitAdvice (code 3501). Its value is the same as the method name, unlike the
     * snake_case tags above.
     */
    public static final String SUBMIT_ADVICE_INFO = "submitAdvice";

    /**
     * Tag used by getDocSsInfoList, which sends request code 14101.
     */
    public static final String GET_DOC_SS_INFO_LIST = "get_doc_ss_info_list";

}

package cn.valrevan.app.siabout;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * <p>
 * Description: 社保相关接口基础类
 */
public abstract class SiAbout extends AbsVolleyBaseObj{

    // 8101 .我的可评价就诊记录列表
    public abstract void getMyWouldEvaList(ComrequestParams mParams, String status);

    // 8102 .我的已评价就诊记录列表
    public abstract void getMyHaveEvaList(ComrequestParams mParams, String status);

    // 8201 .获取就诊记录评价详情
    public abstract void getMyEvaDetail(ComrequestParams mParams);

    // 8202 .提交就诊记录评价
    public abstract void submitEvaInfo(ComrequestParams mParams);

    // 2101 . 获取首页轮播图
    public abstract void getTurnImg(ComrequestParams mParams);

    // 3501. 意见和建议
    public abstract void submitAdvice(ComrequestParams mParams);

    // 6101. 版块一
    public abstract void getStatementsInfo(ComrequestParams mParams);

    // 6103. 版块三
    public abstract void getStatementsKnowledge(ComrequestParams mParams);

    // 6104. 版块四
    public abstract void getStatementsList(ComrequestParams mParams);

    // 6102. 版块二
    public abstract void getMedicalKnowledge(ComrequestParams mParams);

    // 6105. 版块五
    public abstract void getCostDetailList(ComrequestParams mParams);

    // 7101. 版块六
    public abstract void getCostYearStat(ComrequestParams mParams);

    // 7102.版块七
    public abstract void getCostYearStatDtl(ComrequestParams mParams);

    // 14101.获取已开通移动办事套餐的参保人员信息列表
    public abstract void getDocSsInfoList(ComrequestParams mParams, String status);

}

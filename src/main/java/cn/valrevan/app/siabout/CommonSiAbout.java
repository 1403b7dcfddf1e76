/*
 * Keeps one shared instance of the SiAbout request API and sends its requests. Each method passes
 * a ready-made ComrequestParams to RequestManager.post, together with a tag from SiAboutConfig,
 * this instance and the DTO class the reply is read into. Callers get the instance from
 * getCommonSiAbout, build the params with the matching SiAboutParamsHelper builder, then call the
 * method here that has the same request code. The three list calls that take a status use the post
 * overload that carries it. The others use the four-argument form.
 */
package cn.valrevan.app.siabout;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmAnaDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmDocDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmDtlDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmListDTO;
import com.valrevan.ebao123.std.docssinfo.dto.DocSsInfoListDTO;
import com.valrevan.ebao123.std.evaluate.dto.EvalDetailDTO;
import com.valrevan.ebao123.std.evaluate.dto.MyEvalDTO;
import com.valrevan.ebao123.std.evaluate.dto.UnevalDTO;
import com.valrevan.ebao123.std.home.dto.TurnImgDTO;
import com.valrevan.ebao123.std.statistics.dto.YearStatDTO;
import com.valrevan.ebao123.std.statistics.dto.YearStatDtlDTO;

public class CommonSiAbout extends SiAbout {
    /**
     * Created lazily by getCommonSiAbout and kept for the life of the process. Nothing here clears
     * it.
     */
    private static CommonSiAbout mCommonSiAbout = null;

    /**
     * Private, so instances come only from getCommonSiAbout.
     */
    private CommonSiAbout() {

    }

    /**
     * The first call creates the instance. Every call then makes sure the inherited callback
     * manager is set before returning the instance.
     */
    public static CommonSiAbout getCommonSiAbout() {
        if (mCommonSiAbout == null) {
            mCommonSiAbout = new CommonSiAbout();
        }

        // This check runs on every call, not only when the instance is created. A callback manager
        // that is still null after an earlier call gets filled in here.
        if (mCommonSiAbout.mCallbackManager == null) {
            mCommonSiAbout.mCallbackManager = CallBackManager.getInstance();
        }
        return mCommonSiAbout;
    }

    @Override
    public void getMyWouldEvaList(ComrequestParams mParams, String status) {
        // The status string goes to RequestManager.post unchanged, after the DTO class.
        RequestManager.post(SiAboutConfig.GET_MY_WOULD_EVA_LIST, mParams, this, UnevalDTO.class, status);
    }

    @Override
    public void getMyHaveEvaList(ComrequestParams mParams, String status) {
        RequestManager.post(SiAboutConfig.GET_MY_HAVE_EVA_LIST, mParams, this, MyEvalDTO.class, status);
    }

    @Override
    public void getMyEvaDetail(ComrequestParams mParams) {
        // The reply is read into EvalDetailDTO. The params must come from getMyEvaDetailParams
        // (code 8201) to match.
        RequestManager.post(SiAboutConfig.GET_MY_EVA_DETAIL, mParams, this, EvalDetailDTO.class);
    }

    @Override
    public void submitEvaInfo(ComrequestParams mParams) {
        // Both submit calls, this one and submitAdvice, expect only the common BaseDTO in reply.
        RequestManager.post(SiAboutConfig.SUBMIT_EVA_INFO, mParams, this, BaseDTO.class);
    }

    @Override
    public void getTurnImg(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.GET_TURNIMG, mParams, this, TurnImgDTO.class);
    }

    @Override
    public void submitAdvice(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.SUBMIT_ADVICE_INFO, mParams, this, BaseDTO.class);
    }

    @Override
    public void getStatementsInfo(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.STATEMENTS_INFO, mParams, this, ClmAnaDTO.class);
    }

    @Override
    public void getStatementsKnowledge(ComrequestParams mParams) {
        // Uses the same ClmDocDTO as getMedicalKnowledge, so both replies have to fit that one
        // class.
        RequestManager.post(SiAboutConfig.STATEMENTS_KNOWLEDGE, mParams, this, ClmDocDTO.class);
    }

    @Override
    public void getStatementsList(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.STATEMENTS_LIST, mParams, this, ClmListDTO.class);
    }

    @Override
    public void getMedicalKnowledge(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.GET_MEDICAL_KNOWLEDGE, mParams, this, ClmDocDTO.class);
    }

    @Override
    public void getCostDetailList(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.GET_COST_DETAIL_LIST, mParams, this, ClmDtlDTO.class);
    }

    @Override
    public void getCostYearStat(ComrequestParams mParams) {
        // The year statistics (7101) and its detail (7102) are read into two separate DTOs:
        // YearStatDTO here and YearStatDtlDTO below.
        RequestManager.post(SiAboutConfig.GET_COST_YEAR_STAT, mParams, this, YearStatDTO.class);
    }

    @Override
    public void getCostYearStatDtl(ComrequestParams mParams) {
        RequestManager.post(SiAboutConfig.GET_COST_YEAR_STAT_DTL, mParams, this, YearStatDtlDTO.class);
    }

    @Override
    public void getDocSsInfoList(ComrequestParams mParams, String status) {
        // A status is passed along here too. It matches the 14101 params, which carry only start
        // and count.
        RequestManager.post(SiAboutConfig.GET_DOC_SS_INFO_LIST, mParams, this, DocSsInfoListDTO.class, status);
    }
}

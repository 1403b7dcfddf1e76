/*
 * Sends the social-insurance card and complaint requests through one shared instance. postRequest
 * maps a HandleConfig target key to the DTO class expected in the reply. It then passes the
 * target, the parameters built by HandleParamsHelper, this object and that class to
 * RequestManager.post. The static accessor creates the instance on first use and sets its callback
 * manager before returning it.
 */
package cn.valrevan.app.handle;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintDetailDTO;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintHistroyDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardInfoDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateQueryDTO;

public class CommonHandle extends AbsVolleyBaseObj {

    /**
     * Shared by every caller of getCommonHandle; it stays null until the first call.
     */
    private static CommonHandle mCommonHandle;

    public static CommonHandle getCommonHandle() {
        if (null == mCommonHandle) {
            mCommonHandle = new CommonHandle();
        }

        // This check runs on every call, not only when the instance is created, so a cleared
        // mCallbackManager is filled again from CallBackManager.getInstance().
        if (null == mCommonHandle.mCallbackManager) {
            mCommonHandle.mCallbackManager = CallBackManager.getInstance();
        }

        return mCommonHandle;
    }

    public void postRequest(ComrequestParams mParams, String target) {

        // Several targets share BaseDTO. A target that matches no branch leaves dto null, and the
        // request is still posted. A null target throws NullPointerException at the first equals.
        Class<?> dto = null;
        if (target.equals(HandleConfig.GET_SI_DETAIL)) {
            dto = SiCardInfoDTO.class;
        } else if (target.equals(HandleConfig.UPDATE_SICARD_INFO)) {
            dto = BaseDTO.class;
        } else if (target.equals(HandleConfig.GET_SICARD_STATE)) {
            dto = SiCardStateDTO.class;
        } else if (target.equals(HandleConfig.LOST_SICARD)) {
            dto = BaseDTO.class;
        } else if (target.equals(HandleConfig.SAVE_COMPLAINT)) {
            dto = BaseDTO.class;
        } else if (target.equals(HandleConfig.GET_COMPLAINT_LIST)) {
            dto = ComplaintHistroyDTO.class;
        } else if (target.equals(HandleConfig.QUERY_SICARD_STATE)) {
            dto = SiCardStateQueryDTO.class;
        } else if (target.equals(HandleConfig.GET_COMPLAINT_DETAIL)) {
            dto = ComplaintDetailDTO.class;
        }

        RequestManager.post(target, mParams, this, dto, "");
    }
}

/*
 * Base for request objects that turns network results into listener notifications. Volley
 * successes arrive at requestSuccess, which parses the JSON into the given class and reports its
 * code. Failures arrive at requestError, which reports one of two RequestConfig codes. Both
 * forward to mCallbackManager, which subclasses must set before any result arrives.
 */
package cn.valrevan.app.abs.obj;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.callback.OnResultCallBack;
import cn.valrevan.app.volley.RequestConfig;
import cn.valrevan.app.volley.callback.VolleyRequestListener;

import com.android.volley.VolleyError;
import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao.util.NetworkUtils;
import com.valrevan.ebao.util.logger.LOG;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.BaseDTO2;

public class AbsVolleyBaseObj extends AbsBaseObj implements VolleyRequestListener{
    /**
     * Set by subclasses; startCallBack tolerates null, while the other methods use it without a
     * check.
     */
    protected CallBackManager mCallbackManager;
    /**
     * 添加监听
     */
    public void addListener(OnResultCallBack l){
        mCallbackManager.addListener(l);
    }


    public void startCallBack(String action,String...others){
        if(mCallbackManager!=null){
            mCallbackManager.startCallBack(action,others);
        }
    }

    /**
     * 数据解析
     * @param response
     * @param action 请求的地址id
     * @param dtoCls 解析JSONString的对象
     */
    public void successCallBack(String response, String action, Class<?> dtoCls,String...others){

        LOG.d("successCallBack ="+action+"====" + response);

        // When parsing yields null, no listener is notified.
        Object obj = JsonUtil.jsonToBean(response,dtoCls);

        if(obj!=null){
            try {

                // Only BaseDTO and BaseDTO2 carry a code, so any other parsed type is dropped
                // without notification. Exceptions raised during finishCallBack are printed and
                // swallowed.
                if (obj instanceof BaseDTO) {
                    mCallbackManager.finishCallBack(action, ((BaseDTO) obj).getCode(), obj,others);
                }else if(obj instanceof BaseDTO2){
                    mCallbackManager.finishCallBack(action, ((BaseDTO2) obj).getCode(), obj,others);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }


    public void handleVolleyError(VolleyError error,String action,Class<?> dtoCls,String...others) {
        LOG.d("handleVolleyError ="+action+"====" + error.getMessage());

        // The code is VOLLEY_ERROR when a network is available and VOLLEY_NOT_NET when none is; in
        // both cases the VolleyError itself is passed as the payload.
        if(NetworkUtils.isNetworkAvailable()){
            mCallbackManager.finishCallBack(action,RequestConfig.VOLLEY_ERROR,error,others);
        }else{
            mCallbackManager.finishCallBack(action, RequestConfig.VOLLEY_NOT_NET,error,others);
        }
    }
    
    @Override
    public void requestSuccess(String response, String action, Class<?> dtoCls,String...others) {
    	successCallBack(response,action,dtoCls,others);
    }

    @Override
    public void requestError(VolleyError error, String action, Class<?> dtoCls,String...others) {

        handleVolleyError(error,action,dtoCls,others);
    }
}

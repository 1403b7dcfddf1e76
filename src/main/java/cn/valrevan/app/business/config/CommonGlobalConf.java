/*
 * Singleton that posts a global-configuration request, naming itself as listener and GlobalConfDTO
 * as the parse type.
 */
package cn.valrevan.app.business.config;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.common.dto.global.GlobalConfDTO;

public class CommonGlobalConf extends GlobalConf {
    private static CommonGlobalConf mInstance;
    private CommonGlobalConf(){}

    public static CommonGlobalConf getInstance(){
        if(mInstance==null){
            mInstance=new CommonGlobalConf();
            // Set here because the base class's addListener and result handlers use it without
            // creating it.
            mInstance.mCallbackManager=CallBackManager.getInstance();
        }

        return mInstance;
    }

    @Override
    public void getGlobalConf(ComrequestParams params) {
        RequestManager.post(GlobalConfConfig.GET_GLOBAL_CONF, params, this, GlobalConfDTO.class);
    }
}

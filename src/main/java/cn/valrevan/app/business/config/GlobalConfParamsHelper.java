/*
 * Builds global-configuration request params: the common "appver" entry plus action code "2501".
 */
package cn.valrevan.app.business.config;

import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * 全局配置 参数
 */

public class GlobalConfParamsHelper {

    public static ComrequestParams getGlobalConfParams(){
        ComrequestParams params=new ComrequestParams("2501");
        return params;
    }

}

/*
 * Abstract request object whose subclasses send the global-configuration request built from the
 * given params.
 */
package cn.valrevan.app.business.config;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * 全局配置
 */

abstract public class GlobalConf extends AbsVolleyBaseObj{

    public abstract void getGlobalConf(ComrequestParams mGlobalConfParams);

}

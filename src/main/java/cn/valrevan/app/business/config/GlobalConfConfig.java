/*
 * Action name constant identifying the global-configuration request.
 */
package cn.valrevan.app.business.config;

/**
 * 全局配置
 */
public class GlobalConfConfig {
    public static final String GET_GLOBAL_CONF="getGlobalConf";
}

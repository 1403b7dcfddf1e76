/*
 * Holds three int configuration constants for the hall services.
 */
package com.valrevan.ebao.hall;

/**
 * 大厅服务相关配置参数类
 */
public class HallConfig {

    public final static int TOTAL = 15;
    /**
     * 老年护理
     */
    public static final int OLD = 31;
    public static final int MEDICAL = 47;
}

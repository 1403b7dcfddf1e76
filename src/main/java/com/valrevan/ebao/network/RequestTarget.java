/*
 * Maps each URL_TARGET to a full URL built once at class load. The base comes from the
 * ebao.network.url system property, or from a built-in default when that property is absent.
 */
package com.valrevan.ebao.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 集中管理请求地址
 */
public class RequestTarget {

    public static Map<URL_TARGET, String> attributes = new HashMap<>();

    private static final String BASE_URL = System.getProperty("ebao.network.url", "https://192.168.2.15:9005/ebao");

    static {
        attributes.put(URL_TARGET.Login, BASE_URL + "/security/login.htm");
        attributes.put(URL_TARGET.SmsCode, BASE_URL + "/security/smscoderequest.htm");
    }

    public static enum URL_TARGET {
        Login,
        SmsCode
    }

}

/*
 * Common response fields code and msg; toJsonString serializes the whole object through a lazily
 * created shared Gson.
 */
package com.valrevan.ebao.network.entity;

import com.google.gson.Gson;

/**
 * 基础Result类
 */
public class BaseRequestResult<T> {

    public int code;
    public String msg;

    private static Gson gson = null;

    public String toJsonString() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(this);
    }
}

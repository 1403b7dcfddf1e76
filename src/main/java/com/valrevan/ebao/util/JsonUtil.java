/*
 * Converts between JSON and objects with one shared Gson instance. Any parse exception yields
 * null, and the caller must cast the result.
 */
package com.valrevan.ebao.util;

import com.google.gson.Gson;

/**
 * JSON与对象互转
 */
public class JsonUtil {

	private static final Gson GSON = new Gson();

	/** 解析失败返回null */
	public static Object jsonToBean(String json, Class<?> cls) {
		try {
			return GSON.fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}

	public static String objectToJson(Object obj) {
		return GSON.toJson(obj);
	}
}

/*
 * Null handling for display: null or empty becomes the -- placeholder, while formatString turns
 * only null into an empty string.
 */
package com.valrevan.ebao.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

	/** 空值显示的默认文字 */
	private static final String DEFAULT_STRING = "--";

	/**
	 * 空值换成默认文字
	 */
	public static String replaceDefaultString(String str) {
		return TextUtils.isEmpty(str) ? DEFAULT_STRING : str;
	}

	/**
	 * null换成空串
	 */
	public static String formatString(String str) {
		return str == null ? "" : str;
	}
}

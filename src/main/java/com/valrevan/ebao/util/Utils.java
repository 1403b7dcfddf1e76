/*
 * General helpers: MD5 hex digests of text, the SIM operator name, and a typed-character counter
 * for input fields.
 */
package com.valrevan.ebao.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import java.security.MessageDigest;

/**
 * 通用工具：md5、运营商、输入字数
 */
public class Utils {

	/**
	 * 32位小写md5
	 */
	public static String md5(String str) {
		try {
			// The UTF-8 bytes are hashed. A missing algorithm or encoding is rethrown unchecked,
			// and a null string fails the same way.
			byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking with 0xff and using %02x gives two lowercase hex digits per byte, so the
				// 16-byte digest becomes 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取手机运营商名称
	 */
	public static String getOperators(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing service and a null operator name both give an empty string.
		return tm == null ? "" : StringUtils.formatString(tm.getSimOperatorName());
	}

	/**
	 * 输入框下方显示已输入字数
	 */
	public static void textNumCommon(Context context, Editable s, TextView textView) {
		textView.setText(context.getString(R.string.text_num_limit, s.length()));
	}
}

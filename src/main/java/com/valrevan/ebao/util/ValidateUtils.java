/*
 * Regex checks for ID card, mobile, email, postal code and landline input. Every check returns
 * false for null except the landline check, which accepts null or empty input.
 */
package com.valrevan.ebao.util;

import android.text.TextUtils;

/**
 * 输入格式校验
 */
public class ValidateUtils {

	/**
	 * 身份证号：15位数字，或18位（末位校验码）
	 */
	public static boolean checkIdCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		// A 15-digit number passes on format alone, with no checksum.
		if (idCard.matches("\\d{15}")) {
			return true;
		}
		if (!idCard.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		// The first 17 digits are multiplied by these weights and summed, and the sum mod 11
		// indexes checkCode; a remainder of 2 requires a final X or x.
		int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		char[] checkCode = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * weight[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == checkCode[sum % 11];
	}

	/**
	 * 手机号：1开头11位
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/**
	 * 6位数字邮政编码
	 */
	public static boolean IsPostalcode(String postcode) {
		return postcode != null && postcode.matches("\\d{6}");
	}

	/**
	 * 固话号（可不填）：区号可带-，7到8位号码
	 */
	public static boolean isPhoneNumber(String phone) {
		// The optional area code starts with 0 and has 3 or 4 digits in total, followed by an
		// optional dash.
		return TextUtils.isEmpty(phone) || phone.matches("(0\\d{2,3}-?)?\\d{7,8}");
	}
}

/*
 * Formats numeric strings to two decimals. double2 rounds half up, while doubleFormat2 uses
 * DecimalFormat's default half-even, so 2.345 gives 2.35 and 2.34 respectively. Null, blank or
 * non-numeric input throws inside the try and is returned as given.
 */
package com.valrevan.ebao.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化：保留两位小数
 */
public class NumberUtils {

	/**
	 * 保留两位小数，空值或非数字原样返回
	 */
	public static String double2(String num) {
		try {
			return new BigDecimal(num.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
			return num;
		}
	}

	/**
	 * 保留两位小数，空值或非数字原样返回
	 */
	public static String doubleFormat2(String num) {
		try {
			return new DecimalFormat("0.00").format(new BigDecimal(num.trim()));
		} catch (Exception e) {
			return num;
		}
	}
}

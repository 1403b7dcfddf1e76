/*
 * Rounds half up to one decimal using a BigDecimal built from the exact binary value of the
 * double.
 */
package com.valrevan.ebao.util;

import java.math.BigDecimal;

/**
 * 数字工具
 */
public class DigitalUtil {

	/**
	 * 保留一位小数
	 */
	public static double keepOneDecimal(double num) {
		return new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}

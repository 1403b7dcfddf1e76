/*
 * Parses server date strings into Date objects, choosing a pattern by the string's shape, then
 * reformats them for display. Input that cannot be parsed comes back unchanged as a string, with
 * null turned into an empty string.
 */
package com.valrevan.ebao.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：服务端日期可以是毫秒数，也可以是yyyy、yyyyMM、yyyyMMdd、yyyy-MM、yyyy-MM-dd(HH:mm:ss)
 */
public class DateUtils {

	/**
	 * 解析日期，无法解析返回null
	 */
	public static Date format(String date) {
		if (TextUtils.isEmpty(date)) {
			return null;
		}
		date = date.trim();
		// All-digit strings are chosen by length. Lengths 4, 6 and 8 are read as year, year-month
		// and year-month-day, 10 or more digits as epoch milliseconds, and any other length gives
		// null.
		if (TextUtils.isDigitsOnly(date)) {
			switch (date.length()) {
			case 4:
				return parse(date, "yyyy");
			case 6:
				return parse(date, "yyyyMM");
			case 8:
				return parse(date, "yyyyMMdd");
			default:
				return date.length() >= 10 ? new Date(Long.parseLong(date)) : null;
			}
		}
		// Patterns are tried from longest to shortest, and the full-length check in parse rejects
		// any pattern that matches only a prefix.
		String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM" };
		for (String pattern : patterns) {
			Date d = parse(date, pattern);
			if (d != null) {
				return d;
			}
		}
		return null;
	}

	private static Date parse(String date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		// Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
		// over into the next year.
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date d = sdf.parse(date, pos);
		// Requiring the parse position to reach the end rejects trailing text, for example a time
		// after a date-only pattern.
		return pos.getIndex() == date.length() ? d : null;
	}

	/**
	 * 按指定格式输出，无法解析时原样返回
	 */
	public static String formatDate(String date, String pattern) {
		Date d = format(date);
		if (d == null) {
			return StringUtils.formatString(date);
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
	}

	/**
	 * 显示用日期 yyyy-MM-dd
	 */
	public static String formatToString(String date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * yyyyMMdd
	 */
	public static String formatToYMD(String date) {
		return formatDate(date, "yyyyMMdd");
	}

	/**
	 * 只取年份
	 */
	public static String formatToYear(String date) {
		return formatDate(date, "yyyy");
	}

	public static String getCurrentYear() {
		return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
	}
}

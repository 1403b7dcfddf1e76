/*
 * Stores settings in one private preferences file named config. The gesture password and remaining
 * attempts are kept per user, under keys suffixed with the user id, alongside one global push
 * flag. Each write uses commit, which saves synchronously before returning.
 */
package com.valrevan.ebao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrevan.ebao.application.AndroidApplication;

/**
 * 本地设置：每个用户的手势密码和剩余次数，消息推送开关
 */
public class SpUtils {

	private static final String CONFIG = "config";

	/** 手势密码可输错的次数 */
	private static final int GESTURE_COUNT = 5;

	private static SharedPreferences getSp() {
		return AndroidApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
	}

	public static String getGesturePwd(String userId) {
		return getSp().getString("gesture_pwd_" + userId, "");
	}

	public static void setGesturePwd(String userId, String pwd) {
		getSp().edit().putString("gesture_pwd_" + userId, pwd).commit();
	}

	public static int getGestureCount(String userId) {
		// A user with no stored count starts with the full five attempts.
		return getSp().getInt("gesture_count_" + userId, GESTURE_COUNT);
	}

	public static void setGestureCount(String userId, int count) {
		getSp().edit().putInt("gesture_count_" + userId, count).commit();
	}

	public static boolean getMesPush() {
		// Push stays on until it is explicitly set.
		return getSp().getBoolean("mes_push", true);
	}

	public static void setMesPush(boolean push) {
		getSp().edit().putBoolean("mes_push", push).commit();
	}
}

/*
 * Writes debug messages using the shared settings' tag, only while the log level is FULL. Changing
 * those settings affects every later call.
 */
package com.valrevan.ebao.util.logger;

import android.util.Log;

/**
 * 调试日志，按Settings的级别输出
 */
public class LOG {

	private static final Settings settings = new Settings();

	public static Settings getSettings() {
		return settings;
	}

	public static void d(String message) {
		if (settings.getLogLevel() == LogLevel.FULL) {
			Log.d(settings.getTag(), message);
		}
	}
}

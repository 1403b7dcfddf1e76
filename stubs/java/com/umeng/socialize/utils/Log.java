package com.umeng.socialize.utils;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): its debug log, written to android's log.
 */
public class Log {

	public static void d(String msg) {
		android.util.Log.d("umengsocial", String.valueOf(msg));
	}
}

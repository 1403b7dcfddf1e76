package com.valrevan.ebao.application;

import android.app.Application;

/**
 * 应用入口：保存全局实例和会话cookie
 */
public class AndroidApplication extends Application {

	private static AndroidApplication mInstance;

	/** 服务端会话cookie，登录和初始化时保存，每个请求带上 */
	private static String mCookie;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static AndroidApplication getInstance() {
		return mInstance;
	}

	public static String getCookie() {
		return mCookie;
	}

	public static void setCookie(String cookie) {
		mCookie = cookie;
	}
}

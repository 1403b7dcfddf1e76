/*
 * Process-wide registry of open activities. Screens push themselves in and pop themselves out, and
 * popAllActivityExceptOne finishes the rest, either all of them or all but one class.
 */
package com.valrevan.ebao.support;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的界面栈，用于退出和回到首页
 */
public class ActivityHelper {

	private static ActivityHelper helper;

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityHelper() {
	}

	/**
	 * Lazy singleton; it is synchronized so that two threads cannot create separate instances.
	 */
	public static synchronized ActivityHelper getInstance() {
		if (helper == null) {
			helper = new ActivityHelper();
		}
		return helper;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 关闭除cls外的所有界面，cls为null时全部关闭
	 */
	public void popAllActivityExceptOne(Class<?> cls) {
		// Iterates over a copy because the loop removes entries from the live list.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			// Exact class match only, so subclasses of cls are finished too.
			if (cls == null || !activity.getClass().equals(cls)) {
				activity.finish();
				activities.remove(activity);
			}
		}
	}
}

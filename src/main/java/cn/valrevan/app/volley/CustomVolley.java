/*
 * Holds one Volley RequestQueue for the whole process, created on the first getInstance call from
 * the application context so the queue is not tied to any activity.
 */
package cn.valrevan.app.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.valrevan.ebao.application.AndroidApplication;

/**
 * 全局唯一的volley请求队列
 */
public class CustomVolley {

	private static CustomVolley mInstance;

	private RequestQueue mRequestQueue;

	private CustomVolley() {
		mRequestQueue = Volley.newRequestQueue(AndroidApplication.getInstance().getApplicationContext());
	}

	public static synchronized CustomVolley getInstance() {
		if (mInstance == null) {
			mInstance = new CustomVolley();
		}
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
}

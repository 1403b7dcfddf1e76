package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): no platform answers, so the results
 * handed to it are dropped.
 */
public class UMShareAPI {

	private static final UMShareAPI INSTANCE = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return INSTANCE;
	}

	/**
	 * Drops results; the SDK hands them to the share platform.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}

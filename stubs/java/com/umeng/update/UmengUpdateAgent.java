package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the Umeng update SDK (no registry serves it): reaches no server. update() reports
 * "no update" (status 1) to the listener, unless a test has set a response with setTestResponse:
 * then status 0 with that response. showUpdateDialog shows a plain AlertDialog with the response's
 * version and text; its buttons report 5 (update) or 6 (not now) to the dialog listener. No version
 * is ever ignored.
 */
public class UmengUpdateAgent {

	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;
	private static boolean updateAutoPopup = true;
	private static UpdateResponse testResponse;

	/** For tests: what the next update() reports; null means no update. */
	public static void setTestResponse(UpdateResponse response) {
		testResponse = response;
	}

	public static void setDefault() {
		updateListener = null;
		dialogListener = null;
		updateAutoPopup = true;
	}

	/**
	 * Ignored here; the SDK then checks only on Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	public static void update(Context context) {
		UpdateResponse response = testResponse;
		if (updateListener != null) {
			updateListener.onUpdateReturned(response != null ? 0 : 1, response);
		}
		if (response != null && updateAutoPopup) {
			showUpdateDialog(context, response);
		}
	}

	/**
	 * Always false here; the SDK answers true for a version the user chose to ignore.
	 */
	public static boolean isIgnore(Context context, UpdateResponse response) {
		return false;
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle(response.version != null ? "发现新版本 " + response.version : "发现新版本")
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogListener != null) {
							dialogListener.onClick(5);
						}
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogListener != null) {
							dialogListener.onClick(6);
						}
					}
				})
				.show();
	}
}

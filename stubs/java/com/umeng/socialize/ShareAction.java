package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): reaches no platform. open() shows the
 * share board as a plain list dialog of the platforms given to setDisplayList and hands the pick to
 * the ShareBoardlistener; share() keeps what it shares (getLastShared, for tests) and reports
 * onResult(platform) to the UMShareListener.
 */
public class ShareAction {

	private static ShareAction lastShared;

	private final Activity activity;
	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private ShareBoardlistener boardListener;
	private SHARE_MEDIA platform;
	private UMShareListener callback;
	private String text;
	private String targetUrl;
	private UMImage media;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	/** For tests: the last ShareAction that share() ran, or null. */
	public static ShareAction getLastShared() {
		return lastShared;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardListener = listener;
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		targetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		media = image;
		return this;
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public String getText() {
		return text;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public UMImage getMedia() {
		return media;
	}

	/**
	 * A plain list dialog here, not the SDK's share board.
	 */
	public void open() {
		final SHARE_MEDIA[] list = displayList;
		String[] words = new String[list.length];
		for (int i = 0; i < list.length; i++) {
			words[i] = list[i].getShowWord();
		}
		new AlertDialog.Builder(activity).setItems(words, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (boardListener != null) {
					boardListener.onclick(new SnsPlatform(list[which]), list[which]);
				}
			}
		}).show();
	}

	/**
	 * Shares nowhere and reports onResult whenever a callback is set; the SDK reports the
	 * platform's real outcome.
	 */
	public void share() {
		lastShared = this;
		if (callback != null) {
			callback.onResult(platform);
		}
	}
}

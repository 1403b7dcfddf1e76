package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): one platform of the share board.
 */
public class SnsPlatform {

	public String mKeyword;
	public String mShowWord;
	public SHARE_MEDIA mPlatform;

	public SnsPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
		mKeyword = platform.name().toLowerCase();
		mShowWord = platform.getShowWord();
	}
}

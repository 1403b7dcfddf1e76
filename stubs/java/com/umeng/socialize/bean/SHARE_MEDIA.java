package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): the share platforms the code names,
 * with the word the share board shows for each.
 */
public enum SHARE_MEDIA {
	SINA("新浪微博"), QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), TENCENT("腾讯微博");

	private final String showWord;

	SHARE_MEDIA(String showWord) {
		this.showWord = showWord;
	}

	public String getShowWord() {
		return showWord;
	}
}

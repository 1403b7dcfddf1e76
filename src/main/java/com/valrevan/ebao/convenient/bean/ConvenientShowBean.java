package com.valrevan.ebao.convenient.bean;

/**
 * 便民页列表的一行：图标和标题
 */
public class ConvenientShowBean {
	private int iconRes;
	private String title;

	public ConvenientShowBean(int iconRes, String title) {
		this.iconRes = iconRes;
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}
}

package com.valrevan.ebao.hall.adapter;

/**
 * 大厅宫格子项：图标资源id与标题（图标为0表示补位的空白项）
 */
public class HallShowBean {

	private int iconRes;

	private String title;

	public HallShowBean(int iconRes, String title) {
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

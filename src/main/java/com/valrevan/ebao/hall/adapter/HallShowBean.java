package com.valrevan.ebao.hall.adapter;

/**
 * 大厅宫格子项：图标资源id与标题（图标为0表示补位的空白项）
 */
public class HallShowBean {

	private int imgPath;

	private String title;

	public HallShowBean(int imgPath, String title) {
		this.imgPath = imgPath;
		this.title = title;
	}

	public int getImgPath() {
		return imgPath;
	}

	public String getTitle() {
		return title;
	}
}

package com.valrevan.ebao.gesture.widget;

import com.valrevan.ebao.gesture.common.Constants;

/**
 * 手势格中的一个点：中心坐标、半径、编号（1..9）和状态（Constants.POINT_STATE_*）
 */
public class GesturePoint {
	private float centerX;
	private float centerY;
	private float radius;
	private int num;
	private int pointState = Constants.POINT_STATE_NORMAL;

	public GesturePoint(float centerX, float centerY, float radius, int num) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.num = num;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getRadius() {
		return radius;
	}

	public int getNum() {
		return num;
	}

	public int getPointState() {
		return pointState;
	}

	public void setPointState(int pointState) {
		this.pointState = pointState;
	}

	/** 坐标是否落在这个点上 */
	public boolean contains(float x, float y) {
		float dx = x - centerX;
		float dy = y - centerY;
		return dx * dx + dy * dy <= radius * radius;
	}
}

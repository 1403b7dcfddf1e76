/*
 * Defines the three int states of a gesture point: normal, selected and wrong, numbered 0 to 2.
 */
package com.valrevan.ebao.gesture.common;

public class Constants {
	/**
	 * 正常
	 */
	public static final int POINT_STATE_NORMAL = 0;
	/**
	 * 选中
	 */
	public static final int POINT_STATE_SELECTED = 1;
	/**
	 * 错误
	 */
	public static final int POINT_STATE_WRONG = 2;


}

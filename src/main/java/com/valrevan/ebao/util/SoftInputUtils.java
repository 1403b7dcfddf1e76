/*
 * Static helpers that fetch the InputMethodManager from the given Context and toggle, show or hide
 * the soft keyboard.
 */
package com.valrevan.ebao.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {
	
	/**
	 * 输入法切换
	 * @param mContext
	 */
	public static void switchInput(Context mContext,View view){
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
		// Toggles the keyboard: it shows if hidden and hides if shown. HIDE_NOT_ALWAYS keeps it up
		// if it was forced open.
		imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);	
	}
	/**
	 * 打开输入法
	 * @param mContext
	 * @param view
	 */
	public static void openInput(Context mContext,View view){
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is a soft request. The view should hold focus and accept text for the
		// keyboard to appear.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
	/**
	 * 关闭输入法
	 */
	public static void closeInput(Context mContext,View view){
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);   
		// Hiding goes by the view's window token, so the view must be attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
	}

}

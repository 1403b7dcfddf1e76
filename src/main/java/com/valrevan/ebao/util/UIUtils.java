/*
 * Small UI helpers for short toasts, an empty-list placeholder view, and the screen width in
 * pixels.
 */
package com.valrevan.ebao.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.ebao.standard.R;

/**
 * 界面工具：提示、列表空数据视图、屏幕宽度
 */
public class UIUtils {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 列表无数据时显示的视图：加到列表的父布局里，由setEmptyView控制显示
	 */
	public static View getEmptyView(ListView listView, Context context, String text) {
		TextView emptyView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_empty, null);
		emptyView.setText(text);
		// Starts gone, so it appears only once the list's empty-view handling makes it visible.
		emptyView.setVisibility(View.GONE);
		ViewGroup parent = (ViewGroup) listView.getParent();
		// Without a parent the view is returned unattached and never appears; the cast assumes the
		// parent is a ViewGroup.
		if (parent != null) {
			// Added as a full-size child of the list's parent, so how it overlays the list depends
			// on that parent's layout type.
			parent.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return emptyView;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

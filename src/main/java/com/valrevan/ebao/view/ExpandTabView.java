/*
 * Builds a row of equal-width text tabs and one shared PopupWindow that drops down below the bar
 * to show the filter view tied to the clicked tab. setValue rebuilds the tabs and their views.
 * clickTab swaps the chosen view into the popup's single FrameLayout and shows the popup if it is
 * hidden. Clicking the open tab again, or calling onPressBack, dismisses it. The dismiss listener
 * is where mSelectIndex returns to -1, so tab colors stay in step whether the popup closes from
 * code or from an outside touch.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 筛选标签栏：每个标题一个标签，点击标签在栏下方弹出对应的筛选 View，再点或 onPressBack 收起。
 */
public class ExpandTabView extends LinearLayout {
	private static final int COLOR_NORMAL = Color.parseColor("#484747");
	private static final int COLOR_SELECTED = Color.parseColor("#009eef");

	private ArrayList<TextView> mTabs = new ArrayList<TextView>();
	private ArrayList<View> mViews = new ArrayList<View>();
	/**
	 * Created once in init and reused for every tab; only its content changes.
	 */
	private PopupWindow mPopupWindow;
	private FrameLayout mPopupContent;
	/**
	 * Index of the tab whose view is in the popup, or -1 when none is.
	 */
	private int mSelectIndex = -1;

	public ExpandTabView(Context context) {
		super(context);
		init(context);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		mPopupContent = new FrameLayout(context);
		mPopupContent.setBackgroundColor(Color.WHITE);
		mPopupWindow = new PopupWindow(mPopupContent, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPopupWindow.setOutsideTouchable(true);
		// Not focusable, so key events keep going to the window below while the popup is shown.
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mSelectIndex = -1;
				updateTabs();
			}
		});
	}

	/** 设置标签标题和各标签对应的筛选 View */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		// Dismissing first runs the dismiss listener, which resets mSelectIndex before the tabs it
		// pointed at are removed.
		onPressBack();
		removeAllViews();
		mTabs.clear();
		mViews.clear();
		// 12 dp rounded to pixels; for example, density 2.0 gives 24.5, stored as 24.
		int pad = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < textArray.size(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(textArray.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine(true);
			tab.setPadding(pad, pad, pad, pad);
			tab.setTextSize(15);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					clickTab(index);
				}
			});
			addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			mTabs.add(tab);
			// Views are matched to titles by position. Missing entries become null, and clicking
			// such a tab does nothing.
			mViews.add(i < viewArray.size() ? viewArray.get(i) : null);
		}
		updateTabs();
	}

	/** 设置第 position 个标签的标题 */
	public void setTitle(String valueText, int position) {
		if (position >= 0 && position < mTabs.size()) {
			mTabs.get(position).setText(valueText);
		}
	}

	/** 收起弹出的筛选 View；有弹出时返回 true */
	public boolean onPressBack() {
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			return true;
		}
		return false;
	}

	private void clickTab(int index) {
		// A second click on the tab already showing closes the popup.
		if (mSelectIndex == index && mPopupWindow.isShowing()) {
			onPressBack();
			return;
		}
		View child = mViews.get(index);
		if (child == null) {
			return;
		}
		mPopupContent.removeAllViews();
		// A View can have only one parent, so it is detached from wherever it sits before it is
		// added to the popup.
		if (child.getParent() instanceof ViewGroup) {
			((ViewGroup) child.getParent()).removeView(child);
		}
		mPopupContent.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		mSelectIndex = index;
		updateTabs();
		// When switching from one open tab to another, the popup stays shown and only its content
		// changes.
		if (!mPopupWindow.isShowing()) {
			// The popup matches the bar's width once the bar is laid out. Before the first layout
			// getWidth is 0, so MATCH_PARENT is used instead.
			mPopupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
			mPopupWindow.showAsDropDown(this, 0, 0);
		}
	}

	private void updateTabs() {
		for (int i = 0; i < mTabs.size(); i++) {
			mTabs.get(i).setTextColor(i == mSelectIndex ? COLOR_SELECTED : COLOR_NORMAL);
		}
	}
}

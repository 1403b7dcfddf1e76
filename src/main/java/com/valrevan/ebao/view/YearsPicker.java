/*
 * Shows a full-screen popup grid of year strings, counting back from the current year, and reports
 * the tapped year. The constructor builds the year list first, then the grid and its adapter over
 * that list, then the popup. Callers set the remembered position by year string before calling
 * showPopupWindow, which passes that position to the adapter for highlighting. A tap saves the new
 * position and text, notifies the listener and closes the popup; tapping the content view outside
 * the grid also closes it.
 */
package com.valrevan.ebao.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;

import java.util.Calendar;

public class YearsPicker implements AdapterView.OnItemClickListener, View.OnClickListener {
	private GridView gridLayout;
	private PopupWindow popuwindow;
	private Context mContext;
	private View popuContentView;
	private LayoutInflater inflater;
	private YearsAdapter adapter;
	private OnYearsSelectedListener selectLisenter;
	private int curYear;// 当前年
	public String curSelectYear;
	private String yearList[];
	/**
	 * Index into yearList of the highlighted year; -1 after a failed lookup, so no cell is
	 * highlighted.
	 */
	private int currentYearPosition;

	public interface OnYearsSelectedListener {
		void onYearsSelected(String years);
	}

	public YearsPicker(Context context, OnYearsSelectedListener l) {
		init(context, 3, l);
	}

	public YearsPicker(Context context, int years, OnYearsSelectedListener l) {
		init(context, years, l);
	}

	/**
	 * setYears must run before initGridLayout, which gives yearList to the adapter. The context
	 * must be an Activity because initPopuWindow reads the display size from its window manager.
	 */
	private void init(Context context, int years, OnYearsSelectedListener l) {
		this.mContext = context;
		this.selectLisenter = l;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popuContentView = inflater.inflate(R.layout.popu_years_picker, null);
		popuContentView.setOnClickListener(this);
		this.setYears(years);
		initGridLayout();
		initPopuWindow();
		initTime();
	}

	private void initGridLayout() {
		gridLayout = (GridView) popuContentView.findViewById(R.id.filter_grid);
		gridLayout.setFocusableInTouchMode(true);
		gridLayout.setFocusable(true);
		gridLayout.setOnItemClickListener(this);
		adapter = new YearsAdapter(mContext, R.layout.popu_years_picker_item, R.id.textview,
				yearList);
		gridLayout.setAdapter(adapter);
		// currentYearPosition is still 0 here, so the grid starts at the newest year.
		gridLayout.setSelection(currentYearPosition);
		setGridViewMaxHight();
	}

	private void initTime() {
		Calendar today = Calendar.getInstance();
		today.add(Calendar.YEAR, 0);
		curYear = today.get(Calendar.YEAR);
	}

	/**
	 * 设置最大高度
	 */
	private void setGridViewMaxHight() {
		// Only lists longer than four items are capped: height is four times the first item's
		// measured height, e.g. 40 px items give 160 px.
		if (gridLayout.getAdapter().getCount() > 4) {
			View listItem = gridLayout.getAdapter().getView(0, null, gridLayout);
			listItem.measure(0, 0);
			int height = 4 * listItem.getMeasuredHeight();
			ViewGroup.LayoutParams params = gridLayout.getLayoutParams();
			params.height = height;
			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			gridLayout.setLayoutParams(params);
		}
	}

	private void initPopuWindow() {
		int scWidth = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay().getWidth();
		int scHeight = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay().getHeight();
		// The popup is as wide and as high as the Activity's display.
		popuwindow = new PopupWindow(popuContentView, scWidth, scHeight);
		// 设置PopupWindow显示和隐藏时的动画
		popuwindow.setAnimationStyle(R.style.PopupWindowAnimation);
		// 获得popupwindow焦点
		popuwindow.setFocusable(true);
		// 设置popuwindow外部可触摸
		popuwindow.setOutsideTouchable(true);
	}

	private void setYears(int years) {
		Calendar today = Calendar.getInstance();
		today.add(Calendar.YEAR, 0);
		int currentYear = today.get(Calendar.YEAR);
		// Entry i is the current year minus i, so 3 gives this year and the two before it; 0 gives
		// an empty grid, and a negative count throws.
		yearList = new String[years];
		for (int i = 0; i < yearList.length; i++) {
			yearList[i] = (currentYear - i) + "";
		}
	}

	public void showPopupWindow(View parentView) {
		// Works as a toggle: a call while the popup is showing dismisses it instead.
		if (!popuwindow.isShowing()) {
			adapter.setSelected(currentYearPosition);
			popuwindow.showAsDropDown(parentView, 0, 0);
		} else {
			popuwindow.dismiss();
		}
	}

	public void dismissPopupWindow() {
		if (popuwindow.isShowing()) {
			popuwindow.dismiss();
		}
	}

	class YearsAdapter extends ArrayAdapter<String> {

		public YearsAdapter(Context context, int resource,
				int textViewResourceId, String[] objects) {
			super(context, resource, textViewResourceId, objects);
		}

		int nowpos;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			// Every cell is recoloured, not just the selected one, because a recycled view may
			// still carry the blue colour.
			if (nowpos == position) {
				((TextView) v).setTextColor(mContext.getResources().getColor(
						R.color.color_blue_009eef));
			} else {
				((TextView) v).setTextColor(mContext.getResources().getColor(
						R.color.module_title_gray));
			}
			return v;
		}

		public void setSelected(int setpos) {
			this.nowpos = setpos;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		view.setSelected(true);
		// The item layout's root must be the TextView, since the clicked view is cast directly.
		curSelectYear = ((TextView) view).getText().toString();
		// The listener is called before the position is saved and the popup closed; it must not be
		// null.
		selectLisenter.onYearsSelected(curSelectYear);
		currentYearPosition = position;
		dismissPopupWindow();
	}

	@Override
	public void onClick(View v) {
		dismissPopupWindow();
	}

	/**
	 * 根据传进来的年份设置当前位置
	 * @param strYear
	 */
	public void setCurrentYearPosition(String strYear) {
		// Stays -1 when no entry equals the formatted year.
		currentYearPosition = -1;
		strYear = DateUtils.formatToYear(strYear); //只取年份
		for (int i = 0; i < yearList.length; i++) {
			if (yearList[i].equals(strYear)) {
				currentYearPosition = i;
				break;
			}
		}
	}

	/**
	 * Its input is compared unformatted.
	 */
	public void setStatementsCurrentYearPosition(String strYear) {
		currentYearPosition = -1;
		// Only a string exactly equal to an entry matches; anything else leaves -1.
		for (int i = 0; i < yearList.length; i++) {
			if (yearList[i].equals(strYear)) {
				currentYearPosition = i;
				break;
			}
		}
	}
}

/*
 * Builder collects a FragmentManager, a listener and optional initial, minimum and maximum dates,
 * and build hands them to a new picker. show() copies them into a new PickerDialogFragment and
 * shows it. The fragment opens a platform DatePickerDialog, reports a chosen date as the start of
 * that day through onDateTimeSet, and reports a cancel through onDateTimeCancel.
 */
package com.valrevan.ebao.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：用 Builder 设定监听器、初始日期和可选范围，show() 弹出；
 * 选定后回调 SlideDateTimeListener.onDateTimeSet(日期)，取消回调 onDateTimeCancel()。
 */
public class SlideDateTimePicker {
	public static final String TAG = "SlideDateTimePicker";

	private FragmentManager mFragmentManager;
	private SlideDateTimeListener mListener;
	private Date mInitialDate;
	private Date mMinDate;
	private Date mMaxDate;

	/**
	 * Private, so instances come only from Builder.build.
	 */
	private SlideDateTimePicker(FragmentManager fm) {
		mFragmentManager = fm;
	}

	/** 弹出对话框 */
	public void show() {
		PickerDialogFragment fragment = new PickerDialogFragment();
		fragment.listener = mListener;
		fragment.initialDate = mInitialDate;
		fragment.minDate = mMinDate;
		fragment.maxDate = mMaxDate;
		fragment.show(mFragmentManager, TAG);
	}

	public static class Builder {
		private FragmentManager fm;
		private SlideDateTimeListener listener;
		private Date initialDate;
		private Date minDate;
		private Date maxDate;

		public Builder(FragmentManager fm) {
			this.fm = fm;
		}

		public Builder setListener(SlideDateTimeListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setInitialDate(Date initialDate) {
			this.initialDate = initialDate;
			return this;
		}

		public Builder setMinDate(Date minDate) {
			this.minDate = minDate;
			return this;
		}

		public Builder setMaxDate(Date maxDate) {
			this.maxDate = maxDate;
			return this;
		}

		public SlideDateTimePicker build() {
			SlideDateTimePicker picker = new SlideDateTimePicker(fm);
			picker.mListener = listener;
			picker.mInitialDate = initialDate;
			picker.mMinDate = minDate;
			picker.mMaxDate = maxDate;
			return picker;
		}
	}

	/** 承载日期对话框的 DialogFragment */
	public static class PickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		SlideDateTimeListener listener;
		Date initialDate;
		Date minDate;
		Date maxDate;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Without an initial date, the dialog opens on the current day.
			Calendar c = Calendar.getInstance();
			if (initialDate != null) {
				c.setTime(initialDate);
			}
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			DatePicker picker = dialog.getDatePicker();
			if (minDate != null) {
				picker.setMinDate(minDate.getTime());
			}
			// A maximum earlier than the minimum is ignored, leaving only the minimum.
			if (maxDate != null && (minDate == null || !maxDate.before(minDate))) {
				picker.setMaxDate(maxDate.getTime());
			}
			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if (listener != null) {
				Calendar c = Calendar.getInstance();
				// clear() zeroes the time fields, so the result is 00:00:00.000 of the chosen day
				// in the default time zone. The month stays zero-based as DatePicker passes it,
				// with 0 meaning January.
				c.clear();
				c.set(year, monthOfYear, dayOfMonth);
				listener.onDateTimeSet(c.getTime());
			}
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Runs when the dialog is cancelled, for example by the back key.
			super.onCancel(dialog);
			if (listener != null) {
				listener.onDateTimeCancel();
			}
		}
	}
}

/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text. A text
 * watcher and focus changes both call updateDeleteIcon, and a touch released over the icon's area
 * clears the text.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除图标的输入框：有焦点且有内容时右侧显示删除图标，点击图标清空内容
 */
public class EditTextWithDelete extends EditText {
	private Drawable mDeleteDrawable;

	public EditTextWithDelete(Context context) {
		super(context);
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mDeleteDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
		// Bounds must be set because setCompoundDrawables draws using the drawable's existing
		// bounds; 20 dp at density 3 gives 60.5, which truncates to 60 px.
		mDeleteDrawable.setBounds(0, 0, size, size);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDeleteIcon();
			}
		});
		updateDeleteIcon();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateDeleteIcon();
	}

	private void updateDeleteIcon() {
		// Skips any call that arrives before init has created the drawable.
		if (mDeleteDrawable == null) {
			return;
		}
		Drawable[] ds = getCompoundDrawables();
		boolean show = isFocused() && length() > 0;
		// The left, top and bottom drawables are kept; only the right slot changes.
		setCompoundDrawables(ds[0], ds[1], show ? mDeleteDrawable : null, ds[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Checks the right slot, so a tap counts only while the icon is showing.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The hit area runs from the icon's left edge, measured inward past the right padding,
			// to the view's right edge; a width of 400, padding of 10 and icon of 60 give 330 to
			// 400.
			int left = getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width();
			if (event.getX() >= left && event.getX() <= getWidth()) {
				setText("");
				// Consuming the event keeps the base class from also handling this release.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}

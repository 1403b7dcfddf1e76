/*
 * Wraps a single label styled with TipStyle, padded by dip2px of 23 on every side, over a
 * background color. The text comes from either a string resource or a plain string. The optional
 * left drawable and the visibility both act on that label.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DensityUtil;

public class TipView extends LinearLayout {

	private TextView textView;

	public TipView(Context context) {
		super(context);
	}

	public TipView(Context context, int tip) {
		super(context);
		initView(context, context.getResources().getString(tip));
	}

	public TipView(Context context, String tip) {
		super(context);
		initView(context, tip);
	}

	private void initView(Context context, String tip) {
		textView = new TextView(context);
		textView.setTextAppearance(context, R.style.TipStyle);
		int padding = DensityUtil.dip2px(context, 23);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText(tip);
		addView(textView);
		setBackgroundResource(R.color.bg_coclor);
	}

	public void setLeftDrawable(int id) {
		textView.setCompoundDrawablesWithIntrinsicBounds(getResources()
				.getDrawable(id), null, null, null);
	}

	/**
	 * Only the label is hidden or shown; the LinearLayout itself keeps its visibility and
	 * background.
	 */
	@Override
	public void setVisibility(int visibility) {
		textView.setVisibility(visibility);
	}
}

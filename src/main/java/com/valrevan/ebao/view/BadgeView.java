/*
 * Badge text view that wraps its target. The target is removed from its parent, and a FrameLayout
 * takes its place at the same index with the same layout params. The FrameLayout holds the target
 * at full size with the badge on top, aligned by gravity. Visibility changes only through show and
 * hide, and the color through a shared GradientDrawable.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：挂在目标 View 上的小圆角文字。
 * 构造时把目标 View 放进一个 FrameLayout（占用目标原来的位置和布局参数），角标叠在其上，初始隐藏。
 * 位置：1 左上，2 右上，3 左下，4 右下，5 居中。
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private int badgePosition = POSITION_TOP_RIGHT;
	private GradientDrawable background;

	public BadgeView(Context context, View target) {
		super(context);
		// Horizontal padding of 5 dp, vertical padding of 1 dp and a corner radius of 8 dp, all
		// scaled by density.
		float density = getResources().getDisplayMetrics().density;
		int padH = (int) (5 * density + 0.5f);
		int padV = (int) (1 * density + 0.5f);
		setPadding(padH, padV, padH, padV);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		background = new GradientDrawable();
		background.setCornerRadius(8 * density);
		background.setColor(Color.RED);
		setBackgroundDrawable(background);
		setVisibility(View.GONE);
		applyTo(target);
	}

	private void applyTo(View target) {
		// A target that is null or not inside a ViewGroup gets no wrapper, so the badge stays
		// unattached and never displays.
		if (target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) target.getParent();
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		int index = group.indexOfChild(target);
		group.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		// Inserted at the target's old index with its old params, so sibling order and sizing stay
		// as they were.
		group.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		container.addView(this, makeParams());
	}

	private FrameLayout.LayoutParams makeParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Unknown values fall to the default branch, which is top right, the same as position 2.
		switch (badgePosition) {
			case POSITION_TOP_LEFT:
				lp.gravity = Gravity.LEFT | Gravity.TOP;
				break;
			case POSITION_BOTTOM_LEFT:
				lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
				break;
			case POSITION_BOTTOM_RIGHT:
				lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
				break;
			case POSITION_CENTER:
				lp.gravity = Gravity.CENTER;
				break;
			default:
				lp.gravity = Gravity.RIGHT | Gravity.TOP;
				break;
		}
		return lp;
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		// When the badge is attached, the new gravity applies at once; an unattached badge only
		// stores it.
		if (getParent() != null) {
			setLayoutParams(makeParams());
		}
	}

	public void setBadgeBackgroundColor(int color) {
		// Recolors the shared drawable in place and redraws the view.
		background.setColor(color);
		invalidate();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}

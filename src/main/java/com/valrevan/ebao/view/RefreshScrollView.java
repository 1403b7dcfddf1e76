/*
 * Wraps the given content in a vertical LinearLayout under a hidden header. It watches touches in
 * dispatchTouchEvent without consuming them, so normal scrolling goes on. A pull counts only when
 * the press starts while the view is scrolled to the top. Dragging down past 60 dp shows the
 * release text, and lifting there marks the view as refreshing and calls onRefresh. The header
 * keeps the refreshing text until stopRefresh, and moves are ignored while refreshing.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新的 ScrollView：setupContainer 放入内容（立即加入），在顶部下拉并松开时调用 onRefresh，
 * 刷新期间顶部显示“正在刷新...”，stopRefresh 后收起。
 */
public class RefreshScrollView extends ScrollView {

	public interface OnRefreshScrollViewListener {
		void onRefresh();
	}

	private LinearLayout container;
	private TextView headerText;
	private OnRefreshScrollViewListener listener;
	private boolean isRefreshing;
	private boolean isPulling;
	private float downY = -1;
	private int pullDistance;

	public RefreshScrollView(Context context) {
		super(context);
	}

	public RefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 放入内容 View，带一个刷新提示头部 */
	public void setupContainer(Context context, View content) {
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (12 * density + 0.5f);
		// Pull threshold in pixels; for example, 60 dp at density 3 is 180.
		pullDistance = (int) (60 * density + 0.5f);
		// A ScrollView holds one child, so any earlier container is cleared first.
		removeAllViews();
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		headerText = new TextView(context);
		headerText.setPadding(pad, pad, pad, pad);
		headerText.setGravity(Gravity.CENTER);
		headerText.setTextColor(Color.GRAY);
		headerText.setVisibility(View.GONE);
		container.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnRefreshScrollViewListener(OnRefreshScrollViewListener listener) {
		this.listener = listener;
	}

	/** 刷新结束，收起头部 */
	public void stopRefresh() {
		isRefreshing = false;
		updateHeader();
	}

	private void updateHeader() {
		// Does nothing until setupContainer has run.
		if (headerText == null) {
			return;
		}
		if (isRefreshing) {
			headerText.setText("正在刷新...");
			headerText.setVisibility(View.VISIBLE);
		} else if (isPulling) {
			headerText.setText("松开刷新");
			headerText.setVisibility(View.VISIBLE);
		} else {
			headerText.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// -1 marks a gesture that began below the top, which can never trigger a refresh.
				downY = getScrollY() == 0 ? ev.getY() : -1;
				isPulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && !isRefreshing) {
					// Re-checked on every move, so dragging back above the threshold hides the
					// prompt again.
					boolean pulled = ev.getY() - downY > pullDistance;
					if (pulled != isPulling) {
						isPulling = pulled;
						updateHeader();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture resets the pull state but never refreshes. Without a
				// listener, a release only hides the header.
				boolean release = isPulling && ev.getAction() == MotionEvent.ACTION_UP;
				isPulling = false;
				downY = -1;
				if (release && listener != null) {
					isRefreshing = true;
					updateHeader();
					listener.onRefresh();
				} else {
					updateHeader();
				}
				break;
			default:
				break;
		}
		// The event is passed on so the ScrollView still scrolls and children still get touches.
		return super.dispatchTouchEvent(ev);
	}
}

/*
 * Turns a ListView into a pull-to-refresh, load-more list by driving the text of one header row
 * and one footer row. Four flags control it: refreshing, loading, load-full and has-result. Touch
 * events measure a downward drag that starts at the top, and coming to rest at the bottom triggers
 * a load. The caller must call onRefreshComplete or onLoadComplete to clear the busy flags, since
 * nothing else in this class resets them.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 列表总有一个头部行（位置 0，调用方的位置要减 1）；setHeaderVisible(false) 只隐藏其内容。
 * 头部下拉（或点击）调用 onRefresh；滚到底部（或点击底部“加载更多”）且还可能有更多数据时调用 onLoad。
 * setResultSize 传入本次得到的条数：少于每页条数表示已全部加载。
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	private static final String TEXT_PULL = "下拉刷新";
	private static final String TEXT_RELEASE = "松开刷新";
	private static final String TEXT_REFRESHING = "正在刷新...";
	private static final String TEXT_MORE = "加载更多";
	private static final String TEXT_LOADING = "正在加载...";
	private static final String TEXT_FULL = "已加载全部";

	private LinearLayout header;
	private TextView headerText;
	private TextView footer;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;

	private boolean headerVisible = true;
	private boolean isRefreshing;
	private boolean isLoading;
	private boolean isLoadFull;
	private boolean hasResult = true;
	/**
	 * Page size used by setResultSize; a result of exactly 10 keeps load-more enabled.
	 */
	private int pageSize = 10;

	/**
	 * downY stays -1 when the gesture did not start with the first row visible, which turns pull
	 * tracking off for that gesture.
	 */
	private float downY = -1;
	private boolean isPulling;
	/**
	 * Drag threshold in pixels, set in init as 60 dp scaled by density.
	 */
	private int pullDistance;

	public AutoListView(Context context) {
		super(context);
		init(context);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (12 * density + 0.5f);
		pullDistance = (int) (60 * density + 0.5f);

		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setPadding(pad, pad, pad, pad);
		headerText.setGravity(Gravity.CENTER);
		headerText.setTextColor(Color.GRAY);
		headerText.setText(TEXT_PULL);
		headerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startRefresh();
			}
		});
		header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Added as non-selectable, so taps on the row are not item clicks; only headerText's own
		// listener starts a refresh.
		addHeaderView(header, null, false);

		footer = new TextView(context);
		footer.setPadding(pad, pad, pad, pad);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.GRAY);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoad();
			}
		});
		addFooterView(footer, null, false);

		// The list listens to its own scrolling, so a caller that replaces the scroll listener
		// stops load-on-bottom.
		setOnScrollListener(this);
		updateHeader();
		updateFooter();
	}

	/** 头部内容是否显示（头部行始终存在） */
	public void setHeaderVisible(boolean visible) {
		headerVisible = visible;
		updateHeader();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
		updateHeader();
	}

	public void setOnLoadListener(OnLoadListener listener) {
		onLoadListener = listener;
		updateFooter();
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 本次加载得到的条数：0 为无数据，少于每页条数为已全部加载，否则还可加载更多
	 */
	public void setResultSize(int resultSize) {
		// With page size 10, a result of 0 hides the footer, 7 shows that all data is loaded and
		// blocks further loads, and 10 keeps load-more available.
		hasResult = resultSize > 0;
		isLoadFull = resultSize < pageSize;
		updateFooter();
	}

	/** 加载更多结束 */
	public void onLoadComplete() {
		// Only clears the busy flag; whether more data remains comes from setResultSize.
		isLoading = false;
		updateFooter();
	}

	/** 刷新结束 */
	public void onRefreshComplete() {
		isRefreshing = false;
		updateHeader();
	}

	private void startRefresh() {
		// Ignored while a refresh is running, while the header is hidden, or when there is no
		// listener, so repeated pulls or taps fire onRefresh once per cycle.
		if (isRefreshing || !headerVisible || onRefreshListener == null) {
			return;
		}
		isRefreshing = true;
		updateHeader();
		onRefreshListener.onRefresh();
	}

	private void startLoad() {
		// These guards stop onLoad from firing twice before onLoadComplete, and stop it entirely
		// after a short page.
		if (isLoading || isLoadFull || onLoadListener == null) {
			return;
		}
		isLoading = true;
		updateFooter();
		onLoadListener.onLoad();
	}

	private void updateHeader() {
		// The text shows only when headerVisible is true and a listener is set; its wording is
		// updated even while it is hidden.
		boolean show = headerVisible && onRefreshListener != null;
		headerText.setVisibility(show ? View.VISIBLE : View.GONE);
		if (isRefreshing) {
			headerText.setText(TEXT_REFRESHING);
		} else if (isPulling) {
			headerText.setText(TEXT_RELEASE);
		} else {
			headerText.setText(TEXT_PULL);
		}
	}

	private void updateFooter() {
		// No listener or an empty last result hides the footer, which also removes the tap path to
		// startLoad.
		if (onLoadListener == null || !hasResult) {
			footer.setVisibility(View.GONE);
			return;
		}
		footer.setVisibility(View.VISIBLE);
		if (isLoading) {
			footer.setText(TEXT_LOADING);
		} else if (isLoadFull) {
			footer.setText(TEXT_FULL);
		} else {
			footer.setText(TEXT_MORE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Pull tracking starts only if the first visible position is 0, which is the
				// header row.
				downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				isPulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Ignored during a refresh; the header text is updated only when the drag crosses
				// the threshold, in either direction.
				if (downY >= 0 && !isRefreshing) {
					// Example at density 2: the threshold is 120 px, so a 130 px drag shows the
					// release text and dropping back to 100 px reverts it.
					boolean pulled = ev.getY() - downY > pullDistance;
					if (pulled != isPulling) {
						isPulling = pulled;
						updateHeader();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Cancel resets the header without refreshing; only lifting the finger past the
				// threshold starts a refresh.
				boolean release = isPulling && ev.getAction() == MotionEvent.ACTION_UP;
				isPulling = false;
				downY = -1;
				updateHeader();
				if (release) {
					startRefresh();
				}
				break;
			default:
				break;
		}
		// Every event still goes on to ListView, so normal scrolling continues during a pull.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires when scrolling comes to rest with the last position showing. The adapter count
		// includes the header and footer, so the footer row must be in view.
		if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
				&& getLastVisiblePosition() >= getAdapter().getCount() - 1) {
			startLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

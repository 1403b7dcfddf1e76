/*
 * Builds a panel of groups, each a title over a three-column grid of options. The groups sit in a
 * ScrollView whose height LimitedFrame caps at half the screen, with reset and complete buttons
 * below. Each group has its own GroupAdapter, which keeps one selected position starting at 0, so
 * a non-empty group always shows one highlighted option. An option click updates that adapter,
 * then reports index, group position, option position and item. The buttons only forward to the
 * listener.
 */
package com.valrevan.ebao.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrevan.ebao.view.NoScrollGridView;
import com.valrevan.ebao.view.filter.inter.OnClickFilterDoubleItem;
import com.valrevan.ebao.view.filter.obj.DoubleFilterObj;
import com.valrevan.ebao.view.filter.obj.SingleFilterObj;

import java.util.ArrayList;

/**
 * 分组多选筛选：每组一个标题和一格格的选项（每组单选，默认第一项），底部“重置”“完成”。
 * 点选项回调 onClickFilterDoubleItem(index, 组位置, 项位置, 项)；“重置”回调 onClickReset，“完成”回调 onClickComplete。
 * clickReset 只把各组选回第一项，不回调（调用方在 onClickReset 中调用它）。
 */
public class FilterDoubleListView extends LinearLayout {
	private static final int COLOR_NORMAL = Color.parseColor("#484747");
	private static final int COLOR_SELECTED = Color.parseColor("#009eef");

	private Context mContext;
	private LinearLayout mGroupLayout;
	private OnClickFilterDoubleItem mListener;
	/**
	 * Passed back unchanged on each option click; 0 until setIndex is called.
	 */
	private int index;
	private ArrayList<DoubleFilterObj> mGroups = new ArrayList<DoubleFilterObj>();
	/**
	 * One adapter per group, in the same order as the grids in mGroupLayout, so clickReset reaches
	 * every group.
	 */
	private ArrayList<GroupAdapter> mAdapters = new ArrayList<GroupAdapter>();

	public FilterDoubleListView(Context context) {
		super(context);
		mContext = context;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		ScrollView scrollView = new ScrollView(context);
		mGroupLayout = new LinearLayout(context);
		mGroupLayout.setOrientation(VERTICAL);
		scrollView.addView(mGroupLayout, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
				ScrollView.LayoutParams.WRAP_CONTENT));
		// Half the screen height in pixels, read once at construction.
		int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
		addView(new LimitedFrame(context, scrollView, maxHeight), new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(HORIZONTAL);
		TextView resetTv = makeButton("重置", COLOR_NORMAL);
		TextView completeTv = makeButton("完成", Color.WHITE);
		completeTv.setBackgroundColor(COLOR_SELECTED);
		resetTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Null-checked because the buttons respond to clicks before
				// setOnClickFilterDoubleListItem is called.
				if (mListener != null) {
					mListener.onClickReset();
				}
			}
		});
		completeTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClickComplete();
				}
			}
		});
		buttons.addView(resetTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(completeTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private int dp(float value) {
		return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	private TextView makeButton(String text, int color) {
		TextView tv = new TextView(mContext);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(16);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, dp(12), 0, dp(12));
		return tv;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setOnClickFilterDoubleListItem(OnClickFilterDoubleItem l) {
		mListener = l;
	}

	/** 设置各组数据（复制一份，调用方之后改动自己的列表不影响显示） */
	public void setDoubleFilterData(ArrayList<DoubleFilterObj> data) {
		mGroups = new ArrayList<DoubleFilterObj>();
		if (data != null) {
			mGroups.addAll(data);
		}
		// Rebuilds every group from scratch, which drops earlier selections; each new adapter
		// starts at position 0.
		mGroupLayout.removeAllViews();
		mAdapters.clear();
		for (int i = 0; i < mGroups.size(); i++) {
			// Final copy so each click listener reports the group it was built for.
			final int groupPosition = i;
			DoubleFilterObj group = mGroups.get(i);
			TextView title = new TextView(mContext);
			title.setText(group.getName());
			title.setTextColor(COLOR_NORMAL);
			title.setTextSize(15);
			title.setPadding(dp(12), dp(10), dp(12), dp(4));
			mGroupLayout.addView(title);

			// NoScrollGridView reports its full height, so the outer ScrollView does the scrolling
			// across all groups.
			NoScrollGridView gridView = new NoScrollGridView(mContext);
			gridView.setNumColumns(3);
			gridView.setHorizontalSpacing(dp(8));
			gridView.setVerticalSpacing(dp(8));
			gridView.setPadding(dp(12), dp(4), dp(12), dp(8));
			final GroupAdapter adapter = new GroupAdapter(group.getChildren());
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The grid is redrawn with the new highlight before the listener hears of the
					// click.
					adapter.setSelected(position);
					if (mListener != null) {
						mListener.onClickFilterDoubleItem(index, groupPosition, position, adapter.getItem(position));
					}
				}
			});
			mAdapters.add(adapter);
			mGroupLayout.addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/** 各组选回第一项（不回调监听器） */
	public void clickReset() {
		// Selection goes back to 0 even in an empty group, where nothing is then highlighted.
		for (GroupAdapter adapter : mAdapters) {
			adapter.setSelected(0);
		}
	}

	/** 限制最大高度的容器 */
	private static class LimitedFrame extends android.widget.FrameLayout {
		private int maxHeight;

		LimitedFrame(Context context, View child, int maxHeight) {
			super(context);
			this.maxHeight = maxHeight;
			addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int size = MeasureSpec.getSize(heightMeasureSpec);
			// With no height limit from the parent, the cap is maxHeight alone; otherwise it is
			// the smaller of the two. Example: if the parent allows 1200 px and maxHeight is 960,
			// the child is measured AT_MOST 960.
			int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxHeight
					: Math.min(size, maxHeight);
			// AT_MOST lets short content stay short, while long content is held to the cap and
			// scrolls inside the ScrollView.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
		}
	}

	private class GroupAdapter extends BaseAdapter {
		private ArrayList<SingleFilterObj> items = new ArrayList<SingleFilterObj>();
		/**
		 * Starts at 0, so the first option is highlighted before any click.
		 */
		private int selected = 0;

		/**
		 * Copies the children so later edits to the group's list do not change the grid without a
		 * notify.
		 */
		GroupAdapter(ArrayList<SingleFilterObj> children) {
			if (children != null) {
				items.addAll(children);
			}
		}

		void setSelected(int position) {
			selected = position;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public SingleFilterObj getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv;
			// Recycled rows are reused as they are; only new TextViews get the fixed style. Text
			// and colors are set on every call because a reused row still carries the previous
			// item's state.
			if (convertView instanceof TextView) {
				tv = (TextView) convertView;
			} else {
				tv = new TextView(mContext);
				tv.setGravity(Gravity.CENTER);
				tv.setSingleLine(true);
				tv.setTextSize(13);
				tv.setPadding(dp(4), dp(6), dp(4), dp(6));
				tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
			}
			tv.setText(items.get(position).getName());
			boolean isSelected = position == selected;
			// A new drawable each call, so each row gets its own border color.
			GradientDrawable bg = new GradientDrawable();
			bg.setCornerRadius(dp(3));
			bg.setStroke(dp(1), isSelected ? COLOR_SELECTED : Color.LTGRAY);
			bg.setColor(Color.WHITE);
			tv.setBackgroundDrawable(bg);
			tv.setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
			return tv;
		}
	}
}

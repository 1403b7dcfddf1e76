/*
 * Adapter for a one-column list of SingleFilterObj names. The row at selectPosition is drawn in
 * the selected color and the others in the normal color. setData and setSelectPosition each
 * refresh the list. The selection is a bare position and is not cleared when the data changes.
 */
package com.valrevan.ebao.view.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.view.filter.obj.SingleFilterObj;

import java.util.ArrayList;

/**
 * 单列筛选列表的适配器，选中行以蓝色文字显示
 */
public class FilterSingleListAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SingleFilterObj> mData = new ArrayList<SingleFilterObj>();
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectPosition = -1;

	public FilterSingleListAdapter(Context context) {
		this.mContext = context;
	}

	public void setData(ArrayList<SingleFilterObj> data) {
		// A new list each time, so the caller's list can change without affecting the rows until
		// the next setData.
		mData = new ArrayList<SingleFilterObj>();
		if (data != null) {
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setSelectPosition(int position) {
		selectPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public SingleFilterObj getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		if (convertView instanceof TextView) {
			tv = (TextView) convertView;
		} else {
			tv = new TextView(mContext);
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density + 0.5f);
			tv.setPadding(pad, pad, pad, pad);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setTextSize(15);
			tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		tv.setText(mData.get(position).getName());
		// The color is set on every bind because a recycled row keeps its old color.
		tv.setTextColor(position == selectPosition ? Color.parseColor("#009eef") : Color.parseColor("#484747"));
		return tv;
	}
}

/*
 * Lists the items of a yearly cost statistic, one row each with a coloured icon, the item name,
 * its fee and its share as a percentage. Rows are inflated once and their views cached through a
 * ViewHolder tag, then rebound for each position. setData swaps in a new list and refreshes the
 * view at once.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao123.std.statistics.dto.YearStatDTO.StatItem;

import java.util.ArrayList;
import java.util.List;

public class CostCountAdapter extends BaseAdapter {
	private List<StatItem> mList = new ArrayList<StatItem>();

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Row icons are picked by position and repeat after five, like the chart's slice colours.
	 */
	private Integer[] icons = { R.drawable.convinent_pic_orange, R.drawable.convinent_pic_blue,
			R.drawable.convinent_pic_red, R.drawable.convinent_pic_green, R.drawable.convinent_pic_yellow };

	public CostCountAdapter(Context context, List<StatItem> list) {
		mContext = context;
		// The list is kept by reference and must not be null, since getCount calls size on it.
		mList = list;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<StatItem> dataList) {
		// Assigns the new list rather than copying it, then notifies so the view redraws.
		mList = dataList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		StatItem statItem = mList.get(i);
		if (view == null) {
			view = mInflater.inflate(R.layout.item_cost_count, null);
			holder = new ViewHolder();
			holder.cost_item_name = (TextView) view.findViewById(R.id.cost_item_name);
			holder.cost_item_fee = (TextView) view.findViewById(R.id.cost_item_fee);
			holder.cost_item_percent = (TextView) view.findViewById(R.id.cost_item_percent);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The icon is set on every bind so recycled rows get their own; position 6, for example,
		// uses index 6 % 5 = 1, the blue icon.
		holder.cost_item_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(icons[i % icons.length]),
				null, null, null);
		holder.cost_item_name.setText(statItem.getItem_name());
		holder.cost_item_fee.setText(NumberUtils.doubleFormat2(statItem.getFee()));
		// The percent string holds a fraction: "0.25" parses to 0.25, times 100 gives 25.0, shown
		// as "25.0%". A non-numeric string makes parseFloat throw.
		holder.cost_item_percent.setText(Float
				.parseFloat(statItem.getPercent()) * 100 + "%");
		return view;
	}

	class ViewHolder {
		private TextView cost_item_name;
		private TextView cost_item_fee;
		private TextView cost_item_percent;
	}

}

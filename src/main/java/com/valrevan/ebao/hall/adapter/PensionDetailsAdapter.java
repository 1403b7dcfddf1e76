/*
 * Shows monthly pension detail rows followed by one total row. setData copies the dto's detail
 * list, appends an empty placeholder entry and keeps the dto itself in bean. getView treats the
 * last position as the total row: it writes a fixed label and bean's sum_money in the highlight
 * colour. Every other row is written from its entry in the normal colour.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao123.std.pension.dto.PensionDetDTO;

import java.util.ArrayList;
import java.util.List;

public class PensionDetailsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	private List<PensionDetDTO.PensionDet> listDate = new ArrayList<PensionDetDTO.PensionDet>();
	/**
	 * Holds the dto from the last setData; only the total row reads it, for sum_money.
	 */
	private PensionDetDTO bean = new PensionDetDTO();

	public PensionDetailsAdapter(Context context) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Copies the dto's list and appends one empty entry for the total; the dto's own list stays as
	 * it is.
	 */
	public void setData(PensionDetDTO dto) {
		// An empty det_list still gives one row, the total.
		this.bean = dto;
		listDate.clear();
		listDate.addAll(dto.getDet_list());
		// 末尾追加一项用于显示合计
		PensionDetDTO.PensionDet pensionDet = new PensionDetDTO.PensionDet();
		listDate.add(pensionDet);
		notifyDataSetChanged();

	}

	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder mViewHolder;

		if (view == null) {
			view = mInflater.inflate(R.layout.item_pensionquery_details, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tvYear = (TextView) view.findViewById(R.id.tv_year);
			mViewHolder.tvAmount = (TextView) view.findViewById(R.id.tv_amount);
			mViewHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		// The colour is set on all three views in every call because rows are reused; otherwise a
		// former total row would keep the highlight colour.
		int color = 0;
		// With three detail entries listDate has 4 items, so position 3 is the total row and
		// positions 0 to 2 are details.
		if (position == listDate.size() - 1) {
			color = mContext.getResources().getColor(R.color.type_selected);
			mViewHolder.tvType.setText("共计：");
			mViewHolder.tvYear.setText("");
			mViewHolder.tvAmount.setText(NumberUtils.doubleFormat2(bean
					.getSum_money()));
		} else {
			color = mContext.getResources().getColor(R.color.color_black_484747);
			// getItem returns Object, hence the cast; the placeholder at the last position is
			// never read here.
			PensionDetDTO.PensionDet info = (PensionDetDTO.PensionDet) getItem(position);
			mViewHolder.tvYear.setText(DateUtils.formatDate(info.getMonth(),
					"yyyy-MM"));
			mViewHolder.tvAmount
					.setText(NumberUtils.doubleFormat2(info.getMoney()));
			mViewHolder.tvType.setText(info.getType());
		}

		mViewHolder.tvYear.setTextColor(color);
		mViewHolder.tvAmount.setTextColor(color);
		mViewHolder.tvType.setTextColor(color);
		return view;
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return listDate.get(position);
	}

	public int getCount() {
		return listDate.size();
	}

	class ViewHolder {
		TextView tvType;
		TextView tvYear;
		TextView tvAmount;
	}
}

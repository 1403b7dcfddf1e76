/*
 * Lists pension payments by month with their amounts. setListData swaps in the dto's pension list
 * and redraws. getView formats each entry's month and money, and tags the row view with the raw
 * month under the pension_month key.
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
import com.valrevan.ebao123.std.pension.dto.PensionListDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 养老金
 * 
 */
public class PensionListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	private List<PensionListDTO.Pension> listDate = new ArrayList<PensionListDTO.Pension>();

	public PensionListAdapter(Context context,PensionListDTO dto) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * clear() runs on the list held before the swap; after an earlier call that is the earlier
	 * dto's own pension list. The new list is then held by reference, not copied.
	 */
	public void setListData(PensionListDTO pension) {
		listDate.clear();
		listDate = pension.getPension_list();
		this.notifyDataSetChanged();

	}

	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder mViewHolder;

		if (view == null) {
			view = mInflater.inflate(R.layout.item_pensionquery, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tvYear = (TextView) view.findViewById(R.id.tv_year);
			mViewHolder.tvAmount= (TextView) view.findViewById(R.id.tv_amount);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}

		// getItem returns Object, so the entry is cast back to a Pension.
		PensionListDTO.Pension info= (PensionListDTO.Pension) getItem(position);
		mViewHolder.tvYear.setText(DateUtils.formatToString(info.getMonth()));
		mViewHolder.tvAmount.setText(NumberUtils.doubleFormat2(info.getMoney()));
		// A keyed tag is stored apart from the untagged ViewHolder, so both survive; the raw month
		// stays readable from the row view for code that handles the row.
		view.setTag(R.id.pension_month,info.getMonth());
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
		TextView tvAmount;
		TextView tvYear;
	}
}

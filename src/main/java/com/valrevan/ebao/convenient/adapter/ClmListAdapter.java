/*
 * Feeds a list view with one row per settlement record from the caller's list, showing its date,
 * institution and medical type. getView inflates a row layout only for a fresh view, caches its
 * three text views in a ViewHolder kept as the view's tag, and then rebinds them for each
 * position. The list is held by reference and no refresh method exists here, so a caller that
 * changes it must notify the adapter itself.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.personal.common.PersonalUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.clmana.dto.ClmListDTO.ClmDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算清单adapter
 */
public class ClmListAdapter extends BaseAdapter {
	private List<ClmDTO> mList = new ArrayList<ClmDTO>();

	private LayoutInflater mInflater;
	private Context mContext;

	public ClmListAdapter(Context context, List<ClmDTO> list) {
		mContext = context;
		// The passed list replaces the empty default as is, not copied; it must not be null, since
		// getCount calls size on it.
		mList = list;
		mInflater = LayoutInflater.from(mContext);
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
		ClmDTO clmDTO = mList.get(i);
		// Only a fresh row is inflated and searched for its views; a recycled view already carries
		// its holder in its tag.
		if (view == null) {
			view = mInflater.inflate(R.layout.item_select_year, null);
			holder = new ViewHolder();
			holder.select_diagnose_date = (TextView) view.findViewById(R.id.select_diagnose_date);
			holder.select_diagnose_ent = (TextView) view.findViewById(R.id.select_diagnose_ent);
			holder.select_diagnose_type = (TextView) view.findViewById(R.id.select_diagnose_type);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.select_diagnose_date.setText(DateUtils.formatToString(clmDTO.getClm_date()));
		holder.select_diagnose_ent.setText(clmDTO.getEnt());
		// Styling is reapplied on every bind, recycled rows included, before the medical type text
		// is set.
		PersonalUtil.setTreatTpyeStyle(mContext, holder.select_diagnose_type);
		holder.select_diagnose_type.setText(clmDTO.getMed_type());

		return view;
	}

	class ViewHolder {
		TextView select_diagnose_date;
		TextView select_diagnose_ent;
		TextView select_diagnose_type;
	}

}

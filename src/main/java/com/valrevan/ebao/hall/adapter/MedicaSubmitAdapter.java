/*
 * Binds each reimbursement record from a caller-supplied list to a row of six text fields. getView
 * formats the date and the total into a string resource, then scans the record's pay list for two
 * named fee columns. Its medical type and ent are shown as they are. refreshListData swaps in the
 * list and triggers a redraw; until it is called the adapter shows no rows.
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
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;
import com.valrevan.ebao123.std.medbx.dto.MedBxListDTO;

import java.util.ArrayList;
import java.util.List;

public class MedicaSubmitAdapter extends BaseAdapter {
	private Context context;
	private List<MedBxListDTO.MedBx> mList=new ArrayList<MedBxListDTO.MedBx>();
	
	
	public MedicaSubmitAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so the caller's later edits to it appear
	 * on the next redraw.
	 */
	public void refreshListData(List<MedBxListDTO.MedBx> mList){
		this.mList=mList;
		notifyDataSetChanged();
	}	
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MedBxListDTO.MedBx getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates and caches the six views only for a new row; a reused row keeps its ViewHolder
		// in the view tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_medica_submit, null);
			holder = new ViewHolder();
			holder.tvDate=(TextView) convertView.findViewById(R.id.tv_date);
			holder.tvAmount=(TextView) convertView.findViewById(R.id.tv_cost);
			holder.tvSelfpay=(TextView) convertView.findViewById(R.id.tv_pay);
			holder.tvFundpay=(TextView) convertView.findViewById(R.id.tv_fund_pay);
			holder.tvEnt=(TextView) convertView.findViewById(R.id.tv_ent);
			holder.tvMedType=(TextView) convertView.findViewById(R.id.tv_med_type);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		MedBxListDTO.MedBx dto = getItem(position);
		holder.tvDate.setText(DateUtils.formatToString(dto.getDate()));
		// The total comes from all_pay, formatted by doubleFormat2, then substituted into the
		// medical_cost_all format string.
		holder.tvAmount.setText(String.format(context.getResources().getString(R.string.medical_cost_all), NumberUtils.doubleFormat2(dto.getAll_pay())));
		
		// Only entries whose column name is PAY_FA_TOT or PAY_FB_TOT are shown. If several share a
		// name, the last one wins; a missing one leaves its field empty.
		holder.tvSelfpay.setText("");
		// Clearing is needed because a reused row still holds the previous record's amounts;
		// without it a record lacking one of the two columns would show stale text.
		holder.tvFundpay.setText("");
		for (int i = 0; i < dto.getPay_list().size(); i++) {
			ClmPayDTO mClmPayDTO=dto.getPay_list().get(i);
			if ("PAY_FA_TOT".equals(mClmPayDTO.getFee_col_name())) {
				// The shown text is the entry's display name, a colon, and its money formatted by
				// doubleFormat2, e.g. display name D and money m give "D:" plus the formatted m.
				holder.tvSelfpay.setText(mClmPayDTO.getDisp_name()+":"+NumberUtils.doubleFormat2(mClmPayDTO.getMoney()));
			} else if ("PAY_FB_TOT".equals(mClmPayDTO.getFee_col_name())) {
				holder.tvFundpay.setText(mClmPayDTO.getDisp_name()+":"+NumberUtils.doubleFormat2(mClmPayDTO.getMoney()));
			}
		}
		
		holder.tvMedType.setText(dto.getMed_type());
		holder.tvEnt.setText(dto.getEnt());
		return convertView;
	}
	
	class ViewHolder{
		private TextView tvDate;
		private TextView tvAmount;
		private TextView tvSelfpay;
		private TextView tvFundpay;
		private TextView tvEnt;
		private TextView tvMedType;
	}

}

/*
 * Shows the detail rows behind one cost statistic, each with a cost heading, fee, date or stay
 * period and institution. The statistic type and cost name are fixed in the constructor, so every
 * row takes the same branch in getView: type "3" hides the item type badge and the hospital fee
 * block, and the cost name "重症慢病" also swaps the normal block for the chronic block. Rows are
 * inflated once and their views cached in a ViewHolder tag.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.ebao.personal.common.PersonalUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.statistics.dto.YearStatDtlDTO.DtlItem;

import java.util.ArrayList;
import java.util.List;

public class CostRankAdapter extends BaseAdapter {
	private List<DtlItem> mList = new ArrayList<DtlItem>();

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Statistic type; only "3" is handled specially in getView, and it must be non-null because
	 * equals is called on it.
	 */
	private String sta_type;
	/**
	 * Cost category name, used as the row heading and, for type "3", also deciding the heading
	 * text and which block is shown.
	 */
	private String cost_name;

	public CostRankAdapter(Context context, List<DtlItem> list, String sta_type, String cost_name) {
		mContext = context;
		mList = list;
		this.sta_type = sta_type;
		this.cost_name = cost_name;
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
		DtlItem dtlItem = mList.get(i);
		// Both the normal and the chronic views are looked up on every fresh row, so either block
		// can be shown from the same holder.
		if (view == null) {
			view = mInflater.inflate(R.layout.item_cost_rank, null);
			holder = new ViewHolder();
			holder.rank_nomal_lay = (LinearLayout) view.findViewById(R.id.rank_nomal_lay);
			holder.rank_medicine_name = (TextView) view.findViewById(R.id.rank_medicine_name);
			holder.rank_medicine_fee = (TextView) view.findViewById(R.id.rank_medicine_fee);
			holder.rank_cost_date = (TextView) view.findViewById(R.id.rank_cost_date);
			holder.rank_cost_ent = (TextView) view.findViewById(R.id.rank_cost_ent);
			holder.rank_hospitalize_fee = (TextView) view.findViewById(R.id.rank_hospitalize_fee);
			holder.rank_itme_type = (TextView) view.findViewById(R.id.rank_itme_type);
			holder.rank_hospitalize_lay = (RelativeLayout) view.findViewById(R.id.rank_hospitalize_lay);
			holder.rank_cost_disease = (TextView) view.findViewById(R.id.rank_cost_disease);

			holder.rank_chronic_lay = (LinearLayout) view.findViewById(R.id.rank_chronic_lay);
			holder.rank_chronic_name = (TextView) view.findViewById(R.id.rank_chronic_name);
			holder.rank_chronic_fee = (TextView) view.findViewById(R.id.rank_chronic_fee);
			holder.rank_chronic_date = (TextView) view.findViewById(R.id.rank_chronic_date);
			holder.rank_chronic_ent = (TextView) view.findViewById(R.id.rank_chronic_ent);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Type "3" headings read cost_name plus "费用", except pharmacy purchases, which read
		// "药物费用".
		if (sta_type.equals("3")) {
			holder.rank_medicine_name.setText(cost_name + "费用");
			holder.rank_itme_type.setVisibility(View.GONE);
			holder.rank_hospitalize_lay.setVisibility(View.GONE);
			if (cost_name.equals("药店购药")) {
				holder.rank_medicine_name.setText("药物费用");
			}
			// The chronic block is shown and the normal one hidden; because cost_name is the same
			// for every row, a recycled view never needs them switched back.
			if (cost_name.equals("重症慢病")) {
				holder.rank_nomal_lay.setVisibility(View.GONE);
				holder.rank_chronic_lay.setVisibility(View.VISIBLE);
				holder.rank_chronic_name.setText("药物费用");
				holder.rank_chronic_fee.setText(dtlItem.getFee() + "元");
				// Hospital stays ("住院") show the entry and discharge dates joined by "至"; any
				// other type shows the single claim date.
				if(dtlItem.getMed_type_name().equals("住院")){
					holder.rank_chronic_date.setText(DateUtils.formatToString(dtlItem
							.getEntr_date()) + "至" + DateUtils.formatToString(dtlItem
							.getDisch_date()));
				}else{
					holder.rank_chronic_date.setText(DateUtils
							.formatToString(dtlItem
									.getClm_date()));
				}
				holder.rank_chronic_ent.setText(dtlItem.getOrg_name());
				holder.rank_cost_disease.setText(dtlItem.getSd_desc());
			}
		} else {
			// Other statistic types show the item type badge and the total paid; these views stay
			// visible since only type "3" hides them.
			holder.rank_medicine_name.setText(cost_name);
			holder.rank_hospitalize_fee.setText(dtlItem.getPay_tot());
			PersonalUtil.setTreatTpyeStyle(mContext, holder.rank_itme_type);
			holder.rank_itme_type.setText(dtlItem.getMed_type_name());
		}
		// The normal-block fields are filled for every row, even when the chronic block hides
		// them.
		holder.rank_medicine_fee.setText(dtlItem.getFee() + "元");
		if(dtlItem.getMed_type_name().equals("住院")){
			holder.rank_cost_date.setText(DateUtils.formatToString(dtlItem
					.getEntr_date()) + "至" + DateUtils.formatToString(dtlItem
					.getDisch_date()));
		}else{
			holder.rank_cost_date.setText(DateUtils
					.formatToString(dtlItem
							.getClm_date()));
		}
		holder.rank_cost_ent.setText(dtlItem.getOrg_name());
		return view;
	}

	class ViewHolder {

		private TextView rank_medicine_name;
		private TextView rank_itme_type;
		private TextView rank_cost_disease;

		private LinearLayout rank_nomal_lay;
		private TextView rank_medicine_fee;
		private TextView rank_cost_date;
		private TextView rank_cost_ent;
		private TextView rank_hospitalize_fee;
		private RelativeLayout rank_hospitalize_lay;

		private LinearLayout rank_chronic_lay;
		private TextView rank_chronic_name;
		private TextView rank_chronic_fee;
		private TextView rank_chronic_date;
		private TextView rank_chronic_ent;

	}
}

package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao123.std.medacc.dto.AccHisRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 医保账户查询，账户变动明细适配器：每条收支记录为一组（日期、收支类型、金额、结余），
 * 展开后的子项显示资金划转地
 */
public class MedicaAccountAdapter extends BaseExpandableListAdapter {

	private List<AccHisRecord> mList;

	private LayoutInflater inflater;

	public MedicaAccountAdapter(Context context) {
		mList = new ArrayList<AccHisRecord>();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 刷新数据
	 */
	public void refreshListData(List<AccHisRecord> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.item_medica_account_group, null);
			holder.tvDate = (TextView) convertView.findViewById(R.id.date);
			holder.tvType = (TextView) convertView.findViewById(R.id.type);
			holder.tvAmount = (TextView) convertView.findViewById(R.id.amount);
			holder.tvBalance = (TextView) convertView.findViewById(R.id.balance);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		if (isExpanded) {
			holder.arrow.setImageResource(R.drawable.health_icon_arrow_unfold);
		} else {
			holder.arrow.setImageResource(R.drawable.health_icon_arrow_packup);
		}
		AccHisRecord record = mList.get(groupPosition);
		holder.tvDate.setText(StringUtils.replaceDefaultString(DateUtils.formatToString(record.getDate())));
		holder.tvType.setText(StringUtils.replaceDefaultString(record.getType()));
		holder.tvAmount.setText(NumberUtils.doubleFormat2(record.getMoney()));
		// 结余：收入记录不填
		holder.tvBalance.setText(StringUtils.replaceDefaultString(record.getBalance()));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_medica_account_child, null);
		}
		// 资金划转地
		((TextView) convertView.findViewById(R.id.tv_remark))
				.setText(StringUtils.replaceDefaultString(mList.get(groupPosition).getPlace()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		TextView tvDate;
		TextView tvType;
		TextView tvAmount;
		TextView tvBalance;
		ImageView arrow;
	}
}

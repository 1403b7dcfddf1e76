/*
 * Convenience-services page: three top items open the declaration, cost statistics and
 * satisfaction evaluation screens through startActivityForUser, and a list backed by
 * ConvenientAdapter opens the other services with startActivity. The page is inflated and wired
 * only once and kept in the inherited view field. List clicks are routed by an Integer drawable id
 * each row carries as a tag under R.id.comment_view_tag, not by position. The list's height is
 * fixed to the sum of its rows so every row shows at once.
 */
package com.valrevan.ebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.base.BaseFragment;
import com.valrevan.ebao.convenient.activity.CostCountActivity;
import com.valrevan.ebao.convenient.activity.FindAgenciesActivity;
import com.valrevan.ebao.convenient.activity.FindHospitalActivity;
import com.valrevan.ebao.convenient.activity.FindPharmacyActivity;
import com.valrevan.ebao.convenient.activity.MicatListActivity;
import com.valrevan.ebao.convenient.activity.PolicyLawQueryActivity;
import com.valrevan.ebao.convenient.activity.ProblemActivity;
import com.valrevan.ebao.convenient.activity.StatementActivity;
import com.valrevan.ebao.convenient.adapter.ConvenientAdapter;
import com.valrevan.ebao.personal.activity.MineEvaluateActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.FacPeopleTopItemView;

public class ConvenienPeopleFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private FacPeopleTopItemView facpeople_topview1, facpeople_topview2,
			facpeople_topview3;
	private ListView listView;
	private ConvenientAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Later calls return the kept view without inflating or attaching listeners again.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_facpeople, null);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_title.setText(R.string.facilitate_people_title);
			initView();
		}
		return view;
	}

	private void initView() {
		facpeople_topview1 = (FacPeopleTopItemView) view
				.findViewById(R.id.facpeople_topview1);
		facpeople_topview1.setOnClickListener(this);
		facpeople_topview2 = (FacPeopleTopItemView) view
				.findViewById(R.id.facpeople_topview2);
		facpeople_topview2.setOnClickListener(this);
		facpeople_topview3 = (FacPeopleTopItemView) view
				.findViewById(R.id.facpeople_topview3);
		facpeople_topview3.setOnClickListener(this);

		listView = (ListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		adapter = new ConvenientAdapter(mContext);
		// Must follow the adapter's creation because it measures rows through it; it can run
		// before setAdapter since it calls adapter.getView directly.
		setListViewHeight();
		listView.setAdapter(adapter);
	}

	/**
	 * Each row is inflated fresh, measured with an unspecified size, and its height added; divider
	 * heights between rows and 10 extra pixels follow. Example: four rows of 120px with a 2px
	 * divider give 480 + 2 * 3 = 486, and params.height becomes 496. With no rows the divider term
	 * is minus one divider height.
	 */
	public void setListViewHeight() {
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + 10;
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.facpeople_topview1:// 申报
			startActivityForUser(new Intent(mContext, StatementActivity.class));
			break;
		case R.id.facpeople_topview2:// 费用统计
			startActivityForUser(new Intent(mContext, CostCountActivity.class));
			break;
		case R.id.facpeople_topview3:// 满意度评价
			startActivityForUser(new Intent(mContext,
					MineEvaluateActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Unboxing the tag throws if a clicked row has no Integer stored under this key; matching
		// on the drawable id keeps each row's target even if list order changes.
		int flag = (Integer) view.getTag(R.id.comment_view_tag);
		Intent intent = new Intent();
		switch (flag) {
		case R.drawable.convenient_icon_problem:// 问题
			intent.setClass(mContext, ProblemActivity.class);
			break;
		case R.drawable.convenient_icon_guide:// 工作经办指南
			intent.setClass(mContext, PolicyLawQueryActivity.class);
			// Work guide and policy law rows open the same activity and differ only in the
			// INTENT_FLAG extra.
			intent.putExtra(PolicyLawQueryActivity.INTENT_FLAG, PolicyLawQueryActivity.INTENT_WORK_GUIDE);
			break;
		case R.drawable.convenient_icon_regulation:// 政策法规
			intent.setClass(mContext, PolicyLawQueryActivity.class);
			intent.putExtra(PolicyLawQueryActivity.INTENT_FLAG, PolicyLawQueryActivity.INTENT_POLICY_LAW);
			break;
		case R.drawable.convenient_icon_organs:// 查找机构
			intent.setClass(mContext, FindAgenciesActivity.class);
			break;
		case R.drawable.convenient_icon_pharmacy:// 查找药店
			intent.setClass(mContext, FindPharmacyActivity.class);
			break;
		case R.drawable.convenient_icon_hospital:// 查找医院
			intent.setClass(mContext, FindHospitalActivity.class);
			break;
		case R.drawable.convenient_icon_treatment:// 诊疗项目
			intent.setClass(mContext, MicatListActivity.class);
			// Treatment items, drugs and materials share MicatListActivity; the INTENT_FLAG extra
			// selects the catalogue.
			intent.putExtra(MicatListActivity.INTENT_FLAG, MicatListActivity.INTENT_DIAGNOSIS);
			break;
		case R.drawable.convenient_icon_drugs:// 药品目录
			intent.setClass(mContext, MicatListActivity.class);
			intent.putExtra(MicatListActivity.INTENT_FLAG, MicatListActivity.INTENT_DRUGS);
			break;
		case R.drawable.convenient_icon_material:// 诊疗材料目录
			intent.setClass(mContext, MicatListActivity.class);
			intent.putExtra(MicatListActivity.INTENT_FLAG, MicatListActivity.INTENT_MATERIAL);
			break;
		default:
			// Unknown tags leave intent null, so the check below starts nothing.
			intent = null;
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
}

/*
 * Builds the service hall page once and keeps it in the inherited view field for later
 * onCreateView calls. Each grid's listener maps its HallConfig code and the tapped position to a
 * target activity, then launches it with startActivityForUser. The pension query in the retiree
 * grid opens only for users whose retire flag is "1"; other users get a toast instead. Taps that
 * match no case still reach startActivityForUser with a null intent.
 */
package com.valrevan.ebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrevan.ebao.base.BaseFragment;
import com.valrevan.ebao.hall.activity.MedicalAccountQueryActivity;
import com.valrevan.ebao.hall.activity.MedicalSubmitAccountQueryActivity;
import com.valrevan.ebao.hall.activity.OldPensionGetQueryActivity;
import com.valrevan.ebao.hall.activity.ProgressQueryActivity;
import com.valrevan.ebao.hall.activity.TotalBasicInfoActivity;
import com.valrevan.ebao.hall.activity.TotalComplainReportActivity;
import com.valrevan.ebao.hall.activity.TotalMIPaymentQueryActivity;
import com.valrevan.ebao.hall.activity.TotalSICardInfoChangeActivity;
import com.valrevan.ebao.hall.activity.TotalSICardReportLossActivity;
import com.valrevan.ebao.hall.activity.TotalSIPaymentQueryActivity;
import com.valrevan.ebao.hall.adapter.HallShowAdapter;
import com.valrevan.ebao.hall.HallConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.view.NoScrollGridView;

/**
 * Service hall page with three grids. HallConfig's TOTAL, OLD and MEDICAL tag each grid, and the same code
 * is given to the grid's adapter and to its click listener.
 */
public class HallFragment extends BaseFragment {
	private NoScrollGridView nsgTotal, nsgOld, nsgMedical;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Adapters and listeners are attached only on the first inflate, so a kept view is
		// returned unchanged.
		if (null == view) {
			view = inflater.inflate(R.layout.fragment_hall, null);
			((TextView) view.findViewById(R.id.tv_title)).setText("大厅");
			nsgTotal = (NoScrollGridView) view
					.findViewById(R.id.hall_gridview_total);
			nsgOld = (NoScrollGridView) view
					.findViewById(R.id.hall_gridview_old);
			nsgMedical = (NoScrollGridView) view
					.findViewById(R.id.hall_gridview_medical);
			nsgTotal.setAdapter(new HallShowAdapter(mContext, HallConfig.TOTAL));
			nsgOld.setAdapter(new HallShowAdapter(mContext, HallConfig.OLD));
			nsgMedical.setAdapter(new HallShowAdapter(mContext, HallConfig.MEDICAL));
			nsgTotal.setOnItemClickListener(new MyOnItemClickListener(HallConfig.TOTAL));
			nsgOld.setOnItemClickListener(new MyOnItemClickListener(HallConfig.OLD));
			nsgMedical.setOnItemClickListener(new MyOnItemClickListener(HallConfig.MEDICAL));
		}
		return view;
	}

	/**
	 * The mapping is by index only, so the case order here must follow the order of the items the
	 * grid shows for the same code.
	 */
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		/**
		 * HallConfig code of the grid this listener was attached to; it picks which switch runs.
		 */
		private int mTag;

		MyOnItemClickListener(int tag) {
			this.mTag = tag;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Stays null for positions with no case, such as position 7 in the TOTAL grid or
			// position 1 in the OLD grid, and for a non-retiree tapping the pension item.
			Intent intent = null;
			if (mTag == HallConfig.TOTAL) { // 经办服务
				switch (position) {
				case 0: // 基本信息
					intent = new Intent(mContext,
							TotalBasicInfoActivity.class);
					break;
				case 1: // 社保缴费查询
					intent = new Intent(mContext,
							TotalSIPaymentQueryActivity.class);
					break;
				case 2: // 职工医保历史缴费查询
					intent = new Intent(mContext,
							TotalMIPaymentQueryActivity.class);
					break;
				case 3: // 社保卡信息变更申办
					intent = new Intent(mContext,
							TotalSICardInfoChangeActivity.class);
					break;
				case 4: // 社保卡挂失/解挂申办
					intent = new Intent(mContext,
							TotalSICardReportLossActivity.class);
					break;
				case 5: // 办理进度查询
					intent = new Intent(mContext, ProgressQueryActivity.class);
					break;
				case 6: // 投诉举报业务
					intent = new Intent(mContext,
							TotalComplainReportActivity.class);
					break;
				}
			} else if (mTag == HallConfig.OLD) {// 离退休
				switch (position) {
				case 0:// 养老金领取查询
					// Comparing from the literal means a null retire flag shows the toast rather
					// than throwing; getUserDTO itself must not return null here.
					if (!"1".equals(UserHelper.getInstance().getUserDTO()
							.getRetire_flag())) {
						ToastUtils.makeText(mContext, "养老金领取服务窗口仅对离（退）休人员开放");
					} else {
						intent = new Intent(mContext,
								OldPensionGetQueryActivity.class);
					}
					break;
				}
			} else if (mTag == HallConfig.MEDICAL) { // 就医结算
				switch (position) {
				case 0:// 个人账户信息查询
					intent = new Intent(mContext,
							MedicalAccountQueryActivity.class);
					break;
				case 1:// 待提交费用录入
					intent = new Intent(mContext,
							MedicalSubmitAccountQueryActivity.class);
					break;

				}
			}
			// Reached on every tap, including those that left intent null.
			startActivityForUser(intent);
		}
	}
}

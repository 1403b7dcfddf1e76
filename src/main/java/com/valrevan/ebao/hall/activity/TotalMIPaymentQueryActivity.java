/*
 * Shows the user's medical insurance payment records for one year in an expandable list, with a
 * year picker on the title bar. onCreate binds the views and then calls onYearsSelected itself, so
 * the first load takes the same request path as a year chosen in the picker. Each request is keyed
 * by the user's MiId and the chosen year, and asks for Config.PAGE_COUNT_ALL records from offset
 * "0". A successful, non-null reply goes to loadViewData, which moves the picker to the reply's
 * year and shows or hides the list and its header depending on whether any records came back.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.CusMiPaymentAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.pay.dto.MedInsStatDTO;

public class TotalMIPaymentQueryActivity extends BaseActivity implements YearsPicker.OnYearsSelectedListener,View.OnClickListener {
	private ExpandableListView mListView;
	private LinearLayout layout;
	private YearsPicker picker;
	private CusMiPaymentAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mipayment_query);
		initView();
		onYearsSelected("");
	}

	private void initView() {
		tvTitle.setText(R.string.medical_pay_query);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.titlebar_icon_date);
		btnRight.setOnClickListener(this);
		picker = new YearsPicker(this,this);
		
		layout = (LinearLayout) findViewById(R.id.si_detail_index);
		// The header row stays hidden until a reply with at least one record arrives.
		layout.setVisibility(View.GONE);
		mListView = (ExpandableListView) findViewById(R.id.mi_payment_lv);
		mListView.setEmptyView(UIUtils.getEmptyView(mListView, this, "没有获取到相关数据"));
		adapter = new CusMiPaymentAdapter(this);
		mListView.setAdapter(adapter);
	}

	private void loadViewData(MedInsStatDTO obj){
		Toast.makeText(this, "仅测试时使用"+DateUtils.formatToYear(obj.getYear()), Toast.LENGTH_SHORT).show();
		// The picker position is taken from the year in the reply.
		picker.setCurrentYearPosition(obj.getYear());
		if(obj.getColl_stat_list().size() > 0){
			mListView.setVisibility(View.VISIBLE);
			layout.setVisibility(View.VISIBLE);
			adapter.refreshListData(obj.getColl_stat_list());
			mListView.setAdapter(adapter);
		}
		else{
			// With an empty record list, both the list and the header row are hidden.
			mListView.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void finishCallBack(String tag, String code, Object object,String... others) {
		if (SiAccountConfig.GET_MI_STATE_LIST.equals(tag) && CodeConst.SUCCESS.equals(code) && object != null) {
			loadViewData((MedInsStatDTO) object);
		}
	}

	
	@Override
	public void onYearsSelected(String year) {
		ComrequestParams params = SiAccountParamsHelper.getMiStateListParams(UserHelper.getInstance().getUserDTO().getMiId(), year, "0", Config.PAGE_COUNT_ALL);
		CommonSiAccount account = CommonSiAccount.getCommonSiAccount();
		// Each selection adds the listener again before sending; finishCallBack filters replies by
		// tag.
		account.addListener(this);
		account.getMiStateList(params);
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.leftBtn:
			// The picker's popup is dismissed before finishing, so it does not outlive the
			// activity.
			picker.dismissPopupWindow();
			finish();
			break;
		case R.id.rightBtn:
			picker.showPopupWindow(v);
			break;
		}
	}
}

/*
 * Shows one month's social insurance payment detail: the year, the paying organisation and county,
 * and a list of contribution rows. The month comes from the MONTH intent extra, is formatted as
 * yyyyMM and is sent through CommonSiAccount. finishCallBack hands a successful result to
 * loadViewData. Config.WORKER_FLAG switches between two column headers, shows the organisation
 * block and lets the adapter decide whether a tip footer appears.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.CusSiPaymentDetailAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao.view.TipView;
import com.valrevan.ebao123.std.pay.dto.SocInsDetDTO;

public class TotalSIPaymentDetailActivity extends BaseActivity {
	private TextView tvYear, tvCompany, tvAddress, tvEmpty;
	private LinearLayout layoutCompany;
	private LinearLayout mLayoutIndex, mLayoutIndexWorkers;
	private ListView mListView;
	private TipView tipView;
	private CusSiPaymentDetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sipayment_detail);
		initView();
		sendRequest();
	}

	private void initView() {
		tvTitle.setText(R.string.pay_detail);
		tvEmpty = (TextView) findViewById(R.id.empty);
		tvYear = (TextView) findViewById(R.id.tv_year);
		layoutCompany = (LinearLayout) findViewById(R.id.layout_company);
		tvCompany = (TextView) findViewById(R.id.tv_company);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		mListView = (ListView) findViewById(R.id.nsl_si_payment_detail);
		// The tip footer starts hidden and is shown only in worker mode, when the adapter reports
		// hasTip.
		tipView = new TipView(this, R.string.pay_detail_tip);
		tipView.setLeftDrawable(R.drawable.social_icon_pay);
		tipView.setVisibility(View.GONE);
		// Added before setAdapter, which older Android versions require for list footer views.
		mListView.addFooterView(tipView);
		adapter = new CusSiPaymentDetailAdapter(this);
		mListView.setAdapter(adapter);

		mLayoutIndex = (LinearLayout) findViewById(R.id.si_detail_index);
		mLayoutIndexWorkers = (LinearLayout) findViewById(R.id.si_detail_index_workers);
		// Worker mode shows the organisation block and the worker column header; otherwise the
		// plain header is used and the organisation block is hidden.
		if (Config.WORKER_FLAG) {
			layoutCompany.setVisibility(View.VISIBLE);

			mLayoutIndex.setVisibility(View.GONE);
			mLayoutIndexWorkers.setVisibility(View.VISIBLE);

		} else {

			mLayoutIndex.setVisibility(View.VISIBLE);
			mLayoutIndexWorkers.setVisibility(View.GONE);
			layoutCompany.setVisibility(View.GONE);

		}
	}

	private void loadViewData(SocInsDetDTO obj) {
		tvYear.setText(StringUtils.replaceDefaultString(DateUtils
				.formatToYear(obj.getYear())));
		tvCompany.setText(StringUtils.replaceDefaultString(obj
				.getSi_org_name()));
		tvAddress.setText(StringUtils.replaceDefaultString(obj.getCounty()));
		// An empty list keeps the adapter's previous rows and only shows the empty text. The year,
		// organisation and county are filled either way, each passed through replaceDefaultString.
		if (obj.getColl_detail_list().size() > 0) {
			adapter.setData(obj.getColl_detail_list());
			if (Config.WORKER_FLAG) {
				tipView.setVisibility(adapter.hasTip ? View.VISIBLE
						: View.GONE);
			}
			tvEmpty.setVisibility(View.GONE);
		} else {
			tvEmpty.setVisibility(View.VISIBLE);
		}

	}

	private void sendRequest() {

		String month = DateUtils.formatDate(
				getIntent().getStringExtra("MONTH"), "yyyyMM");
		ComrequestParams params = SiAccountParamsHelper.getSiStateListDetailParams(
				UserHelper.getInstance().getUserDTO().getMiId(), month);
		CommonSiAccount account = CommonSiAccount.getCommonSiAccount();
		account.addListener(this);
		account.getSiStateListDetail(params);

	}

	@Override
	public void finishCallBack(String tag, String code, Object obj,
			String... keys) {
		 // The tag is checked first, so responses to other account requests are ignored whatever
		 // their code; a failed detail request leaves the screen in its initial state.
		 if (SiAccountConfig.GET_SI_STATE_LIST_DETAIL.equals(tag)) {
			if (CodeConst.SUCCESS.equals(code)) {
				loadViewData((SocInsDetDTO) obj);
			}
		}

	}
}

/*
 * Shows the payment details of one pension month chosen on the summary screen. initView sets up
 * the list with a tip footer and then sends the request at once, using the "MONTH" extra that
 * OldPensionGetQueryActivity put in the intent. The reply comes back through finishCallBack, and
 * setViewData shows either the detail list or the empty text.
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
import com.valrevan.ebao.hall.adapter.PensionDetailsAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.view.TipView;
import com.valrevan.ebao123.std.pension.dto.PensionDetDTO;

/**
 * <p>
 * Description:养老金领取详情
 */
public class PensionDetailsActivity extends BaseActivity {

    private TextView tvEmpty;
    private LinearLayout layoutContent;
    private ListView listview;
    private PensionDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pensionquery_details);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.pension_query_detail);

        tvEmpty = (TextView) findViewById(R.id.empty);
        layoutContent = (LinearLayout) findViewById(R.id.layout_content);
        listview = (ListView) findViewById(R.id.listview);

        adapter = new PensionDetailsAdapter(this);
        TipView footer = new TipView(this, R.string.pension_tip);
        // The footer is added before setAdapter, the order older Android versions require.
        listview.addFooterView(footer);
        listview.setAdapter(adapter);

        // The request is sent last, once the views that the reply fills are in place.
        sendRequest();
    }

    private void setViewData(PensionDetDTO obj) {

        // An empty detail list hides the whole content layout and shows the empty text instead;
        // otherwise the adapter receives the whole DTO.
        if (obj.getDet_list().size() < 1) {
            layoutContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            adapter.setData(obj);
        }
    }

    private void sendRequest() {
        // The month string from the intent is reformatted by DateUtils.formatDate to the "yyyyMM"
        // pattern that the detail request is built with.
        String yearMonth = DateUtils.formatDate(getIntent().getStringExtra("MONTH"), "yyyyMM");
        ComrequestParams params1 = SiAccountParamsHelper.getOldPensionDetailParams(UserHelper.getInstance().getUserDTO().getMiId(), yearMonth);
        CommonSiAccount siAccount = CommonSiAccount.getCommonSiAccount();
        siAccount.addListener(this);
        siAccount.getOldPensionDetail(params1);
    }

    @Override
    public void finishCallBack(String callBackTag, String errCode, Object obj, String... extInfo) {
        // Only a success code with a non-null result reaches setViewData; anything else leaves the
        // screen as initialized.
        if (SiAccountConfig.GET_OLD_PENSION_DETAIL.equals(callBackTag)) {
            if (CodeConst.SUCCESS.equals(errCode)) {
                if (null != obj) {
                    PensionDetDTO pension = (PensionDetDTO) obj;
                    setViewData(pension);
                }
            }
        }
    }
}

/*
 * Shows the details of one complaint whose id arrives in the intent extra "id". onCreate binds the
 * views, then posts a GET_COMPLAINT_DETAIL request carrying the current user's id. finishCallBack
 * hands a successful ComplaintDetailDTO to setViewData, which fills the text fields. The
 * complainant's personal block is revealed only for complaints that are not anonymous.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintDetailDTO;

/**
 * 投诉详情
 */
public class ComplainReportDetailActivity extends BaseActivity {
    private TextView tvUserName, tvUserPhone, tvUserId, tvEntName, tvEntMan, tvEntTel, tvEntAddr;
    private TextView tvDate, tvComplainId, tvFactDesc, tvAnmFlag, tvTeamFlag;
    private LinearLayout layoutBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_total_complain_detail);
        // Views are bound before the request is sent, so they exist when the callback fills them.
        initView();
        String bcId = getIntent().getStringExtra("id");
        sendRequest(bcId);
    }

    private void initView() {
        tvTitle.setText("投诉详情");
        layoutBaseInfo = (LinearLayout) findViewById(R.id.layout_base_info);
        tvUserName = (TextView) findViewById(R.id.tv_complain_name);
        tvUserPhone = (TextView) findViewById(R.id.tv_complain_phone);
        tvUserId = (TextView) findViewById(R.id.tv_complain_userid);
        tvEntName = (TextView) findViewById(R.id.tv_complain_entname);
        tvEntMan = (TextView) findViewById(R.id.tv_complain_entman);
        tvEntTel = (TextView) findViewById(R.id.tv_complain_tel);
        tvEntAddr = (TextView) findViewById(R.id.tv_complain_entaddr);
        tvDate = (TextView) findViewById(R.id.tv_complain_date);
        tvComplainId = (TextView) findViewById(R.id.tv_complain_id);
        tvFactDesc = (TextView) findViewById(R.id.tv_complain_factdesc);
        tvAnmFlag = (TextView) findViewById(R.id.tv_complain_anmflag);
        tvTeamFlag = (TextView) findViewById(R.id.tv_complain_teamflag);
    }

    private void sendRequest(String bcId) {
        CommonHandle mCommonHandle = CommonHandle.getCommonHandle();
        ComrequestParams mParams = HandleParamsHelper.getComplaintDetailParams(
                UserHelper.getInstance().getUserDTO().getId(), bcId);
        // The listener is registered before posting so the response reaches finishCallBack; bcId
        // is passed on as read, even when the extra is missing.
        mCommonHandle.addListener(this);
        mCommonHandle.postRequest(mParams, HandleConfig.GET_COMPLAINT_DETAIL);
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        if (HandleConfig.GET_COMPLAINT_DETAIL.equals(tag)) {
            // A non-success code is ignored, leaving the fields as laid out.
            if (CodeConst.SUCCESS.equals(code)) {
                setViewData((ComplaintDetailDTO) obj);
            }
        }
    }

    private void setViewData(ComplaintDetailDTO obj) {
        tvEntName.setText(obj.getEntName());
        tvEntMan.setText(obj.getEntChrgMan());
        tvEntTel.setText(obj.getEntPhone());
        tvEntAddr.setText(obj.getEntAddr());
        tvDate.setText(DateUtils.formatToString(obj.getCdate()));
        // The complaint id field shows the complaint's id from the list.
        tvComplainId.setText(getIntent().getStringExtra("id"));
        tvFactDesc.setText(obj.getFactDesc());
        // Each flag maps "1" to 是 (yes) and any other value, null included, to 否 (no).
        tvAnmFlag.setText("1".equals(obj.getAnmFlag()) ? "是" : "否");
        tvTeamFlag.setText("1".equals(obj.getTeamFlag()) ? "是" : "否");
        // Only an anmFlag of exactly "0" shows the personal block and fills name, id number and
        // phone. "1", null or any other value leaves the block in its layout state.
        if ("0".equals(obj.getAnmFlag())) {
            layoutBaseInfo.setVisibility(View.VISIBLE);
            tvUserName.setText(obj.getpName());
            tvUserId.setText(obj.getpIdNo());
            tvUserPhone.setText(obj.getPhone());
        }
    }
}

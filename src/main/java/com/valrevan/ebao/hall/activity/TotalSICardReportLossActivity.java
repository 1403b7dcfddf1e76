/*
 * Shows the temporary-loss status of the user's social security card and lets the user report it
 * lost. On creation it requests the card state. finishCallBack fills in the holder details and
 * passes the state code to changeViewState, which picks the result text and hides the report
 * button. Reporting goes through CheckPasswordActivity for a result, and onActivityResult then
 * either reloads the state or shows the failure view.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.activity.CheckPasswordActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateDTO;

public class TotalSICardReportLossActivity extends BaseActivity implements View.OnClickListener{
	private Button btnReport;
	private LinearLayout layoutResult;
	private TextView tvName,tvIdNo,tvSiCardNo,tvState,tvTime,tvExplain;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sicard_report);
		initView();
	}
	private void initView() {
		tvTitle.setText("社保卡临时挂失");
		btnReport=(Button)findViewById(R.id.btn_report);
		btnReport.setOnClickListener(this);
		layoutResult=(LinearLayout) findViewById(R.id.layout_report_result);
		layoutResult.setVisibility(View.GONE);
		tvName=(TextView) findViewById(R.id.tv_name);
		tvIdNo=(TextView) findViewById(R.id.tv_idNo);
		tvSiCardNo=(TextView) findViewById(R.id.tv_siCardNo);
		tvState=(TextView) findViewById(R.id.tv_state);
		tvTime=(TextView) findViewById(R.id.tv_time);
		tvExplain=(TextView) findViewById(R.id.tv_explain);
		
		sendReqGetSicardState();
	}
	
	private void sendReqGetSicardState(){
		ComrequestParams mParams = HandleParamsHelper.getSicardStateParams(UserHelper.getInstance().getUserDTO().getMiId());
		// The listener is added here rather than in onCreate, so it is added again on each reload
		// after a successful report.
		CommonHandle.getCommonHandle().addListener(this);
		CommonHandle.getCommonHandle().postRequest(mParams,
				HandleConfig.GET_SICARD_STATE);
	}
	
	@Override
	public void onClick(View v) {
		// The only clickable view is the report button, so every click starts confirmation.
		Intent intent = new Intent(this, CheckPasswordActivity.class);	
		intent.putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_LOST_SICARDID);
     	// Started for a result so that onActivityResult can react; the request code 0 is not
     	// checked there.
     	startActivityForResult(intent, 0);
	}
	
	@Override
	public void finishCallBack(String tag, String code, Object obj,
			String... keys) {
		// Only successful, non-null GET_SICARD_STATE responses update the screen; any other
		// response leaves the screen as it was.
		if (CodeConst.SUCCESS.equals(code)
				&& obj != null
				&& tag.equals(HandleConfig.GET_SICARD_STATE)) {
			setViewData((SiCardStateDTO)obj);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Success reloads the state from the server; RESULT_FIRST_USER, a refused report, shows the
		// failure state "-1"; back/cancel changes nothing.
		switch (resultCode) {
		case RESULT_OK:
			sendReqGetSicardState();
			break;
		case RESULT_FIRST_USER:
			changeViewState("-1");
			break;
		}
	
	}
	
	
	private void setViewData(SiCardStateDTO obj) {
		tvName.setText(obj.getName());
		tvIdNo.setText(obj.getIdNo());
		tvSiCardNo.setText(obj.getSiCardNo());
		tvTime.setText(obj.getUnlockDate());
		changeViewState(obj.getState());
	}
	
	/**
	 * Empty or "1" only hides the result panel and does not bring the report button back. Each of
	 * the other listed codes shows the panel with its status and explanation and hides the button,
	 * and any unlisted code leaves every view unchanged.
	 */
	private void changeViewState(String state){
//		-1--挂失申请失败
//		1--可以挂失
//		2--申请已受理，办理中
//		3--已经挂失
		
		if(TextUtils.isEmpty(state)||state.equals("1")){
			layoutResult.setVisibility(View.GONE);
		}else if(state.equals("2")){
			tvState.setText("挂失已受理，办理中");
			layoutResult.setVisibility(View.VISIBLE);
			btnReport.setVisibility(View.GONE);
			tvExplain.setText("说明：您可以拨打12333咨询社保客服，如急需办理此业务，请前往当地社保办事大厅进行办理。");
		}else if(state.equals("3")){
			tvState.setText("挂失成功");
			btnReport.setVisibility(View.GONE);
			layoutResult.setVisibility(View.VISIBLE);
			tvExplain.setText("说明：请在有效期内尽快到政务中心办事大厅办理新卡申领。");
		}else if(state.equals("-1")){
			tvState.setText("数据提交失败，请稍候再试");
			btnReport.setVisibility(View.GONE);
			layoutResult.setVisibility(View.VISIBLE);
			tvExplain.setText("说明：您可以拨打12333咨询社保客服，也可以去当地社保办事大厅办理此业务。");
		}
	}

}

/*
 * Lets the user edit the contact details on a social security card record and hand the change to
 * password confirmation. On creation the activity registers with CommonHandle and requests the
 * card detail. finishCallBack stores the returned record, fills the five fields and only then
 * enables submit. A banner offers to copy the bound mobile or email into the form when it differs,
 * and the sync button copies one of them per click. Submit validates the edited values and passes
 * a modified copy of the record to CheckPasswordActivity rather than sending it itself.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.util.ValidateUtils;
import com.valrevan.ebao123.std.bussiness.dto.SiCardInfoDTO;

public class TotalSICardInfoChangeActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout layoutSynchronization;
	private Button btSubmit;
	private TextView tvSynchronization;
	private Button btnSynchronization;
	private EditText etMobileNo,etAddr,etPhone,etEmail,etPostcode;
	/**
	 * Null until the GET_SI_DETAIL response arrives. Submit dereferences it, so it stays off
	 * until then.
	 */
	private SiCardInfoDTO mSiCardInfoDTO;
	/**
	 * Spin animation for the sync button, given a linear interpolator in initView so it turns at a
	 * constant rate.
	 */
	private Animation  operatingAnim;
	/**
	 * Bound mobile and email taken from the loaded record; when one is null or empty, checkBind
	 * and the sync button skip it.
	 */
	private String bindPhone,bindEmail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sicardinfo_change);
		// Registered before initView sends the detail request, so finishCallBack is in place when
		// the GET_SI_DETAIL response is dispatched.
		CommonHandle.getCommonHandle().addListener(this);
		initView();
	}
	private void initView() {
		tvTitle.setText(R.string.social_security_card_msg_change);
		btSubmit = (Button) findViewById(R.id.bt_submit);
		btSubmit.setOnClickListener(this);
		btSubmit.setEnabled(false);
		btnSynchronization=(Button)findViewById(R.id.btn_synchronization);
		btnSynchronization.setOnClickListener(this);
		
		operatingAnim= AnimationUtils.loadAnimation(this, R.anim.location_icon_refresh);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		layoutSynchronization=(RelativeLayout) findViewById(R.id.layout_synchronization);
		tvSynchronization=(TextView) findViewById(R.id.tv_synchronization);
		
		etMobileNo=(EditText) findViewById(R.id.et_mobileno);
		etAddr=(EditText) findViewById(R.id.et_house_address);
		etPhone=(EditText) findViewById(R.id.et_telephone);
		etEmail=(EditText) findViewById(R.id.et_email);
		etPostcode=(EditText) findViewById(R.id.et_zip_code);
		
		sendRequestForGetInfo();
	}
	
	
	private void sendRequestForGetInfo() {
		final ComrequestParams mParams = HandleParamsHelper.getSiDetailParams(UserHelper.getInstance().getUserDTO().getMiId());
		CommonHandle.getCommonHandle().postRequest(mParams,
				HandleConfig.GET_SI_DETAIL);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each click syncs one field: the bound mobile if it is set and differs from the trimmed
		// form value, otherwise the bound email. A user whose mobile and email both differ needs
		// two clicks, and the banner switches from mobile to email after the first.
		case R.id.btn_synchronization:
			btnSynchronization.setBackgroundResource(R.drawable.cardchange_synchronism);
			btnSynchronization.startAnimation(operatingAnim);
			if(!TextUtils.isEmpty(bindPhone)&&!bindPhone.equals(etMobileNo.getText().toString().trim())){
				etMobileNo.setText(bindPhone);
			}else{
				etEmail.setText(bindEmail);
			}
			// Refreshes the banner for the new field values; the animation is cleared and the
			// normal background restored within this same click.
			checkBind();
			btnSynchronization.clearAnimation();
			btnSynchronization.setBackgroundResource(R.drawable.cardchange_btn_normal);
			
			break;

		case R.id.bt_submit:
			String strMobile=etMobileNo.getText().toString().trim();
			String strEmail=etEmail.getText().toString().trim();
			String strAddr=etAddr.getText().toString().trim();
			String strPostcode=etPostcode.getText().toString().trim();
			String strPhone=etPhone.getText().toString().trim();
			// The address is cut to its first 15 characters before both the change check and the
			// copy, so a 20-character entry is compared and sent as its first 15.
			if (strAddr.length()>15) {
				strAddr=strAddr.substring(0, 15);
			}
			// The form counts as unchanged only when all five trimmed values equal the stored
			// ones; a null stored value never equals a string, so that field counts as changed.
			if(strMobile.equals(mSiCardInfoDTO.getMobile()) && strEmail.equals(mSiCardInfoDTO.getEmail()) && strAddr.equals(mSiCardInfoDTO.getAddr()) && strPostcode.equals(mSiCardInfoDTO.getPostCode()) && strPhone.equals(mSiCardInfoDTO.getPhone())){
				ToastUtils.makeText(this, "信息未更改");
			}else{
				String toastStr;
				// Checks run in this order and stop at the first failure, which alone is reported:
				// mobile empty, mobile format, email empty, email format, address empty, postcode
				// empty, postcode format, landline format. The landline has no emptiness check, so
				// an empty value passes only if isPhoneNumber accepts it.
				if(TextUtils.isEmpty(strMobile)){
					toastStr="手机号码不能为空";
					ToastUtils.makeText(this, toastStr);
				}else if(!ValidateUtils.isMobile(strMobile)){
					toastStr="请输入正确格式的手机号码！";
					ToastUtils.makeText(this, toastStr);
				}else if(TextUtils.isEmpty(strEmail)){
					toastStr="email不能为空";
					ToastUtils.makeText(this, toastStr);
				}else if(!ValidateUtils.isEmail(strEmail)){
					toastStr="请输入正确格式的电子邮箱！";
					ToastUtils.makeText(this, toastStr);
				}else if(TextUtils.isEmpty(strAddr)){
					toastStr="通讯地址不能为空";
					ToastUtils.makeText(this, toastStr);
				}else if(TextUtils.isEmpty(strPostcode)){
					toastStr="邮政编码不能为空";
					ToastUtils.makeText(this, toastStr);
				}else if(!ValidateUtils.IsPostalcode(strPostcode)){
					toastStr="请输入正确的6位数字邮政编码！";
					ToastUtils.makeText(this, toastStr);
				} else if(!ValidateUtils.isPhoneNumber(strPhone)){
					toastStr="请输入正确的固话号！";
					ToastUtils.makeText(this, toastStr);
				}else{
					// A copy of the loaded record, which stays as loaded if the user then cancels
					// password confirmation.
					SiCardInfoDTO dto=(SiCardInfoDTO) JsonUtil.jsonToBean(JsonUtil.objectToJson(mSiCardInfoDTO), SiCardInfoDTO.class);
					dto.setAddr(strAddr);
					dto.setEmail(strEmail);
					dto.setMobile(strMobile);
					dto.setPhone(strPhone);
					dto.setPostCode(strPostcode);
					Intent intent = new Intent(this, CheckPasswordActivity.class);	
					// Tags the confirmation screen with the card-info-change source and hands it
					// the edited copy; it is started without a request for a result.
					intent.putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_CHANGE_SICARDID);
					intent.putExtra(LoginConfig.EXTRA_OBJ, dto);
			     	startActivity(intent);
				}
			
			}
			
			break;

		default:
			break;
		}
	}

	
	@Override
	public void finishCallBack(String tag, String code, Object obj,
			String... keys) {
		// Only successful responses with a body are handled; failures and other tags leave the
		// form as it is, with submit still disabled if the detail never arrived.
		if (CodeConst.SUCCESS.equals(code)&& obj != null) {
			if (tag.equals(HandleConfig.GET_SI_DETAIL)) {
					mSiCardInfoDTO = (SiCardInfoDTO) obj;
					setViewData();
			}
		}
		
	}
	/**
	 * Fills the form from the loaded record, so anything typed before the response arrives is
	 * overwritten.
	 */
	private void setViewData(){
		etMobileNo.setText(mSiCardInfoDTO.getMobile());
		etAddr.setText(mSiCardInfoDTO.getAddr());
		etPhone.setText(mSiCardInfoDTO.getPhone());
		etEmail.setText(mSiCardInfoDTO.getEmail());
		etPostcode.setText(mSiCardInfoDTO.getPostCode());
		bindPhone=mSiCardInfoDTO.getBindMobile();
		bindEmail=mSiCardInfoDTO.getBindEmail();
		checkBind();
		btSubmit.setEnabled(true);
	}
	
	/**
	 * Shows the sync banner for the mobile first and for the email only if the mobile matches; the
	 * banner hides once neither bound value differs. The mobile is compared trimmed, the email
	 * untrimmed.
	 */
	private void checkBind(){
		if(!TextUtils.isEmpty(bindPhone)&&!etMobileNo.getText().toString().trim().equals(bindPhone)){
			tvSynchronization.setText(String.format(getResources().getString(R.string.social_security_card_bind_mobile), bindPhone));
			layoutSynchronization.setVisibility(View.VISIBLE);
		}else if(!TextUtils.isEmpty(bindEmail)&&!etEmail.getText().toString().equals(bindEmail)){
			tvSynchronization.setText(String.format(getResources().getString(R.string.social_security_card_bind_email), bindEmail));
			layoutSynchronization.setVisibility(View.VISIBLE);
		}else{
			layoutSynchronization.setVisibility(View.GONE);
		}
	}

	
}

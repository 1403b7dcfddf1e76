/*
 * Shows the bound phone number and a single button whose target depends on whether a number
 * exists. onResume re-reads the phone from the cached MyInfoDTO each time the screen appears, so a
 * number bound or changed in a later screen shows on return. onClick then opens either the
 * phone-binding flow or the password check that precedes a change.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.activity.CheckPasswordActivity;
import com.valrevan.ebao.login.activity.CheckPhoneNumberActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

/**
 * 说明 ：手机号界面<br/>
 */
public class ChangPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTvPhone;
	private Button mBtnNext;

	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_number);
		initView();
		setListener();

	}

	@Override
	protected void onResume() {
		super.onResume();

		//获取手机号，若手机号为空，则表示尚未绑定手机号
		MyInfoDTO mUse = UserHelper.getInstance().getMyInfoDTO();
		// When the DTO is null, phoneNumber keeps its value from the previous resume, which is
		// null on the first resume.
		if (mUse != null) {
			phoneNumber = mUse.getPhone_no();
		}
		// An empty number means no phone is bound: the tip is hidden and the button offers binding
		// instead of changing.
		if (TextUtils.isEmpty(phoneNumber)) {
			mTvPhone.setVisibility(View.GONE);
			mTvPhone.setText("你当前还没有绑定手机号");
			mBtnNext.setText(R.string.register_bind_phone_number);
		} else {
			mTvPhone.setVisibility(View.VISIBLE);
			mTvPhone.setText(getString(R.string.change_phone_number) + phoneNumber);
			mBtnNext.setText(R.string.change_bind_phone_number);
		}
	}

	private void setListener() {
		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.btn_change_phone_next:
				// The same phoneNumber test as in onResume picks the flow. Binding goes to
				// CheckPhoneNumberActivity with jump type 7, and changing goes to
				// CheckPasswordActivity with jump type 6.
				if (TextUtils.isEmpty(phoneNumber)) {
					intent = new Intent(this, CheckPhoneNumberActivity.class);
					intent.putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_BIND_PHONE);

				} else {
					intent = new Intent(this, CheckPasswordActivity.class);
					intent.putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_CHANGE_PHONE);
				}

				startActivity(intent);
				break;
			default:
				break;
		}
	}

	private void initView() {
		initTopbar();
		mTvPhone = (TextView) findViewById(R.id.tv_change_phone_tip);
		mBtnNext = (Button) findViewById(R.id.btn_change_phone_next);
		setTitle("手机号");

	}

}

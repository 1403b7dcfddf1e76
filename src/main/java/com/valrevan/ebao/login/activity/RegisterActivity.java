package com.valrevan.ebao.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.User;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.obj.UserRegisterKey;
import com.valrevan.ebao.view.EditTextWithDelete;

/**
 * 注册：验证参保人员信息，然后验证手机号、设置密码
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditTextWithDelete mEditUserName;
	private EditTextWithDelete mEditIdCard;
	private EditTextWithDelete mEditSiCard;
	private EditTextWithDelete mEditSiPwd;
	private Button mBtnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initTopbar();
		setTitle(R.string.register);
		mEditUserName = (EditTextWithDelete) findViewById(R.id.et_register_username);
		mEditIdCard = (EditTextWithDelete) findViewById(R.id.et_register_identify_card);
		mEditSiCard = (EditTextWithDelete) findViewById(R.id.et_register_social_insurance_card);
		mEditSiPwd = (EditTextWithDelete) findViewById(R.id.et_register_social_insurance_pwd);
		mBtnNext = (Button) findViewById(R.id.btn_register_next);
		TextWatcher watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkBtnStatus();
			}
		};
		mEditUserName.addTextChangedListener(watcher);
		mEditIdCard.addTextChangedListener(watcher);
		mEditSiCard.addTextChangedListener(watcher);
		mEditSiPwd.addTextChangedListener(watcher);
		mBtnNext.setOnClickListener(this);
		checkBtnStatus();
	}

	private void checkBtnStatus() {
		mBtnNext.setEnabled(!TextUtils.isEmpty(getText(mEditUserName)) && !TextUtils.isEmpty(getText(mEditIdCard))
				&& !TextUtils.isEmpty(getText(mEditSiCard)) && !TextUtils.isEmpty(getText(mEditSiPwd)));
	}

	private String getText(EditTextWithDelete edit) {
		return edit.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_register_next) {
			// 注册口令：先记下用户名、身份证号、社保卡号，手机号和密码在后面的步骤里补上
			UserRegisterKey mKey = UserHelper.getInstance().getUserRegisterKey();
			mKey.setUser_name(getText(mEditUserName)).setId_no(getText(mEditIdCard)).setSb_no(getText(mEditSiCard));
			User mUser = CommonUser.getCommonUser();
			mUser.addListener(this);
			mUser.siInfoValidate(UserParamsHelper.getSiInfoValidateParams(mKey.getUser_name(), null,
					mKey.getName(), mKey.getId_no(), mKey.getSb_no(), getText(mEditSiPwd)));
		}
	}

	@Override
	public void finishCallBack(String tag, String code, Object obj, String... others) {
		if (UserConfig.SI_INFO_VALIDATE.equals(tag) && CodeConst.SUCCESS.equals(code) && !isFinishing()) {
			Intent intent = new Intent(this, CheckPhoneNumberActivity.class);
			intent.putExtra(LoginConfig.Extra_source, LoginConfig.REGISTER);
			startActivity(intent);
		}
	}
}

package com.valrevan.ebao.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.valrevan.ebao.login.common.PasswordUtil;
import com.valrevan.ebao.personal.activity.ChangPhoneNumberActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.obj.UserRegisterKey;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao.view.EditTextWithDelete;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

/**
 * 验证手机号：注册(2)、登录忘记密码(3)、个人中心忘记密码(4)、修改手机号(6)、绑定手机号(7)。
 * 注册和找回密码验证通过后在本页设置密码(activity_set_password)。
 */
public class CheckPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

	private int FROM_FLAG;

	private EditTextWithDelete mEditPhone;
	private EditTextWithDelete mEditCode;
	private Button mBtnCountDown;
	private Button mBtnNext;

	private EditTextWithDelete mEditPwdOne;
	private EditTextWithDelete mEditPwdTwo;

	/** 已通过短信验证的手机号 */
	private String phone;

	private CountDownTimer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_phonenumber);
		FROM_FLAG = getIntent().getIntExtra(LoginConfig.Extra_source, 0);
		initView();
	}

	private void initView() {
		initTopbar();
		switch (FROM_FLAG) {
		case LoginConfig.REGISTER:
			setTitle(R.string.register);
			break;
		case LoginConfig.PERSIONAL_CHANGE_PHONE:
			setTitle(R.string.change_bind_phone_number);
			break;
		case LoginConfig.PERSIONAL_BIND_PHONE:
			setTitle(R.string.register_bind_phone_number);
			break;
		default:
			setTitle(R.string.find_pwd_phone_number);
			break;
		}
		mEditPhone = (EditTextWithDelete) findViewById(R.id.et_check_phone_number);
		mEditCode = (EditTextWithDelete) findViewById(R.id.et_check_phone_number_code);
		mBtnCountDown = (Button) findViewById(R.id.btn_count_down);
		mBtnNext = (Button) findViewById(R.id.btn_check_phone_next);
		mEditPhone.addTextChangedListener(new BtnWatcher());
		mEditCode.addTextChangedListener(new BtnWatcher());
		mBtnCountDown.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
		checkBtnStatus();
	}

	private class BtnWatcher implements TextWatcher {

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
	}

	private void checkBtnStatus() {
		if (mEditPwdOne != null) {
			mBtnNext.setEnabled(!TextUtils.isEmpty(getText(mEditPwdOne)) && !TextUtils.isEmpty(getText(mEditPwdTwo)));
		} else {
			mBtnNext.setEnabled(!TextUtils.isEmpty(getText(mEditPhone)) && !TextUtils.isEmpty(getText(mEditCode)));
		}
	}

	private String getText(EditTextWithDelete edit) {
		return edit.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_count_down:// 获取验证码
			sendSmsCode();
			break;
		case R.id.btn_check_phone_next:// 下一步
			checkCode();
			break;
		case R.id.btn_setPwd_ensure:// 设置密码
			setPassword();
			break;
		default:
			break;
		}
	}

	private void sendSmsCode() {
		String mPhone = getText(mEditPhone);
		if (TextUtils.isEmpty(mPhone)) {
			UIUtils.showToast(this, R.string.check_phone_tip);
			return;
		}
		String operateType = String.valueOf(FROM_FLAG);
		User mUser = CommonUser.getCommonUser();
		mUser.addListener(this);
		mUser.sendSmsCode(UserParamsHelper.getSendSmsCodeParams(mPhone, operateType), operateType);
	}

	private void checkCode() {
		String mPhone = getText(mEditPhone);
		String mCode = getText(mEditCode);
		User mUser = CommonUser.getCommonUser();
		mUser.addListener(this);
		if (FROM_FLAG == LoginConfig.PERSIONAL_CHANGE_PHONE || FROM_FLAG == LoginConfig.PERSIONAL_BIND_PHONE) {
			UserDTO mDto = UserHelper.getInstance().getUserDTO();
			mUser.bindPhoneNum(UserParamsHelper.getBindPhoneNumParams(mDto == null ? null : mDto.getMiId(), mPhone, mCode));
		} else {
			mUser.validateSmsCode(UserParamsHelper.getValidateSmsCodeParams(mPhone, mCode));
		}
	}

	/**
	 * 短信验证通过后设置密码
	 */
	private void showSetPassword() {
		setContentView(R.layout.activity_set_password);
		initTopbar();
		if (FROM_FLAG == LoginConfig.REGISTER) {
			setTitle(R.string.register_set_password);
		} else {
			setTitle(R.string.reset_password);
		}
		mEditPwdOne = (EditTextWithDelete) findViewById(R.id.et_setPwd_one);
		mEditPwdTwo = (EditTextWithDelete) findViewById(R.id.et_setPwd_two);
		mBtnNext = (Button) findViewById(R.id.btn_setPwd_ensure);
		if (FROM_FLAG == LoginConfig.REGISTER) {
			mBtnNext.setText(R.string.register_finish);
		}
		mEditPwdOne.addTextChangedListener(new BtnWatcher());
		mEditPwdTwo.addTextChangedListener(new BtnWatcher());
		mBtnNext.setOnClickListener(this);
		checkBtnStatus();
	}

	private void setPassword() {
		String pwdOne = getText(mEditPwdOne);
		String pwdTwo = getText(mEditPwdTwo);
		if (!PasswordUtil.checkPasswordForm(pwdOne)) {
			UIUtils.showToast(this, R.string.modify_pwd_error_tip1);
			return;
		}
		if (!pwdOne.equals(pwdTwo)) {
			UIUtils.showToast(this, R.string.modify_pwd_error_tip3);
			return;
		}
		User mUser = CommonUser.getCommonUser();
		mUser.addListener(this);
		if (FROM_FLAG == LoginConfig.REGISTER) {
			UserRegisterKey mKey = UserHelper.getInstance().getUserRegisterKey();
			mKey.setUser_pass(Utils.md5(pwdOne)).setPhone(phone);
			mUser.register(UserParamsHelper.getRegisterParams(mKey.getName(), mKey.getId_no(), mKey.getSb_no(),
					mKey.getUser_name(), mKey.getUser_pass(), mKey.getPhone()));
		} else {
			mUser.findPsd(UserParamsHelper.getFindPsdParams(phone, Utils.md5(pwdOne)));
		}
	}

	@Override
	public void finishCallBack(String tag, String code, Object obj, String... others) {
		if (isFinishing() || !CodeConst.SUCCESS.equals(code)) {
			return;
		}
		if (UserConfig.SEND_SMS_CODE.equals(tag)) {
			startCountDown();
		} else if (UserConfig.VALIDATE_SMS_CODE.equals(tag)) {
			if (mEditPwdOne == null) {
				phone = getText(mEditPhone);
				showSetPassword();
			}
		} else if (UserConfig.REGISTER.equals(tag)) {
			UIUtils.showToast(this, "注册成功，请登录");
			UserHelper.getInstance().removeUserRegisterKey();
			// 回到登录页
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (UserConfig.FIND_PSD.equals(tag)) {
			UIUtils.showToast(this, "密码重置成功，请使用新密码");
			finish();
		} else if (UserConfig.BIND_PHONE_NUM.equals(tag)) {
			UIUtils.showToast(this, "手机号绑定成功");
			MyInfoDTO mInfo = UserHelper.getInstance().getMyInfoDTO();
			if (mInfo == null) {
				mInfo = new MyInfoDTO();
			}
			mInfo.setPhone_no(getText(mEditPhone));
			UserHelper.getInstance().setMyInfoDTO(mInfo);
			// 回到手机号界面，显示新手机号
			Intent intent = new Intent(this, ChangPhoneNumberActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	private void startCountDown() {
		mBtnCountDown.setEnabled(false);
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new CountDownTimer(60000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				mBtnCountDown.setText(millisUntilFinished / 1000 + "s");
			}

			@Override
			public void onFinish() {
				mBtnCountDown.setEnabled(true);
				mBtnCountDown.setText(R.string.resend_check_code);
			}
		};
		mTimer.start();
	}

	@Override
	protected void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroy();
	}
}

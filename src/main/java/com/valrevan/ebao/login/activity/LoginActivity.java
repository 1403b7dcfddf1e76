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
import com.valrevan.ebao.support.obj.UserLoginKey;
import com.valrevan.ebao.util.SpUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao.view.EditTextWithDelete;
import com.valrevan.ebao123.std.personal.dto.UserDTO;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/** 登录类型：互联网账号 */
	private static final String LOGIN_TYPE = "1";

	private EditTextWithDelete mEditUserName;
	private EditTextWithDelete mEditPassWord;
	private Button mBtnLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
		setListener();
		checkBtnStatus();
	}

	private void initView() {
		initTopbar();
		setTitle(R.string.login);
		mEditUserName = (EditTextWithDelete) findViewById(R.id.et_login_username);
		mEditPassWord = (EditTextWithDelete) findViewById(R.id.et_login_password);
		mBtnLogin = (Button) findViewById(R.id.btn_login_click);
	}

	private void setListener() {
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
		mEditPassWord.addTextChangedListener(watcher);
		mBtnLogin.setOnClickListener(this);
		findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
		findViewById(R.id.tv_login_btn_right).setOnClickListener(this);
	}

	private void checkBtnStatus() {
		mBtnLogin.setEnabled(!TextUtils.isEmpty(mEditUserName.getText().toString().trim())
				&& !TextUtils.isEmpty(mEditPassWord.getText().toString().trim()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_click:// 登录
			login();
			break;
		case R.id.tv_login_forget_password:{// 忘记密码
			Intent intent = new Intent(this, CheckPhoneNumberActivity.class);
			intent.putExtra(LoginConfig.Extra_source, LoginConfig.LOGIN_FORGET_PWD);
			startActivity(intent);
		}
			break;
		case R.id.tv_login_btn_right:// 注册
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		default:
			break;
		}
	}

	private void login() {
		String userName = mEditUserName.getText().toString().trim();
		String md5Psd = Utils.md5(mEditPassWord.getText().toString().trim());
		User mUser = CommonUser.getCommonUser();
		mUser.addListener(this);
		mUser.login(UserParamsHelper.getLoginParams(userName, md5Psd, LOGIN_TYPE));
	}

	@Override
	public void finishCallBack(String tag, String code, Object obj, String... others) {
		if (UserConfig.LOGIN.equals(tag) && CodeConst.SUCCESS.equals(code) && obj instanceof UserDTO && !isFinishing()) {
			UserDTO mDto = (UserDTO) obj;
			UserHelper helper = UserHelper.getInstance();
			// 手势密码、账户管理都以用户id为当前用户
			helper.setCurrentUser(mDto.getId());
			UserLoginKey mKey = new UserLoginKey();
			mKey.setUserName(mEditUserName.getText().toString().trim());
			mKey.setMd5Psd(Utils.md5(mEditPassWord.getText().toString().trim()));
			mKey.setType(LOGIN_TYPE);
			helper.addUserLoginKey(mKey);
			Bundle bundle = getIntent().getBundleExtra("bundle");
			if (bundle != null && bundle.getBoolean("isClearGesture")) {
				SpUtils.setGesturePwd(mDto.getId(), "");
			}
			helper.setUserDTO(mDto);
			setResult(RESULT_OK);
			finish();
		}
	}
}

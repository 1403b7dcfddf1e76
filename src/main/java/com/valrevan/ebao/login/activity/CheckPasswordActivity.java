/*
 * Asks for the current password and, once the server accepts it, carries out the action chosen by
 * the LoginConfig.Extra_source extra. That action is updating social security card info,
 * temporarily reporting the card lost, or by default moving on to CheckPhoneNumberActivity. The
 * button is enabled only while the trimmed input is non-empty. A local format check runs before
 * the MD5 hash of the trimmed password is sent through CommonUser. finishCallBack dispatches on
 * the response tag for the password check and the two follow-up requests, and a link in the bottom
 * tip opens the forgot-password flow.
 */
package com.valrevan.ebao.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.User;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.common.PasswordUtil;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao.view.EditTextWithDelete;
import com.valrevan.ebao123.std.bussiness.dto.SiCardInfoDTO;

/**
 * 密码校验
 */
public class CheckPasswordActivity extends BaseActivity implements View.OnClickListener{

	private EditTextWithDelete mEditPassWord;
	private Button mBtnNext;
	private Intent intent;
	/**
	 * Source flag from the intent, defaulting to 0; it sets the button text and top tip and
	 * decides what a successful check does next.
	 */
	private int FROM_FLAG;
	private TextView tvTopTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_password);
		intent = getIntent();
		FROM_FLAG = intent.getIntExtra(LoginConfig.Extra_source, 0);
		initView();
		setListener();
		// Runs once at start so the button begins disabled while the field is empty.
		checkBtnStatus();
	}
	private void initView() {
		initTopbar();
		tvTitle.setText(R.string.check_pwd_title);
		mEditPassWord = (EditTextWithDelete) findViewById(R.id.et_check_phone_number);
		mBtnNext = (Button) findViewById(R.id.btn_check_next);
		TextView mTvTip = (TextView) findViewById(R.id.tv_bottom_tip);
		// The tip becomes clickable only if its text contains the link phrase.
		setTextPan(mTvTip, getString(R.string.check_pwd_tip1));
		tvTopTip = (TextView) findViewById(R.id.tv_tip_top);
		// Both card flows relabel the button as finish; every flow puts its own action name into
		// the top tip's format string.
		switch (FROM_FLAG) {
			case LoginConfig.PERSIONAL_CHANGE_SICARDID:{
				mBtnNext.setText(R.string.finish);
				tvTopTip.setText(String.format(getResources().getString(R.string.check_pwd_tip2), "变更社保卡信息"));
			}
				break;
			case LoginConfig.PERSIONAL_LOST_SICARDID:{
				mBtnNext.setText(R.string.finish);
				tvTopTip.setText(String.format(getResources().getString(R.string.check_pwd_tip2), "临时挂失社保卡"));
			}
			break;
			default:
				tvTopTip.setText(String.format(getResources().getString(R.string.check_pwd_tip2), "更换新手机号"));
				break;
		}
	}
	
	private void setListener() {
		mEditPassWord.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkBtnStatus();
			}
		});
		mBtnNext.setOnClickListener(this);
	}
	private void checkBtnStatus() {
		// Whitespace-only input counts as empty and keeps the button disabled.
		if (TextUtils.isEmpty(mEditPassWord.getText().toString().trim())) {
			mBtnNext.setEnabled(false);
		}else {
			mBtnNext.setEnabled(true);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_check_next:{
			checkPwd();
		}
		break;

		default:
			break;
		}
	}
	private void checkPwd() {
        if (validateFormat()) {
    		User mUser =  CommonUser.getCommonUser();
    		mUser.addListener(this);
            // The server receives the MD5 of the trimmed password, never the plain text.
            ComrequestParams requestParams = UserParamsHelper.getValidatePsdParams(Utils.md5(mEditPassWord.getText().toString().trim()));
            mUser.validatePsd(requestParams);
        }
	}
	
	private boolean validateFormat(){
		boolean formatvalidate = false;
		String password = mEditPassWord.getText().toString();
		// Both length branches show the same toast, and the method returns false without sending
		// anything.
		if (!PasswordUtil.checkPasswordForm(password)) {//密码格式不正确
			if(password.length()>=6 && password.length()<=16){
				UIUtils.showToast(this, "密码输入格式不正确，请重新输入");
			}else{
				UIUtils.showToast(this, "密码输入格式不正确，请重新输入");
			}
		} else {
			formatvalidate = true;
		}
		return formatvalidate;
	}
	@Override
	public void finishCallBack(String tag, String code, Object obj, String... key) {
		if (UserConfig.VALIDATE_PSD.equals(tag)) {
			// A failed password check produces no action here.
			if(CodeConst.SUCCESS.equals(code)){
				switch (FROM_FLAG) {
					case LoginConfig.PERSIONAL_CHANGE_SICARDID:{//更改社保卡信息
						sendReqToUpdateSiCardInfo();
					}
						break;
					case LoginConfig.PERSIONAL_LOST_SICARDID:{//临时挂失社保卡。
						sendReqLostSiCard();
					}
						break;
					default:
						// The field is cleared first, so coming back to this screen shows an empty
						// field and a disabled button.
						mEditPassWord.setText("");
						checkBtnStatus();
						// Reuses the incoming intent, so its extras, including Extra_source, are
						// passed on to CheckPhoneNumberActivity.
						intent.setClass(this, CheckPhoneNumberActivity.class);
						startActivity(intent);
						break;
				}
			}
			
		}else if(HandleConfig.UPDATE_SICARD_INFO.equals(tag)){
			// A failed update leaves this screen open.
			if(CodeConst.SUCCESS.equals(code)){
				ToastUtils.makeText(this,"更改成功");
				finish();
			}
		}else if(HandleConfig.LOST_SICARD.equals(tag)){
			if(CodeConst.SUCCESS.equals(code)){
				ToastUtils.makeText(this, "提交成功");
				// The caller gets RESULT_OK on success and RESULT_FIRST_USER for any other code,
				// and this screen closes in both cases.
				setResult(RESULT_OK);
				finish();
			}else{
				setResult(RESULT_FIRST_USER);
				finish();
			}
		}
		
	}

	private void setTextPan(TextView mTvTip, String info) {
		final String linkText = "找回密码";
		if (!TextUtils.isEmpty(info)) {
			if (info.contains(linkText)) {
				// Only the first occurrence of the phrase is linked, covering exactly its length.
				int index = info.indexOf(linkText);

				SpannableString spannableString = new SpannableString(info);
				int color = getResources().getColor(R.color.color_blue_009eef);
				View.OnClickListener onClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(CheckPasswordActivity.this,CheckPhoneNumberActivity.class);
						// The link opens CheckPhoneNumberActivity in the forgot-password flow
						// rather than the flow this screen was opened for.
						intent.putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_FORGET_PWD);
						startActivity(intent);
					}
				};
				EbaoClickSpan ebaoClickSpan = new EbaoClickSpan(color, onClickListener);
				spannableString.setSpan(ebaoClickSpan, index, index + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				mTvTip.setText(spannableString);
				// LinkMovementMethod is required for the ClickableSpan to receive taps.
				mTvTip.setMovementMethod(LinkMovementMethod.getInstance());

			}
		}
	}
	/**
	 * Clickable text span with an optional color and click listener. A color of -1 means the
	 * default ClickableSpan styling, and the one-argument constructor leaves the listener null.
	 */
	public static class EbaoClickSpan extends ClickableSpan implements View.OnClickListener {
		private int color = -1;
		private View.OnClickListener onClickListener;
		public EbaoClickSpan(int color) {
			this.color = color;
		}

		public EbaoClickSpan(int color, View.OnClickListener onClickListener) {
			this.color = color;
			this.onClickListener = onClickListener;
		}

		@Override
		public void onClick(View widget) {
			// Tapping does nothing when no listener was given.
			if (onClickListener != null) {
				onClickListener.onClick(widget);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// A custom color replaces the default styling, so this span then applies no underline.
			if (color != -1) {
				ds.setColor(color);
			} else {
				super.updateDrawState(ds);
			}
		}
	}


	/**
	 * 提交社保卡更改信息
	 */
	private void sendReqToUpdateSiCardInfo() {
		// The card info comes from the EXTRA_OBJ extra, which must be a SiCardInfoDTO, and the
		// intent must carry extras.
		ComrequestParams mParams = HandleParamsHelper.getUpdateSiCardInfo((SiCardInfoDTO) intent.getExtras().get(LoginConfig.EXTRA_OBJ));
		CommonHandle.getCommonHandle().postRequest(mParams,HandleConfig.UPDATE_SICARD_INFO);
	}

	/**
	 * 挂失社保卡
	 */
	private void sendReqLostSiCard() {
		// The lost-card request combines the card number from the user's info with the miId from
		// the user record, both read from UserHelper.
		ComrequestParams mParams = HandleParamsHelper.getLostSiCardParams(UserHelper.getInstance().getMyInfoDTO().getCard_no(),UserHelper.getInstance().getUserDTO().getMiId());
		CommonHandle.getCommonHandle().postRequest(mParams,HandleConfig.LOST_SICARD);

	}

}

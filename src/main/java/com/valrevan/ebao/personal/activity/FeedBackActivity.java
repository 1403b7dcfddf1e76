/*
 * Lets a signed-in user type feedback and send it, along with device and account details, through
 * the shared CommonSiAbout service. onCreate builds the views first, then initData copies the user
 * ids, app version, screen size, model, OS release, operator and active network type into fields.
 * Every edit of the text field refreshes the character counter and enables the submit button only
 * while the trimmed text is non-empty. onClick sends those fields as one parameter set, and
 * finishCallBack closes the screen on success or shows a toast on the save-error code.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	private EditText feedback_edittext;
	private TextView feedback_edittext_num;
	private Button submitBtn;
	private String content;
	private String pMiId;
	private String userId;
	private String app_ver;
	private String phone_screen;
	private String phone_model;
	private String phone_sys_ver;
	private String phone_os_type_id;
	private String phone_no_type;
	private String connect_type;
	
	private CommonSiAbout commonSiAbout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		mContext = this;
		initView();
		initData();
	}
	
	private void initData() {
		// The active network is read only once, here; with no active connection networkInfo is
		// null, so connect_type stays null and is sent that way.
		ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
		
		DisplayMetrics displayMetrics=new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);  
		int screenWidth = displayMetrics.widthPixels;  
		int screenHeight = displayMetrics.heightPixels;  
		// Example: a 1080 by 1920 display gives "1080x1920".
		phone_screen = screenWidth + "x" + screenHeight;
		// The user DTO from UserHelper is used without a null check, so this screen expects a
		// logged-in user.
		pMiId = UserHelper.getInstance().getUserDTO().getMiId();
		userId = UserHelper.getInstance().getUserDTO().getId();
		app_ver = getString(R.string.app_version);
		phone_model = Build.MODEL;
		phone_sys_ver = Build.VERSION.RELEASE;
		phone_os_type_id = "1";
		phone_no_type = Utils.getOperators(mContext);
		if (networkInfo != null) {
			connect_type = String.valueOf(networkInfo.getType());
		}
	}

	private void initView() {
		tvTitle.setText(R.string.mine_feekback);
		
		feedback_edittext_num = (TextView) findViewById(R.id.feedback_edittext_num);
		feedback_edittext = (EditText) findViewById(R.id.feedback_edittext);
		submitBtn = (Button) findViewById(R.id.btn_submit);
		submitBtn.setOnClickListener(this);
		feedback_edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Passes the edited text and the counter view to Utils.textNumCommon, then
				// re-checks whether submitting is allowed.
				Utils.textNumCommon(mContext, s, feedback_edittext_num);
				btnStateChange();
			}
		});	
		// Runs once after the watcher is attached so the button matches the field's starting text;
		// a blank field keeps it disabled until typing begins.
		btnStateChange();
	}
	
	private void btnStateChange() {
		// Because the text is trimmed, input made only of spaces counts as empty and keeps the
		// button disabled.
		String text = feedback_edittext.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			submitBtn.setEnabled(false);
		} else {
			submitBtn.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// The 200-character limit is checked on the untrimmed text: "  abc " counts as 6 and
		// passes, while 201 characters with trailing spaces are rejected even though the trimmed
		// content would be shorter.
		if (feedback_edittext.getText().toString().length() <= 200) {
			content = feedback_edittext.getText().toString().trim();
			commonSiAbout = CommonSiAbout.getCommonSiAbout();
			// This activity registers itself as the listener, so the result of submitAdvice
			// arrives in finishCallBack under the tag "submitAdvice".
			commonSiAbout.addListener(this);
			commonSiAbout.submitAdvice(SiAboutParamsHelper.getSubmitAdviceParams(
					userId, pMiId, content, app_ver, phone_model, phone_screen, phone_sys_ver, phone_os_type_id, phone_no_type, connect_type));
			
		} else {
			UIUtils.showToast(this, "内容已超过最大限制");
		}
	}

	@Override
	public void finishCallBack(String tag, String code,  Object obj, String... params) {

		if (SiAboutConfig.SUBMIT_ADVICE_INFO.equals(tag)) {// 提交建议
			// Any code other than these two leaves the screen open with no message.
			if (CodeConst.SUCCESS.equals(code)) {// 成功
				UIUtils.showToast(FeedBackActivity.this, "提交成功，感谢您的反馈");
				finish();
			} else if (CodeConst.CTR_SAVE_ADVICE_ERROR.equals(code)) {// 失败
				UIUtils.showToast(FeedBackActivity.this, "提交失败，请稍候再试");
			}
		}

	}
}

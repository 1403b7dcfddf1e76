/*
 * Starts the app by requesting the global configuration and opening HomeActivity. When a user is
 * logged in and has a stored gesture password, it then opens GestureVerifyActivity on top of the
 * home screen.
 */
package com.valrevan.ebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.valrevan.app.business.config.CommonGlobalConf;
import cn.valrevan.app.business.config.GlobalConfParamsHelper;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.gesture.ui.GestureVerifyActivity;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.SpUtils;

public class LaunchActivity extends BaseActivity  {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The config request is only started here; the code goes on to open the home screen
		// without waiting for its result.
		CommonGlobalConf.getInstance().getGlobalConf(GlobalConfParamsHelper.getGlobalConfParams());
		Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
		startActivity(intent);
		// 当前用户设了手势密码：在首页之上解锁
		if (UserHelper.getInstance().getUserDTO() != null && !TextUtils.isEmpty(SpUtils.getGesturePwd(UserHelper.getInstance().getCurrentUser()))) {
			startActivity(new Intent(this, GestureVerifyActivity.class));
		}
	}
}

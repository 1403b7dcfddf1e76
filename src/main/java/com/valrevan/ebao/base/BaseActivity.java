/*
 * Base for every screen. It registers the activity with ActivityHelper for its lifetime and wires
 * the title bar each time a layout is set. It also gates login-only screens and turns
 * CallBackManager results into a per-tag finishCallBack hook. Response codes are handled only
 * while the activity is resumed, and the listener is unregistered in onDestroy. Registering with a
 * result source is left to subclasses.
 */
package com.valrevan.ebao.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.callback.OnResultCallBack;
import cn.valrevan.app.agent.ResponseCodeAgent;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.ActivityHelper;
import com.valrevan.ebao.support.UserHelper;

/**
 * 所有界面的基类：标题栏、请求回调、登录判断
 */
public class BaseActivity extends FragmentActivity implements OnResultCallBack {

	/** 未登录时打开的登录界面 */
	private static final String LOGIN_ACTIVITY = "com.valrevan.ebao.login.activity.LoginActivity";

	protected TextView tvTitle;
	protected View btnLeft;
	protected ImageButton btnRight;

	/** 只有前台界面提示返回码，避免每个监听的界面都弹一次 */
	private boolean isForeground;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.getInstance().pushActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after the layout is in place because the title bar views are looked up by id in the
		// new content.
		initTopbar();
	}

	/**
	 * 绑定标题栏，左键默认关闭界面
	 */
	protected void initTopbar() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		btnRight = (ImageButton) findViewById(R.id.rightBtn);
		View left = findViewById(R.id.leftBtn);
		// Skipping a left button that is already wired avoids attaching a second listener when the
		// same view is bound again; if the layout has no left button, btnLeft becomes null.
		if (left != null && left != btnLeft) {
			left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		btnLeft = left;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

	/**
	 * 需要登录的界面：未登录打开登录界面
	 */
	public void startActivityForUser(Intent intent) {
		if (UserHelper.getInstance().getUserDTO() == null) {
			startActivity(new Intent().setClassName(this, LOGIN_ACTIVITY));
		} else if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onStartCallBack(String tag, String... others) {
	}

	@Override
	public void onFinishCallBack(String tag, String code, Object obj, String... others) {
		// Background activities skip the code handling but still reach finishCallBack below.
		if (isForeground) {
			ResponseCodeAgent.handleCode(code, this, obj);
		}
		finishCallBack(tag, code, obj, others);
	}

	/**
	 * 请求结果，子类按tag处理
	 */
	public void finishCallBack(String tag, String code, Object obj, String... others) {
	}

	@Override
	public void onResumeCallBack() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		// Removed before popping so no result is delivered to an activity that is being destroyed.
		CallBackManager.getInstance().removeListener(this);
		ActivityHelper.getInstance().popActivity(this);
		super.onDestroy();
	}
}

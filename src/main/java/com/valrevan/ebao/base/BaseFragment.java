/*
 * Base for fragments that receive request results. It keeps the attaching activity as a context
 * and forwards every finished result to the per-tag finishCallBack hook. It unregisters from
 * CallBackManager when destroyed. A subclass that caches its root layout in view can hand it back
 * from onCreateView after onDestroyView detaches it.
 */
package com.valrevan.ebao.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.callback.OnResultCallBack;

import com.valrevan.ebao.support.UserHelper;

/**
 * 首页三个标签页的基类
 */
public class BaseFragment extends Fragment implements OnResultCallBack {

	/** 未登录时打开的登录界面 */
	private static final String LOGIN_ACTIVITY = "com.valrevan.ebao.login.activity.LoginActivity";

	/** 缓存的根布局 */
	protected View view;
	protected Context mContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored so startActivityForUser can build the login intent.
		mContext = activity;
	}

	/**
	 * 需要登录的界面：未登录打开登录界面
	 */
	public void startActivityForUser(Intent intent) {
		if (UserHelper.getInstance().getUserDTO() == null) {
			startActivity(new Intent().setClassName(mContext, LOGIN_ACTIVITY));
		} else if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onStartCallBack(String tag, String... others) {
	}

	@Override
	public void onFinishCallBack(String tag, String code, Object obj, String... others) {
		// Unlike BaseActivity, the result is passed on without any response-code handling.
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

	/** 缓存的根布局离开原来的父布局，再次显示时可重新加入 */
	@Override
	public void onDestroyView() {
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		CallBackManager.getInstance().removeListener(this);
		super.onDestroy();
	}
}

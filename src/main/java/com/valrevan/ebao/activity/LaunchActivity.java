package com.valrevan.ebao.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.valrevan.app.business.config.CommonGlobalConf;
import cn.valrevan.app.business.config.GlobalConfParamsHelper;

import com.valrevan.ebao.base.BaseActivity;

public class LaunchActivity extends BaseActivity  {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The global config request is started before HomeActivity opens; this activity is not
		// finished here, so it stays on the back stack.
		CommonGlobalConf.getInstance().getGlobalConf(GlobalConfParamsHelper.getGlobalConfParams());
		Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
		startActivity(intent);
	}
}

/*
 * Screen that shows the usage-help layout under the help-center title; it only sets its content
 * and title after the base activity's setup.
 */
package com.valrevan.ebao.personal.activity;

import android.os.Bundle;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;

/**
 * 说明 ：使用帮助<br/>
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		setTitle(R.string.help_center);
	}

}

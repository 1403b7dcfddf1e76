/*
 * Screen that shows the introduction layout under the intro title; it only sets its content and
 * title after the base activity's setup.
 */
package com.valrevan.ebao.personal.activity;

import android.os.Bundle;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;

/**
 * 说明 ：社保123简介<br/>
 */
public class IntroduceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce);
		setTitle(R.string.intro);
	}

}

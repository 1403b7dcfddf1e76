package com.valrevan.ebao.index.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;

/**
 * 轮播图链接页：在 WebView 中打开 BROWSER_URL 传入的地址
 */
public class BrowserActivity extends BaseActivity {

	/** 要打开的地址（Intent extra） */
	public static final String BROWSER_URL = "browser_url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl(getIntent().getStringExtra(BROWSER_URL));
	}
}

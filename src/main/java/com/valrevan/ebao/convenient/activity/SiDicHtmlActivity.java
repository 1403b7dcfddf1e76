/*
 * Shows one server-side HTML page in a WebView, with the page and title chosen from the intent
 * extras. docSsId wins when both extras are present, and with neither extra nothing is loaded.
 */
package com.valrevan.ebao.convenient.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.valrevan.app.volley.RequestConfig;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;

/**
 * 文档页：extra "docSsId" 打开社保字典（SI_DIC_HTML_URL），extra "infoId" 打开消息详情（SS_MESSAGE_HTML_URL）
 */
public class SiDicHtmlActivity extends BaseActivity {
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_si_dic_html);
		mWebView = (WebView) findViewById(R.id.si_dic_html_webview);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		mWebView.setWebViewClient(new WebViewClient());
		String docSsId = getIntent().getStringExtra("docSsId");
		String infoId = getIntent().getStringExtra("infoId");
		if (docSsId != null) {
			setTitle("社保字典");
			mWebView.loadUrl(RequestConfig.SI_DIC_HTML_URL + "?docSsId=" + docSsId);
		} else if (infoId != null) {
			setTitle("消息详情");
			mWebView.loadUrl(RequestConfig.SS_MESSAGE_HTML_URL + "?infoId=" + infoId);
		}
	}
}

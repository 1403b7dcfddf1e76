/*
 * Confirmation dialog in a custom style. A title and content passed to the constructor replace the
 * layout's text. The OK and cancel buttons report to a listener set through setClicklistener.
 */
package com.valrevan.ebao.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

/**
 * 确认对话框：默认是清除缓存，也可传入标题和内容
 */
public class ClearCacheDialog extends Dialog implements View.OnClickListener {

	private String title;
	private String content;
	private ClickListenerInterface clickListenerInterface;

	public interface ClickListenerInterface {
		void doConfirm();

		void doCancel();
	}

	public ClearCacheDialog(Context context) {
		this(context, null, null);
	}

	public ClearCacheDialog(Context context, String title, String content) {
		super(context, R.style.CustomDialog);
		this.title = title;
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_clean_cache);
		// A null value keeps the text defined in the layout, so the one-argument constructor shows
		// the layout's own wording.
		if (title != null) {
			((TextView) findViewById(R.id.clear_title)).setText(title);
		}
		if (content != null) {
			((TextView) findViewById(R.id.clear_cache_content)).setText(content);
		}
		findViewById(R.id.clear_cache_ok).setOnClickListener(this);
		findViewById(R.id.clear_cache_cancel).setOnClickListener(this);
	}

	public void setClicklistener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}

	@Override
	public void onClick(View v) {
		// Without a listener both buttons do nothing, and this method never dismisses the dialog
		// either way.
		if (clickListenerInterface == null) {
			return;
		}
		// Any clicked view other than the OK button counts as cancel.
		if (v.getId() == R.id.clear_cache_ok) {
			clickListenerInterface.doConfirm();
		} else {
			clickListenerInterface.doCancel();
		}
	}
}

/*
 * A title bar that switches between a plain title and a search field. When the field gains focus,
 * the left button is hidden and the right button shows cancel text. When focus is lost, the left
 * button returns and the right button goes back to an empty label with the stored icon. A search
 * action or Enter sends the trimmed text to OnEditFinishListener. The right button either reports
 * a cancel or, when its text is empty, calls OnClickMapListener. So the button's own text carries
 * the state between focus changes and clicks.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.ebao.standard.R;

public class CommomSearchLayout extends LinearLayout implements View.OnFocusChangeListener, TextView.OnEditorActionListener {
	/**
	 * MODE_TEXT shows only the title and MODE_EDIT shows only the search field. Any value other
	 * than MODE_EDIT is handled as text mode.
	 */
	public static final int	MODE_TEXT	= 0x01;
	public static final int	MODE_EDIT	= 0x02;
	public int				default_mode;
	/**
	 * 0 means no icon has been set, so losing focus leaves the right button without a background.
	 */
	private int				imgResId	= 0;
	protected TextView		tvTitle;
	private Context			mContext;
	protected Button		btnTitleRight;
	protected ImageButton	btnLeft;
	protected EditText		etTitlteSearch;
	/**
	 * The cancel click calls this without a null check, so it must be set before the field can
	 * take focus. The same holds for mClickMapListener on the map click.
	 */
	private OnEditFinishListener listenter;
	private OnClickMapListener mClickMapListener;

	public CommomSearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public CommomSearchLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_search_title, this, true);
		etTitlteSearch = (EditText) findViewById(R.id.searchEt);
		btnTitleRight = (Button) findViewById(R.id.btn_right);
		btnLeft = (ImageButton) findViewById(R.id.leftBtn);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		// Gives focus to the title so the search field does not start focused with the cancel
		// label.
		tvTitle.requestFocus();
		setDefaultMode(MODE_TEXT);

		etTitlteSearch.setOnFocusChangeListener(this);
		etTitlteSearch.setOnEditorActionListener(this);

		btnTitleRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Button btn = (Button) v;
				String btnStr = btn.getText().toString();
				// 按钮显示“取消”时为取消搜索，否则为地图入口
				if (!TextUtils.isEmpty(btnStr)) {
					// The text is only non-empty while the field has focus. So this reports a
					// cancel with an empty string, then clears the field and drops its focus,
					// which through onFocusChange restores the left button and icon.
					listenter.onEditFinish("", true);
					etTitlteSearch.setText("");
					etTitlteSearch.clearFocus();
				} else {
					// An empty label means the field is not focused, so the button acts as the map
					// entry.
					mClickMapListener.clickMap();
				}
			}
		});
		tvTitle.requestFocus();
	}

	public interface OnEditFinishListener {
		void onEditFinish(String searchStr, boolean isCancel);
	}

	public interface OnClickMapListener {
		void clickMap();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Both branches are followed by a keyboard toggle, so the keyboard opens on entering the
		// field and closes on leaving it.
		if (hasFocus) {
			btnLeft.setVisibility(View.GONE);
			btnTitleRight.setBackgroundResource(0);
			btnTitleRight.setText("取消");
		} else {
			btnLeft.setVisibility(View.VISIBLE);
			btnTitleRight.setText("");
			if (imgResId != 0) {
				btnTitleRight.setBackgroundResource(imgResId);
			}
		}
		((InputMethodManager) etTitlteSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The text is trimmed, so "  ab " is sent as "ab" and input of only spaces counts as
		// empty.
		String searchStr = etTitlteSearch.getText().toString().trim();

		// Handles the IME search action or a hardware Enter. Returning true consumes the event,
		// while other actions return false and pass through.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
			// Enter comes down and then up; only the key-down searches.
			if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
				return true;
			}
			// Empty input shows a prompt toast instead of calling the listener.
			if (searchStr != null && !"".equals(searchStr)) {
				finishEdit(searchStr, false);
			} else {
				Toast.makeText(mContext, "请输入单位关键字", Toast.LENGTH_SHORT).show();
			}
			return true;
		}

		return false;
	}

	private void finishEdit(String searchStr, boolean isCancel) {

		if (listenter != null) {
			listenter.onEditFinish(searchStr, isCancel);
		}
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setRightDefaultImg(int resId) {
		imgResId = resId;
		// Applied at once and also remembered, so onFocusChange can restore it after the cancel
		// text is cleared.
		btnTitleRight.setBackgroundResource(imgResId);
	}

	public void setDefaultMode(int modeId) {
		// Edit mode shows the field but moves focus to the title, so the field starts without
		// focus and the right button stays in its map state.
		if (modeId == MODE_EDIT) {
			etTitlteSearch.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.GONE);
			etTitlteSearch.clearFocus();
			tvTitle.requestFocus();
		} else {
			etTitlteSearch.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
		}
		// Stores the requested mode as given, even a value that fell into the text branch.
		default_mode = modeId;
	}

	public void setFocus() {
		// Shows and focuses the field whatever default_mode is. Gaining focus runs onFocusChange,
		// which shows the cancel label and toggles the keyboard.
		tvTitle.setVisibility(View.GONE);
		etTitlteSearch.setVisibility(View.VISIBLE);
		etTitlteSearch.requestFocus();
	}

	public void setHint(String hintStr) {
		etTitlteSearch.setHint(hintStr);
	}

	public void setEditListenter(OnEditFinishListener listenter) {
		this.listenter = listenter;
	}

	public void setOnClickMapListener(OnClickMapListener listener) {
		mClickMapListener = listener;
	}

}

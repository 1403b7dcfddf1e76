/*
 * Base for a searchable list screen that asks the network first and falls back to a local
 * database. onCreate wires the title search bar, the inline edit box and two lists, then calls
 * initView, setAdapter and loadData in that order. In this class sendRequest does nothing and
 * loadDataFromDataBase only ends the list's loading state. onLoad pages from whichever source
 * loadData last chose.
 */
package com.valrevan.ebao.convenient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.NetworkUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao.view.CommomSearchLayout;

/**
 * 查询基类
 */
public class CommonSearchActivity extends BaseActivity implements
		View.OnFocusChangeListener, AutoListView.OnLoadListener {
	protected CommomSearchLayout layoutTitle;
	protected EditText mEditText;
	protected AutoListView listview, listviewSearch;
	protected BaseAdapter adapter, adapterSearch;
	/**
	 * Set on each finished edit: true for a submitted keyword, false after a cancel.
	 */
	protected boolean isSearch = false;

	protected boolean isFirstLoad = true, isLoadFormDb; // 是否首次加载、是否已改为从数据库加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_search);
		layoutTitle = (CommomSearchLayout) findViewById(R.id.layout_search_title);
		mEditText = (EditText) findViewById(R.id.et_search);
		mEditText.clearFocus();
		mEditText.setOnFocusChangeListener(this);
		listview = (AutoListView) findViewById(R.id.listview);
		listviewSearch = (AutoListView) findViewById(R.id.listview_search);
		listview.setHeaderVisible(false);
		listview.setOnLoadListener(this);
		listview.setPageSize(Config.DEFAULT_PAGE_COUNT);
		listview.setEmptyView(UIUtils.getEmptyView(listview, this, "暂无数据"));
		layoutTitle.setEditListenter(new CommomSearchLayout.OnEditFinishListener() {
			@Override
			public void onEditFinish(String searchStr, boolean isCancel) {
				isSearch = true;
				if (isCancel) { // 如果是取消，则搜索全部
					isSearch = false;
					initSearchStyle();
					searchStr = "";
				}
				sendRequest(searchStr, false);
			}
		});
		// Subclasses set adapter in initView, before setAdapter binds it.
		initView();
		setAdapter();
		loadData();
	}

	protected void initView() {

	}

	protected void loadData() {
		// 有网络且未改为从数据库加载（或首次加载）时请求网络，否则从数据库加载
		if (NetworkUtils.isNetworkAvailable() && (!isLoadFormDb || isFirstLoad)) {
			sendRequest("", false);
		} else {
			// Once set, isLoadFormDb is never cleared here, so later loads keep using the
			// database. The one exception is that while isFirstLoad stays true, a network that
			// comes back still gets a request.
			isLoadFormDb = true;
			loadDataFromDataBase();
		}

	}

	protected void setAdapter() {
		listview.setAdapter(adapter);
	}

	protected void sendRequest(String searchStr, Boolean isLoad) {

	}

	protected void loadDataFromDataBase() {
		// The default database load only ends the list's loading state, so the footer stops
		// showing progress.
		listview.onLoadComplete();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus hides the inline box and both lists and moves input to the title bar;
		// initSearchStyle shows the box again after a cancel.
		if (hasFocus) {
			mEditText.setVisibility(View.GONE);
			layoutTitle.setFocus();
			listview.setVisibility(View.GONE);
			listviewSearch.setVisibility(View.GONE);
		}
	}

	public void initSearchStyle() {
		mEditText.setVisibility(View.VISIBLE);
		layoutTitle.setDefaultMode(1);
	}

	/**
	 * 加载更多：已改为从数据库加载时取数据库下一页，否则请求下一页
	 */
	@Override
	public void onLoad() {
		if (isLoadFormDb) {
			loadDataFromDataBase();
		} else {
			// Paging always sends an empty keyword; the second argument is true here, while first
			// loads and searches pass false.
			sendRequest("", true);
		}
	}

}

/*
 * Shows the current user's locally stored messages and lets the user select and delete them in an
 * edit mode. loadData fills mlists from DBHelper once in onCreate, and the adapter is given mlists
 * and selectMap to draw the rows. In edit mode, row taps and the select-all control keep selectMap
 * and remove_lists in step. After confirmation, the delete button removes remove_lists from both
 * memory and the database. Each onStop marks every message still in mlists as read in the
 * database.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbMessage;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.personal.adapter.MessageListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.ClearCacheDialog;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao123.std.personal.dto.UserDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private Context mContext;
	private DBHelper dbHelper;
	private MessageListAdapter messageListAdapter;
	private AutoListView message_listview;
	private RelativeLayout message_edit_lay, btn_message_all;
	private TextView btn_message_delete;
	/**
	 * True while edit mode is on; row taps change the selection only in this state, and the back
	 * key then leaves edit mode instead of closing the screen.
	 */
	private boolean isRedact;
	private View view;
	private List<DbMessage> mlists = new ArrayList<DbMessage>();
	/**
	 * Messages chosen for deletion, kept in step with the keys of selectMap.
	 */
	private List<DbMessage> remove_lists = new ArrayList<DbMessage>();
	/**
	 * Holds only selected messages, each mapped to true; an unselected message has no entry, so a
	 * null lookup means not selected.
	 */
	private HashMap<DbMessage, Boolean> selectMap = new HashMap<DbMessage, Boolean>();
	private boolean allSelect = false;
	private CheckBox allselect_checkbox;
	private PopupWindow message_pop;

	private TextView rightTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initView();
		loadData("0", "0");
	}

	private void initView() {
		mContext = this;
		setTitle("我的消息");
		rightTv = (TextView) findViewById(R.id.rightTv);
		
		message_edit_lay = (RelativeLayout) findViewById(R.id.message_edit_lay);
		message_listview = (AutoListView) findViewById(R.id.message_listview);
		allselect_checkbox = (CheckBox) findViewById(R.id.allselect_checkbox);
		btn_message_all = (RelativeLayout) findViewById(R.id.btn_message_all);
		btn_message_delete = (TextView) findViewById(R.id.btn_message_delete);
		btn_message_delete.setOnClickListener(this);
		btn_message_all.setOnClickListener(this);
		message_listview.setHeaderVisible(false);
		message_listview.setOnLoadListener(this);
		messageListAdapter = new MessageListAdapter(mContext, mlists, selectMap, allSelect);
		message_listview.setAdapter(messageListAdapter);
		message_listview.setEmptyView(UIUtils.getEmptyView(message_listview, mContext, "您还没有任何消息哦"));
		message_listview.setOnItemClickListener(this);
		
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText("编辑");
		rightTv.setOnClickListener(this);
	}

	private void loadData(String start, String status) {
		// dbHelper is set before the login check, so it exists even when no user is found and
		// updateData in onStop can still use it.
		dbHelper = DBHelper.getInstance(mContext);
		String miId = getCurrentMiID();
		if (miId != null) {
			// Appends rather than replaces, so calling this again without clearing mlists would
			// add the same rows twice.
			mlists.addAll(dbHelper.loadAllMessage(miId));
			messageListAdapter.notifyDataSetChanged();
		} else {
			UIUtils.showToast(this, "用户未登录，请登录");
		}
	}
	
	private String getCurrentMiID(){
		UserDTO mDto=UserHelper.getInstance().getUserDTO();
		return mDto!=null?mDto.getMiId():null;
	}

	/*
	 * 用户查看消息后，更新数据库
	 */
	private void updateData() {
		for (DbMessage dbMessage : mlists) {
			dbMessage.setRead_flag("1");
			dbHelper.updateMessage(dbMessage);
		}
	}

	/**
	 * 创建popupWindow
	 */
	private void initPopupWindow() {
		view = getLayoutInflater().inflate(R.layout.pop_message_footer, null);
		allselect_checkbox = (CheckBox) view.findViewById(R.id.allselect_checkbox);
		btn_message_all = (RelativeLayout) view.findViewById(R.id.btn_message_all);
		btn_message_delete = (TextView) view.findViewById(R.id.btn_message_delete);
		btn_message_delete.setOnClickListener(this);
		btn_message_all.setOnClickListener(this);
		message_pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		message_pop.setFocusable(true);
		message_pop.setTouchable(true);
		message_pop.setOutsideTouchable(false);
		message_pop.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Passes the current message count to the list on every start.
		message_listview.setResultSize(mlists.size());
	}

	@Override
	public void onLoad() {
		// All messages come from one database read in loadData, so loading and refreshing simply
		// end at once without fetching more.
		message_listview.onLoadComplete();
	}

	@Override
	public void onRefresh() {
		if (message_listview != null) {
			message_listview.onRefreshComplete();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position runs one ahead of the mlists index: a tap at position 1 selects
		// mlists.get(0).
		position = position - 1;
		// 如果是编辑状态则改变每个listview的选中状态
		if (isRedact) {
			if (selectMap.get(mlists.get(position)) == null) {
				selectMap.put(mlists.get(position), true);
				remove_lists.add(mlists.get(position));
			} else {
				selectMap.remove(mlists.get(position));
				remove_lists.remove(mlists.get(position));
			}
			// Example: with 3 messages, selecting the third after the first two makes both sizes
			// 3, so the select-all box becomes checked; deselecting any one unchecks it.
			if (selectMap.size() == mlists.size()) {
				allSelect = true;
			} else {
				allSelect = false;
			}
			allselect_checkbox.setChecked(allSelect);
			messageListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightTv:
			if (!isRedact) {
				isRedact = true;
				messageListAdapter.setIsEdit(isRedact);
				rightTv.setText(R.string.cancel);
				// While editing, the title bar's back button is hidden and the edit bar with
				// select-all and delete is shown.
				btnLeft.setVisibility(View.GONE);
				message_edit_lay.setVisibility(View.VISIBLE);
			} else {
				isRedact = false;
				messageListAdapter.setIsEdit(isRedact);
				rightTv.setText("编辑");
				btnLeft.setVisibility(View.VISIBLE);
				message_edit_lay.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_message_all:
			// Both branches clear first, so select-all rebuilds the selection from mlists without
			// leaving duplicates in remove_lists.
			if (allSelect) {
				allSelect = false;
				selectMap.clear();
				remove_lists.clear();
			} else {
				allSelect = true;
				selectMap.clear();
				remove_lists.clear();
				for (int index = 0; index < mlists.size(); index++) {
					selectMap.put(mlists.get(index), true);
					remove_lists.add(mlists.get(index));
				}
			}
			allselect_checkbox.setChecked(allSelect);
			messageListAdapter.notifyDataSetChanged();
			break;
		case R.id.btn_message_delete:
			ClearCacheDialog confirmDialog = new ClearCacheDialog(this, getString(R.string.dialog_delete_title), getString(R.string.dialog_delete_content));
			confirmDialog.show();
			confirmDialog.setClicklistener(new ClearCacheDialog.ClickListenerInterface() {

				@Override
				public void doConfirm() {
					// Rows leave memory and the database in the same step, and then the selection
					// is reset so no stale entries remain.
					mlists.removeAll(remove_lists);
					dbHelper.deleteMessage(remove_lists);
					remove_lists.clear();
					selectMap.clear();
					allselect_checkbox.setChecked(false);
					// When no messages are left, the edit button and edit bar are hidden, the back
					// button returns, and the edit flag is cleared.
					if (mlists.size() <= 0) {
						rightTv.setVisibility(View.GONE);
						message_edit_lay.setVisibility(View.GONE);
						btnLeft.setVisibility(View.VISIBLE);
						isRedact = false;
					}
					messageListAdapter.notifyDataSetChanged();
					confirmDialog.dismiss();
				}

				@Override
				public void doCancel() {
					confirmDialog.dismiss();
				}
			});
			break;

		default:
			break;
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// Back while editing only leaves edit mode, the same as pressing cancel on the edit
        	// button; in both branches the key is consumed by returning true.
        	if (isRedact) {
        		isRedact = false;
				messageListAdapter.setIsEdit(isRedact);
				rightTv.setText("编辑");
				btnLeft.setVisibility(View.VISIBLE);
				message_edit_lay.setVisibility(View.GONE);
        	} else {
        		finish();
        	}
        	flag = true;
        } else {
        	flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
	
	@Override
	protected void onStop() {
		// Runs before super.onStop, so every message still listed, including ones never opened, is
		// saved with read flag "1".
		updateData();
		super.onStop();
	}

}

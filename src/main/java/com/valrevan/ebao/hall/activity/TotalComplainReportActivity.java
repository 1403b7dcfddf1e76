/*
 * Lists the user's complaint reports and leads either to a report's detail or to a new-report
 * form. onCreate sets up the list with an empty-state view and then requests records for the
 * signed-in user's id with start "0" and count "10". A successful reply carrying the
 * complaint-list tag hands its history list to the adapter; other replies are dropped, leaving the
 * empty view in place. Tapping a row opens the detail screen for that row, and the bottom bar
 * opens the edit screen.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.ComplainListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintHistroyDTO;

public class TotalComplainReportActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private ListView mListview;
	private ComplainListAdapter adapter;
	private LinearLayout layoutBottom;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hall_total_complain);
		initView();
		sendRequest(UserHelper.getInstance().getUserDTO().getId(),"0","10");
	}

	private void initView() {
		tvTitle.setText("投诉举报");
		mListview = (ListView) findViewById(R.id.listview);
		adapter = new ComplainListAdapter(this);
		// The empty view is set before any data arrives, so it shows while the adapter has no
		// rows.
		mListview.setEmptyView(UIUtils.getEmptyView(mListview, this, "还没有任何投诉哦"));
		mListview.setAdapter(adapter);
		layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
		layoutBottom.setOnClickListener(this);
		mListview.setOnItemClickListener(this);
	}
	
	private void sendRequest(String userID,String start,String count){
		CommonHandle mCommonHandle = CommonHandle.getCommonHandle();
		ComrequestParams mParams = HandleParamsHelper.getComplaintListParams(userID, start, count);
		// The listener is added before posting so that the reply reaches finishCallBack.
		mCommonHandle.addListener(this);
		mCommonHandle.postRequest(mParams, HandleConfig.GET_COMPLAINT_LIST);
	}
	
	@Override
	public void finishCallBack(String tag, String code, Object object,String... others) {
		if(HandleConfig.GET_COMPLAINT_LIST.equals(tag) && CodeConst.SUCCESS.equals(code)){
			ComplaintHistroyDTO data = (ComplaintHistroyDTO)object;
			loadListData(data);
		}
	}
	
	private void loadListData(ComplaintHistroyDTO data){
		adapter.setListData(data.getComplainHistroyList());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_bottom:
			startActivity(new Intent(this, ComplainReportEditActivity.class));
			break;
		default:
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ComplainReportDetailActivity.class);
		// The complaint id is read from a tag stored on the row view under comment_view_tag and
		// passed on as the "id" extra; the position argument is not used.
		intent.putExtra("id", (String)view.getTag(R.id.comment_view_tag));
		startActivity(intent);
	}

}

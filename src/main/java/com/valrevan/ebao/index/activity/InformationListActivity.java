/*
 * Shows a paged list of social security news items in pages of 40, fetched from the server when
 * the network is up and from the local database otherwise. Each server page reaches
 * finishCallBack, is converted to DbSsInfo rows that are saved through dbHelper, and is merged
 * into infoLists, followed by notifyDataSetChanged. The isDbData flag picks the source for later
 * refresh and load-more calls. isFirst lets a failed first server request fall back to the
 * database once.
 */
package com.valrevan.ebao.index.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbSsInfo;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.activity.SiDicHtmlActivity;
import com.valrevan.ebao.index.Bean.InfoListBean;
import com.valrevan.ebao.index.adapter.InformationListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.NetworkUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao123.std.docssinfo.dto.DocSsInfoListDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 社保资讯列表页
 */
public class InformationListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AutoListView.OnRefreshListener, AutoListView.OnLoadListener{
    
	/** 界面上下文Context对象 */
	private Context mContext;
    /**
     * The adapter is built over this exact list in initView, so it is changed in place and never
     * reassigned.
     */
    private List<DbSsInfo> infoLists = new ArrayList<>();
    private AutoListView listView;
    private InfoListBean infoListDTO;
    private CommonSiAbout commonSiAbout;
    private InformationListAdapter listviewAdapter;
    private DBHelper dbHelper;
    /**
     * Page size sent to the server as a string; it matches the 40 used for database paging and for
     * setPageSize.
     */
    private String count="40";
    /**
     * Scratch list for the latest server page, cleared at the start of each loadInforData call.
     */
    private List<DbSsInfo> dbssInfos = new ArrayList<>();
    /**
     * Set when rows come from the database and cleared after a successful server response; while
     * set, onLoad pages the database and onRefresh makes no request.
     */
    private boolean isDbData = false;
    private boolean isFirst = true;//本地资讯首次获取

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		setTitle("社保资讯");
		initView();

		// With a network, the first page is requested from index "0" with status "0"; without one,
		// database rows 0 to 39 are shown.
		if (NetworkUtils.isNetworkAvailable()) {
			loadData("0", "0");
		} else {
			loadDbData(0, 40);
		}
	}

	/**
	 * 加载本地数据
	 * @param offset
	 * @param limit
     */
	private void loadDbData(int offset, int limit) {
		// Clearing isFirst here keeps a later failed server response from loading the same
		// database page a second time.
		isDbData = true;
		isFirst = false;
		List<DbSsInfo> list = dbHelper.loadAllSsInfo(offset, limit);
		// Rows are appended, not replaced, so offset must equal the count already shown; with 40
		// rows shown, onLoad asks for rows 40 to 79.
		infoLists.addAll(list);
		listView.setResultSize(list.size());
		listviewAdapter.notifyDataSetChanged();
		listView.onLoadComplete();
	}
	@Override
	 protected void onStart() {
	     super.onStart();
	     if (infoLists!=null&&infoLists.size()>0) {
	    	 listView.setResultSize(infoLists.size());
		}
	 }
	/**
	 * 描述：实例化控件并设置事件监听.
	 * 
	 */
	private void initView() {
		mContext = this;
		dbHelper = DBHelper.getInstance(mContext);
        listView = (AutoListView)findViewById(R.id.information_listview);
        // The adapter is created before any data arrives, so every loader only has to fill
        // infoLists and notify.
        listviewAdapter = new InformationListAdapter(mContext, infoLists);
        listView.setAdapter(listviewAdapter);
        listView.setPageSize(40);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
        
	}
	private void loadData(String startind, String status) {
		commonSiAbout = CommonSiAbout.getCommonSiAbout();
		// Registers this activity so that finishCallBack receives the response.
		commonSiAbout.addListener(this);
		ComrequestParams requestParams = SiAboutParamsHelper
				.getDocSsInfoListParams(startind, count);
		// status is "0" for the first page and refresh and "1" for load-more, the same codes that
		// loadInforData reads from key[0].
		commonSiAbout.getDocSsInfoList(requestParams,status);
	}
	@Override
	public void finishCallBack(String tag, String code, Object obj,
			String... key) {
		// The refresh indicator is stopped for every response, whatever the tag or code.
		listView.onRefreshComplete();
		if (SiAboutConfig.GET_DOC_SS_INFO_LIST.equals(tag)) {
			if(CodeConst.SUCCESS.equals(code)) {
				DocSsInfoListDTO ssInfo = (DocSsInfoListDTO) obj;
				loadInforData(ssInfo, key);
				isDbData = false;
				isFirst = false;
			} else if (!isDbData && isFirst) {
				loadDbData(0, 40);
			}
		}
	}
	
	/**
	 * 根据请求下来的数据 重新组装一份资讯列表输出
	 * @param key key[0] 0为下拉刷新 1为自动加载更多
	 */
	private void loadInforData(DocSsInfoListDTO ssInfo, String[] key) {
		dbssInfos.clear();
		for (DocSsInfoListDTO.SsInfo obj : ssInfo.getSsInfoList()) {
			DbSsInfo dbSsInfo = new DbSsInfo();
			dbSsInfo.setInfoId(obj.getInfoId());
			dbSsInfo.setInfoTitle(obj.getInfoTitle());
			dbSsInfo.setImgId1(obj.getImgId1());
			dbSsInfo.setImgId2(obj.getImgId2());
			dbSsInfo.setImgId3(obj.getImgId3());
			dbSsInfo.setDispType(obj.getDispType());
			dbssInfos.add(dbSsInfo);
			dbHelper.saveInfor(dbSsInfo);
		}
		// "0" replaces the whole list and "1" appends. Any other key[0] leaves infoLists as it
		// was, but the result size is still reported.
		switch (key[0]) {
			case "0":
				infoLists.clear();
				if (dbssInfos != null){
					infoLists.addAll(dbssInfos);
				}
				break;
			case "1":
				listView.onLoadComplete();
				if (dbssInfos != null) {
					// Rows already shown are dropped before appending; removeAll matches them with
					// DbSsInfo.equals.
					dbssInfos.removeAll(infoLists);
				}
				infoLists.addAll(dbssInfos);
				break;
		}

		// Reports the size of the page just added; an empty page reports 0.
		if (dbssInfos != null && dbssInfos.size() > 0) {
			listView.setResultSize(dbssInfos.size());
		}else {
			listView.setResultSize(0);
		}
		listviewAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		
		Intent intent = new Intent(mContext,SiDicHtmlActivity.class);
		// Click positions run one ahead of infoLists indices, so the item at index 0 is clicked at
		// position 1.
		intent.putExtra("infoId", infoLists.get(position-1).getInfoId());
		startActivity(intent);
		
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoad() {
		// Load-more starts at the current size, so with 40 rows shown it requests server index
		// "40" or database offset 40. With nothing shown it only ends the load indicator.
		if (null != infoLists && infoLists.size() > 0) {
			if (!isDbData) {
				loadData(infoLists.size()+"", "1");
			}else {
				loadDbData(infoLists.size(), 40);//加载更多本地数据
			}
		} else {
			listView.onLoadComplete();
		}
	}

	@Override
	public void onRefresh() {
		if (listView != null) {
			// In database mode a pull-to-refresh only ends the indicator, without reloading.
			if (!isDbData) {
				loadData("0", "0");
			} else {
				listView.onRefreshComplete();
			}
		}
	}
}

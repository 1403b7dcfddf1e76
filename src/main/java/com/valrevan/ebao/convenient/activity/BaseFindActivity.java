/*
 * Abstract base for a find screen that lists nearby places. onCreate inflates a shared layout and
 * registers with the organization service and the location client. It then wires the search bar,
 * the list and the refresh icon, asks the subclass for filter data, and starts locating. The first
 * location callback, whether or not it carries a fix, starts one empty-keyword search through
 * sendSearchRequest; later fixes only update the address text and the coordinates. Replies arrive
 * in finishCallBack, which sends list results to loadListViewData and filter data to
 * setFilterInfo. Subclasses must set adapter before the base initView runs, since it binds
 * whatever adapter holds at that moment.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.badiu.location.MyBaiduLocationClient;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.volley.CodeConst;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao.view.CommomSearchLayout;
import com.valrevan.ebao.view.ExpandTabView;
import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 查找基类，该类主要抽象了找药店和找医院逻辑
 */
public abstract class BaseFindActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, BDLocationListener, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    protected Context mContext;
    protected MyBaiduLocationClient mBdClient;
    protected ExpandTabView mSingleTab, mDoubleTab;
    protected CommomSearchLayout searchTitleLayout;
    protected EditText etSearch;
    protected RelativeLayout layoutSearch;
    protected BaseAdapter adapter;
    public AutoListView mListview;
    /**
     * Kept as strings built from the location's doubles, and null until the first non-null
     * location arrives.
     */
    protected String latitude, longitude;
    protected TextView mLocaTextView;
    protected CommonOrganization org;
    protected View mEmptyView;
    private ImageView mImgRefresh;
    private Animation operatingAnim;
    /**
     * Cleared by the first onReceiveLocation call, so only that call starts the initial search;
     * later refreshes from the icon never search again.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_find_pharmacy);
        initManagerObj();
        initCommonView();
        initView();
        getFilterInfo();
        // Location is requested last; latitude and longitude stay null until onReceiveLocation
        // fills them, and the first search waits for that.
        getLocationInfo();
    }

    /**
     * The spinning icon marks a pending fix; onReceiveLocation clears the animation whether or not
     * a location came back.
     */
    private void getLocationInfo() {
        mBdClient.startLoc();
        mImgRefresh.startAnimation(operatingAnim);
    }

    /**
     * Both org and mBdClient come from shared getters, and this activity adds itself as a listener
     * to each; onDestroy takes it off both.
     */
    private void initManagerObj() {
        org = CommonOrganization.getCommonOrganization();
        org.addListener(this);
        mBdClient = MyBaiduLocationClient.getInstance();
        mBdClient.addLocationListener(this);
    }

    @Override
    protected void onDestroy() {
        mBdClient.removeLocationListener(this);
        super.onDestroy();
    }

    public void setTitle(String title) {
        searchTitleLayout.setTitle(title);
    }

    private void initCommonView() {
        mLocaTextView = (TextView) findViewById(R.id.find_current_location);
        searchTitleLayout = (CommomSearchLayout) findViewById(R.id.title_search);
        etSearch = (EditText) findViewById(R.id.tv_search);
        etSearch.clearFocus();
        etSearch.setOnFocusChangeListener(this);
        mSingleTab = (ExpandTabView) findViewById(R.id.btn_filter);
        mDoubleTab = (ExpandTabView) findViewById(R.id.convenient_find_filter);
        layoutSearch = (RelativeLayout) findViewById(R.id.layout_serach);
        mImgRefresh = (ImageView) findViewById(R.id.img_refresh);
        mListview = (AutoListView) findViewById(R.id.listview);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.location_icon_refresh);
        // A linear interpolator keeps the refresh spin at a constant speed instead of easing in
        // and out on each turn.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mImgRefresh.setOnClickListener(this);
        searchTitleLayout.setRightDefaultImg(R.drawable.titlebar_icon_map_normal);
        searchTitleLayout.setEditListenter(new CommomSearchLayout.OnEditFinishListener() {
            @Override
            public void onEditFinish(String keyword, boolean isCancel) {
                // A cancel restores the filter view and searches with an empty keyword, bringing
                // back the unfiltered list; otherwise the typed keyword is sent unchanged.
                String strSearch = keyword;
                if (isCancel) {
                    showFilterView();
                    strSearch = "";
                }
                sendSearchRequest(strSearch);
            }
        });
        mListview.setResultSize(0);
        mListview.setPageSize(Config.DEFAULT_PAGE_COUNT);
        mListview.setOnLoadListener(this);
        // The empty view starts hidden and is attached to the list only when a list query
        // succeeds, so no not-found message shows before the first reply.
        mEmptyView = UIUtils.getEmptyView(mListview, this, "未找到相关医院列表");
        mEmptyView.setVisibility(View.GONE);

    }

    protected void initView() {
        mListview.setAdapter(adapter);

    }

    public abstract void showFilterView();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides the inline search box and moves input to the title bar's search
        // field; losing focus changes nothing.
        if (hasFocus) {
            layoutSearch.setVisibility(View.GONE);
            searchTitleLayout.setFocus();
        }
    }

    protected abstract void sendSearchRequest(String searchStr);

    public abstract void getFilterInfo();

    public abstract void setFilterInfo(Object obj);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh:
                getLocationInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCallBack(final String tag, String code, final Object obj, String... keys) {
        // Only success codes are handled; any other code leaves the list and the filters as they
        // were.
        if (CodeConst.SUCCESS.equals(code)) {
            // The drug store, hospital and agency queries are all handled the same way: attach the
            // empty view, then hand the DTO to the subclass.
            if (OrganizationConfig.QUERY_DRUG_STORE.equals(tag)) {
                mListview.setEmptyView(mEmptyView);
                loadListViewData((BaseDTO) obj);
            } else if (OrganizationConfig.QUERY_HOSPITAL_STORE.equals(tag)) {
                mListview.setEmptyView(mEmptyView);
                loadListViewData((BaseDTO) obj);
            } else if (OrganizationConfig.QUERY_AGENCIES.equals(tag)) {
                mListview.setEmptyView(mEmptyView);
                loadListViewData((BaseDTO) obj);
            } else if (OrganizationConfig.GET_HOSPITAL_FILTER_INFO.equals(tag)) {
                setFilterInfo(obj);
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (mImgRefresh != null)
            mImgRefresh.clearAnimation();
        // A null location keeps the previous coordinates, which are still null before any fix, and
        // only shows a toast.
        if (location != null) {
            if (mLocaTextView != null)
                mLocaTextView.setText(location.getAddrStr());
            // String concatenation turns the doubles into text, so a longitude of 121.47 is stored
            // as "121.47".
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";
        } else {
            UIUtils.showToast(this, "获取当前位置失败！");
        }
        // This check runs even after a failed fix, so the first search can go out while latitude
        // and longitude are still null.
        if (isFirstLoc) {
            isFirstLoc = false;
            sendSearchRequest("");
        }
    }

    protected abstract void loadListViewData(BaseDTO bDTO);
}

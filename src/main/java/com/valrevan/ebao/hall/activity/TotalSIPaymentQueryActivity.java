/*
 * Shows the current user's social-insurance payment list for one year and fetches it again
 * whenever a year is picked. onCreate builds the views and then calls onYearsSelected("") to
 * request the default list. The shared CommonSiAccount answers through finishCallBack, which
 * passes a successful state-list result to loadViewData to fill the adapter and update the picker.
 * Scroll callbacks show the bottom tag at the top or end of the list and hide it in the middle.
 * Tapping a row opens the detail screen for the month stored on that row's view.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.CustomPaymentAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.pay.dto.SocInsStatDTO;

/**
 * 总的社保缴费明细查询
 * 
 */
public class TotalSIPaymentQueryActivity extends BaseActivity implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, View.OnClickListener, YearsPicker.OnYearsSelectedListener {

    /** 底部尾部标志 **/
    private View mBottomTag;


    /**
     * Set to this in initView and used as the source context when starting the detail screen.
     */
    private Context mContext;

    private ListView mAutoListView;

    /**
     * Set by onScroll: true while the list sits at its top or its last item. onScrollStateChanged
     * reads it so that a drag starting at an edge does not hide the bottom tag.
     */
    private boolean isScrollBottomOrTop = false;

    /**
     * Bottom padding in pixels, applied to the content layout only when the last item is reached.
     */
    private int mLvBottom = 0;

    /** 自定义年选择框 **/
    private YearsPicker picker;

    private RelativeLayout mLayout;
    private LinearLayout mllContent;

    private CustomPaymentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views in this layout, so the layout must be set before it runs.
        setContentView(R.layout.activity_sipayment_query);


        initView();
        // The empty year requests a list with no year chosen. loadViewData then moves the picker
        // to the year the response carries.
        onYearsSelected("");
    }

    private void initView() {
        mContext = this;
        tvTitle.setText(R.string.index_social_security_payment);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);

        // Built here; onClick builds it again only if it is null.
        picker = new YearsPicker(this, this);
        // 创建年选框

        mLayout = (RelativeLayout) findViewById(R.id.layout_content);
        mAutoListView = (ListView) findViewById(R.id.payment_content);

        mBottomTag = findViewById(R.id.query_payment_bottom_tag);

        mllContent = (LinearLayout) findViewById(R.id.payment_ll_content);

        adapter = new CustomPaymentAdapter(this);
        // This view appears in place of the list while the adapter has no rows.
        mAutoListView.setEmptyView(UIUtils.getEmptyView(mAutoListView, this, "没有获取到相关数据"));
        mAutoListView.setAdapter(adapter);
        mAutoListView.setOnScrollListener(this);
        mAutoListView.setOnItemClickListener(this);


        // getDimension returns a float pixel size, and the cast drops any fraction.
        mLvBottom = (int) getResources().getDimension(R.dimen.payment_query_listview_bottom);
    }

    /**
     * Runs only after a successful state-list response. It shows a toast with the formatted year,
     * points the picker at the response year, and replaces the adapter rows with the year's list.
     */
    private void loadViewData(SocInsStatDTO obj) {
        Toast.makeText(this, "仅测试时使用" + DateUtils.formatToYear(obj.getYear()), Toast.LENGTH_SHORT).show();
        picker.setCurrentYearPosition(obj.getYear());
        adapter.setData(obj.getColl_stat_list());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.e("log", "scrollState" + scrollState);
        // A drag that starts mid-list hides the tag, and a drag at an edge leaves it alone.
        // Reaching idle always shows the tag again.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && !isScrollBottomOrTop) {
            mBottomTag.setVisibility(View.GONE);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mBottomTag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The top check runs first, so a list that fits on one screen takes this branch with no
        // padding. For example, first=0, visible=5 and total=5 lands here, not in the bottom
        // branch.
        if (firstVisibleItem == 0) {
            Log.e("log", "滑到顶部");
            isScrollBottomOrTop = true;
            mBottomTag.setVisibility(View.VISIBLE);
            mllContent.setPadding(0, 0, 0, 0);
        } else if (visibleItemCount + firstVisibleItem == totalItemCount) {
            Log.e("log", "滑到底部");
            isScrollBottomOrTop = true;
            mBottomTag.setVisibility(View.VISIBLE);
            mllContent.setPadding(0, 0, 0, mLvBottom);
        } else {
            Log.e("log", "滑到中间");
            isScrollBottomOrTop = false;
            mBottomTag.setVisibility(View.GONE);
            mllContent.setPadding(0, 0, 0, 0);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(mContext, TotalSIPaymentDetailActivity.class);
        // The month is read from the row view's tag under R.id.pension_month and cast to String.
        // It is null if the row has no such tag.
        mIntent.putExtra("MONTH", (String) view.getTag(R.id.pension_month));
        startActivity(mIntent);
    }


    @Override
    public void finishCallBack(String accessTag, String code, Object data, String... message) {
        // Other tags and non-success codes fall through with no change to the screen.
        if (SiAccountConfig.GET_SI_STATE_LIST.equals(accessTag) && CodeConst.SUCCESS.equals(code)) {
            loadViewData((SocInsStatDTO)data);
        }
    }

    @Override
    public void onYearsSelected(String year) {
    	// Each selection sends a new request through the shared CommonSiAccount. The result comes
    	// back later in finishCallBack, not here.
    	ComrequestParams params = SiAccountParamsHelper.getSiStateListParams(UserHelper.getInstance().getUserDTO().getMiId(),
                year, "0", Config.PAGE_COUNT_ALL);
		
        CommonSiAccount account = CommonSiAccount.getCommonSiAccount();
        account.addListener(this);
        account.getSiStateList(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                // Closes the year popup before the screen finishes.
                picker.dismissPopupWindow();
                finish();
                break;
            case R.id.rightBtn:
                // Guards against the picker being null before the popup is shown under the title
                // button.
                if (picker == null) {
                    picker = new YearsPicker(this, this);
                }
                picker.showPopupWindow(v);
                break;
            default:
                break;
        }
    }
}

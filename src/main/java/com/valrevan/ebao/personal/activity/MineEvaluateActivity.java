/*
 * Shows the signed-in user's pending and completed evaluations in two AutoListViews, with a radio
 * group choosing which one is visible. Each onResume asks CommonSiAbout for the first page of both
 * lists with mode "0". finishCallBack picks the list by tag and uses others[0] (the echoed mode)
 * to either replace or append. Paging through onLoad uses the current size of the visible tab's
 * backing list as the next start offset. The type field, set by the radio group, decides which
 * list pages and which adapter gets notified when data arrives.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.personal.adapter.HaveEvalAdapter;
import com.valrevan.ebao.personal.adapter.WouldEvalAdapter;
import com.valrevan.ebao.personal.common.MessageConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao123.std.evaluate.dto.MyEvalDTO;
import com.valrevan.ebao123.std.evaluate.dto.UnevalDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价界面
 */
public class MineEvaluateActivity extends BaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener {
    private LinearLayout empty;
    private RadioGroup evaluate_group;
    private AutoListView evaluate_listview;//待评价List
    private AutoListView have_evaluate_listview;//已评价List

    private WouldEvalAdapter mWouldEvalAdapter;
    private HaveEvalAdapter mHaveEvalAdapter;

    private CommonSiAbout commonSiAbout;
    private Context mContext;
    private String userId;
    private String pMiId;
    public final static String TYPE_WOULD = "0";// 我的待评价
    public final static String TYPE_HAVE = "1";// 我的已评价
    /**
     * Starts on the pending tab. It is compared by equals against TYPE_WOULD and TYPE_HAVE, so any
     * other value matches neither branch in onStart, onLoad or finishCallBack.
     */
    private String type = TYPE_WOULD;
    /**
     * Used only by loadData, so resume-time requests always fetch from offset "0". Load-more
     * requests pass their own start instead.
     */
    private String start = "0";
    /**
     * Page size sent as a string with every request, both first loads and load-more calls.
     */
    private String count = "20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_evaluate);
        setTitle(R.string.mine_appraise);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so both lists are re-requested from the first
        // page and replaced each time.
        loadData();
    }

    private void loadData() {
        // userId and pMiId are cached in fields because loadHaveData and loadWouldData reuse them
        // for later pages.
        userId = UserHelper.getInstance().getUserDTO().getId();
        pMiId = UserHelper.getInstance().getUserDTO().getMiId();
        commonSiAbout = CommonSiAbout.getCommonSiAbout();
        // Results of both requests come back through finishCallBack on this activity.
        commonSiAbout.addListener(this);
        // The trailing "0" is echoed back as others[0] and selects replace mode in finishCallBack.
        commonSiAbout.getMyWouldEvaList(SiAboutParamsHelper.getMyWouldEvaListParams(start, count, userId, pMiId), "0");
        commonSiAbout.getMyHaveEvaList(SiAboutParamsHelper.getMyHaveEvaListParams(start, count, userId, pMiId), "0");
    }

    @Override
    public void finishCallBack(String tag, String code, Object data, String... others) {
        // The tag tells the two requests apart, and each block touches only its own list and view.
        if (SiAboutConfig.GET_MY_WOULD_EVA_LIST.equals(tag)) {
            evaluate_listview.onRefreshComplete();
            if (CodeConst.SUCCESS.equals(code)) {
                UnevalDTO mEvaluateLists = (UnevalDTO) data;
                List<UnevalDTO.Uneval> unevals = mEvaluateLists.getUnevallist();
                // Any mode other than "0" or "1" leaves the list as it was but still updates the
                // result size below.
                switch (others[0]) {
                    case "0": // 重新加载，替换列表
                        evaluate_listview.onRefreshComplete();
                        mWouldEvals.clear();
                        if (unevals != null) {
                            mWouldEvals.addAll(unevals);
                        }
                        break;
                    case "1": // 加载更多，追加到列表
                        evaluate_listview.onLoadComplete();
                        if (unevals != null) {
                            mWouldEvals.addAll(unevals);
                        }
                        break;

                    default:
                        break;
                }
                // Passes the size of the page just received, not of the accumulated list. For
                // example, a second page of 7 items after a first of 20 reports 7.
                if (unevals != null && unevals.size() > 0) {
                    evaluate_listview.setResultSize(unevals.size());
                } else {
                    evaluate_listview.setResultSize(0);
                }
                // The adapter is notified only while its tab is showing. Otherwise the tab-switch
                // handler notifies it when the tab is selected.
                if (type.equals(TYPE_WOULD))
                    mWouldEvalAdapter.notifyDataSetChanged();
            } else if (CodeConst.CMT_GET_UNEVAL_LIST_ERROR.equals(code)) {
                if (mWouldEvals != null && mWouldEvals.size() > 0) {
                    evaluate_listview.setResultSize(mWouldEvals.size());
                    if (type.equals(TYPE_HAVE))
                        evaluate_listview.setVisibility(View.GONE);
                } else {
                    evaluate_listview.setResultSize(0);
                }
                UIUtils.showToast(this,"获取我的待评价列表失败");
            } else {
                if (mWouldEvals != null && mWouldEvals.size() > 0) {
                    evaluate_listview.setResultSize(mWouldEvals.size());
                    if (type.equals(TYPE_HAVE))
                        evaluate_listview.setVisibility(View.GONE);
                } else {
                    evaluate_listview.setResultSize(0);
                }
            }
        }
        // Not an else-if, but the two tags differ, so at most one block runs per callback.
        if (SiAboutConfig.GET_MY_HAVE_EVA_LIST.equals(tag)) {
            have_evaluate_listview.onRefreshComplete();
            if (CodeConst.SUCCESS.equals(code)) {
                MyEvalDTO mEvaluateLists = (MyEvalDTO) data;
                List<MyEvalDTO.MyEval> myevals = mEvaluateLists.getMyeval();
                switch (others[0]) {
                    case "0": // 重新加载，替换列表
                        mHaveEvals.clear();
                        if (myevals != null) {
                            mHaveEvals.addAll(myevals);
                        }
                        break;
                    case "1": // 加载更多，追加到列表
                        have_evaluate_listview.onLoadComplete();
                        if (myevals != null) {
                            mHaveEvals.addAll(myevals);
                        }
                        break;

                    default:
                        break;
                }
                if (myevals != null && myevals.size() > 0) {
                    have_evaluate_listview.setResultSize(myevals.size());
                    // While the pending tab is active, the completed list stays hidden after its
                    // data lands. The handler makes it visible again on a tab switch.
                    if (type.equals(TYPE_WOULD))
                        have_evaluate_listview.setVisibility(View.GONE);
                } else {
                    have_evaluate_listview.setResultSize(0);
                }
                if (type.equals(TYPE_HAVE))
                    mHaveEvalAdapter.notifyDataSetChanged();
            } else if (CodeConst.CMT_GET_MY_EVAL_LIST_ERROR.equals(code)) {
                if (mHaveEvals != null && mHaveEvals.size() > 0) {
                    have_evaluate_listview.setResultSize(mHaveEvals.size());
                    if (type.equals(TYPE_WOULD))
                        have_evaluate_listview.setVisibility(View.GONE);
                } else {
                    have_evaluate_listview.setResultSize(0);
                }
                UIUtils.showToast(this,"获取我的已评价列表失败");
            } else {
                if (mHaveEvals != null && mHaveEvals.size() > 0) {
                    have_evaluate_listview.setResultSize(mHaveEvals.size());
                    if (type.equals(TYPE_WOULD))
                        have_evaluate_listview.setVisibility(View.GONE);
                } else {
                    have_evaluate_listview.setResultSize(0);
                }
            }
        }
    }

    /**
     * Both lists are handed to the adapters at construction. The callbacks only clear and add to
     * them and never assign new lists.
     */
    private ArrayList<UnevalDTO.Uneval> mWouldEvals = new ArrayList<>();
    private ArrayList<MyEvalDTO.MyEval> mHaveEvals = new ArrayList<>();

    private void initView() {
        mContext = this;
        evaluate_listview = (AutoListView) findViewById(R.id.evaluate_listview);
        have_evaluate_listview = (AutoListView) findViewById(R.id.have_evaluate_listview);
        evaluate_group = (RadioGroup) findViewById(R.id.evaluate_group);
        empty = (LinearLayout) findViewById(R.id.empty);
        mWouldEvalAdapter = new WouldEvalAdapter(mContext, mWouldEvals);
        mHaveEvalAdapter = new HaveEvalAdapter(mContext, mHaveEvals);
        evaluate_listview.setAdapter(mWouldEvalAdapter);
        have_evaluate_listview.setAdapter(mHaveEvalAdapter);

        // 普通设置为空布局
        evaluate_listview.setEmptyView(empty);
        // Only the pending list routes item clicks, and they go to its adapter.
        evaluate_listview.setOnItemClickListener(mWouldEvalAdapter);
        // Headers are hidden on both lists. onRefresh only ends the refresh state, and no data is
        // requested from it.
        evaluate_listview.setHeaderVisible(false);
        evaluate_listview.setOnLoadListener(this);

        // Both lists share one empty view.
        have_evaluate_listview.setEmptyView(empty);
        have_evaluate_listview.setHeaderVisible(false);
        have_evaluate_listview.setOnLoadListener(this);

        // The checked button sets type first, then posts a message so the handler swaps visibility
        // and refreshes the chosen adapter.
        evaluate_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_would_evaluate) {
                    type = TYPE_WOULD;
                    mHandler.sendEmptyMessage(MessageConfig.LOAD_WOULD_ESTIMATE);
                } else if (checkedId == R.id.btn_have_evaluate) {
                    type = TYPE_HAVE;
                    mHandler.sendEmptyMessage(MessageConfig.LOAD_HAVE_ESTIMATE);
                }
            }
        });
    }

    /*
     * 切换tab处理显示切换
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the MessageConfig code sent from the radio group listener.
            switch (msg.what) {
                case MessageConfig.LOAD_WOULD_ESTIMATE: // 显示待评价
                    evaluate_listview.setVisibility(View.VISIBLE);
                    have_evaluate_listview.setVisibility(View.GONE);
                    mWouldEvalAdapter.notifyDataSetChanged();
                    break;
                case MessageConfig.LOAD_HAVE_ESTIMATE: // 显示已评价
                    evaluate_listview.setVisibility(View.GONE);
                    have_evaluate_listview.setVisibility(View.VISIBLE);
                    mHaveEvalAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the visible list's result size from the items already held, before onResume
        // reloads them.
        if (type.equals(TYPE_WOULD) && mWouldEvals != null) {
            evaluate_listview.setResultSize(mWouldEvals.size());
        } else if (type.equals(TYPE_HAVE) && mHaveEvals != null) {
            have_evaluate_listview.setResultSize(mHaveEvals.size());
        }

    }

    @Override
    public void onLoad() {
        // Loads more only when the active list already has items. The start is its current size,
        // e.g. 20 held items gives start "20", and mode "1" makes finishCallBack append.
        if (type.equals(TYPE_WOULD) && mWouldEvals != null && mWouldEvals.size() > 0) {
            loadWouldData(mWouldEvals == null ? "0" : mWouldEvals.size() + "", "1");
        } else if (type.equals(TYPE_HAVE) && mHaveEvals != null && mHaveEvals.size() > 0) {
            loadHaveData(mHaveEvals == null ? "0" : mHaveEvals.size() + "", "1");
        } else {
            // With nothing to page, the loading state is ended on whichever list is visible.
            if (evaluate_listview.getVisibility() == View.VISIBLE) {
                evaluate_listview.onLoadComplete();
            }
            if (have_evaluate_listview.getVisibility() == View.VISIBLE) {
                have_evaluate_listview.onLoadComplete();
            }
        }
    }

    /**
     * Depends on commonSiAbout, userId and pMiId being set by loadData beforehand.
     */
    private void loadHaveData(String start, String mode) {
        commonSiAbout.getMyHaveEvaList(SiAboutParamsHelper.getMyHaveEvaListParams(start, count, userId, pMiId), mode);

    }

    private void loadWouldData(String start, String mode) {
        commonSiAbout.getMyWouldEvaList(SiAboutParamsHelper.getMyWouldEvaListParams(start, count, userId, pMiId), mode);
    }

    @Override
    public void onRefresh() {
        if (evaluate_listview != null) {
            evaluate_listview.onRefreshComplete();
        }
        if (have_evaluate_listview != null) {
            have_evaluate_listview.onRefreshComplete();
        }
    }
}

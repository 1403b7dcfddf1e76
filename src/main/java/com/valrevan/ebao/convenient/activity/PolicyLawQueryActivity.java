/*
 * Runs a searchable list of policy-law or work-guide documents, with the kind of document chosen
 * by the launching intent's "siDic" extra. onCreate asks the knowledge service for filter options
 * and for the first page in parallel. The filter answer fills a single-choice insurance-type tab
 * and a grouped filter tab. Choices in either tab are stored in mSingleChoices and mDoubleChoices,
 * and each search turns them into label ids. finishCallBack replaces the list or appends to it
 * according to loadState, which the most recent search set. Tapping a row opens the document
 * detail screen by its id.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.valrevan.app.siknowledge.CommonSiKnowledge;
import cn.valrevan.app.siknowledge.SiKnowledge;
import cn.valrevan.app.siknowledge.SiKnowledgeParamsHelper;
import cn.valrevan.app.siknowledge.SiKnowledgeConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.PolicyLawAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao.view.ExpandTabView;
import com.valrevan.ebao.view.filter.FilterDoubleListView;
import com.valrevan.ebao.view.filter.FilterSingleListView;
import com.valrevan.ebao.view.filter.inter.OnClickFilterDoubleItem;
import com.valrevan.ebao.view.filter.inter.OnClickFilterSingleListItem;
import com.valrevan.ebao.view.filter.obj.DoubleFilterObj;
import com.valrevan.ebao.view.filter.obj.SingleFilterObj;
import com.valrevan.ebao123.std.docss.dto.DocSsFilterDTO;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @description:政策法规查询
 */
public class PolicyLawQueryActivity extends BaseActivity implements OnClickFilterSingleListItem, OnClickFilterDoubleItem, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, AdapterView.OnItemClickListener {
    public static final String INTENT_FLAG = "siDic";//读取类型
    public static final String INTENT_POLICY_LAW = "policyLaw";//社保政策
    public static final String INTENT_WORK_GUIDE = "workGuide";//办事指南
    /**
     * Page size given to the list and the count of each search request.
     */
    private static final int PAGESIZE = 40;

    /**
     * Stays empty unless the intent carries a value; a value other than the two constants leaves
     * the title unchanged and adds no document-type label.
     */
    private String type = "";

    private SiKnowledge mKnowledge;
    private AutoListView mListView;
    private ExpandTabView expandTabView;
    private FilterSingleListView mSingleFilterView;
    private FilterDoubleListView mDoubleFilterView;
    private PolicyLawAdapter mAdapter;
    private View mEmptyView;

    /**
     * Rebuilt on every search: the document-type label first, then the ids of the current choices.
     */
    private ArrayList<String> mDocLabels = new ArrayList<String>();
    private ArrayList<SingleFilterObj> siTypeList = new ArrayList<SingleFilterObj>();//险种类型
    private ArrayList<SingleFilterObj> peTypeList = new ArrayList<SingleFilterObj>();//参保人员类别
    private ArrayList<SingleFilterObj> medTypeList = new ArrayList<SingleFilterObj>();//就诊类型
    private ArrayList<SingleFilterObj> medReginList = new ArrayList<SingleFilterObj>();//就诊区域


    /**
     * Tab captions, kept in the same order as mChildViews so that caption i belongs to child view
     * i.
     */
    private ArrayList<String> mHeaderFilters = new ArrayList<String>();
    private ArrayList<View> mChildViews = new ArrayList<View>();
    private ArrayList<DoubleFilterObj> mDouFilterChild = new ArrayList<DoubleFilterObj>();
    private ArrayList<DocSsListDTO.Doc> docs = new ArrayList<DocSsListDTO.Doc>();
    /**
     * Keyed by tab index, for example "0".
     */
    private HashMap<String, SingleFilterObj> mSingleChoices = new HashMap<String, SingleFilterObj>();
    /**
     * Keyed by group position followed by parent position, for example "12" for group 1, parent 2.
     */
    private HashMap<String, SingleFilterObj> mDoubleChoices = new HashMap<String, SingleFilterObj>();

    /**
     * 0 means the response replaces the list and 1 means it is appended.
     */
    private int loadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_law_query);
        // Must come before initView, which picks the title from type.
        getIntentFlag();
        initManager();
        initView();
        getFilter();
        // The first search runs before the filter callback arrives, so mSingleChoices and mDoubleChoices are
        // empty and only the document-type label is sent.
        searchPolicyLaw(0, 0);
    }

    /**
     * @Description 获取从上一界面传递过来的数据
     */
    private void getIntentFlag() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra(INTENT_FLAG);
        }
    }

    /**
     * @Description 初始化社保知识接口并注册回调
     */
    private void initManager() {
        mKnowledge = CommonSiKnowledge.getCommonSiKnowledge();
        mKnowledge.addListener(this);
    }

    /**
     * @Description 初始化布局控件
     */
    private void initView() {
        if (INTENT_POLICY_LAW.equals(type)) {
            setTitle("政策法规查询");
        } else if (INTENT_WORK_GUIDE.equals(type)) {
            setTitle("办事指南查询");
        }
        // The single list gets index 0 and the double list index 1, matching their order in
        // mChildViews and mHeaderFilters.
        expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
        mListView = (AutoListView) findViewById(R.id.policy_law_content_listview);
        mEmptyView = UIUtils.getEmptyView(mListView, PolicyLawQueryActivity.this, "未找到相关医院列表");
        mListView.setPageSize(PAGESIZE);
        mListView.setResultSize(0);

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadListener(this);

        mListView.setOnItemClickListener(this);
        mAdapter = new PolicyLawAdapter(PolicyLawQueryActivity.this);
        mListView.setAdapter(mAdapter);

        mSingleFilterView = new FilterSingleListView(this);
        mSingleFilterView.setIndex(0);
        mSingleFilterView.setOnClickFilterSingleListItem(this);
        // siTypeList is still empty at this point; loadFilterData fills it and sets it again once
        // the filter response arrives.
        mSingleFilterView.setFilterData(siTypeList);
        mChildViews.add(mSingleFilterView);

        mDoubleFilterView = new FilterDoubleListView(this);
        mDoubleFilterView.setIndex(1);
        mDoubleFilterView.setOnClickFilterDoubleListItem(this);
        mDoubleFilterView.setDoubleFilterData(mDouFilterChild);
        mChildViews.add(mDoubleFilterView);

        mHeaderFilters.add("全部");
        mHeaderFilters.add("筛选");
        expandTabView.setValue(mHeaderFilters, mChildViews);
    }

    /**
     * @Description 获取页面选项
     */
    private void getFilter() {
        mKnowledge.getSiKnowledgeFilterList(SiKnowledgeParamsHelper.getSiKnowledgeFilterListParams());
    }

    /**
     * @Description 载入页面控件数据
     */
    private void loadFilterData(DocSsFilterDTO data) {
        // Every list starts with an entry whose id is empty, so choosing "全部" or "不限" adds no
        // label in searchPolicyLaw.
        siTypeList.clear();
        siTypeList.add(new SingleFilterObj("", "全部"));
        for (DocSsFilterDTO.DocLabel obj : data.getSiTypeList()) {//险种类型
            siTypeList.add(new SingleFilterObj(obj.getLabelId(), obj.getLabelDesc()));
        }
        peTypeList.clear();
        peTypeList.add(new SingleFilterObj("", "不限"));
        for (DocSsFilterDTO.DocLabel obj : data.getpSiCatList()) {//参保人员类别
            peTypeList.add(new SingleFilterObj(obj.getLabelId(), obj.getLabelDesc()));
        }
        medTypeList.clear();
        medTypeList.add(new SingleFilterObj("", "不限"));
        for (DocSsFilterDTO.DocLabel obj : data.getMedTypeList()) {//就诊类型
            medTypeList.add(new SingleFilterObj(obj.getLabelId(), obj.getLabelDesc()));
        }
        medReginList.clear();
        medReginList.add(new SingleFilterObj("", "不限"));
        for (DocSsFilterDTO.DocLabel obj : data.getMedRegnList()) {//就诊区域
            medReginList.add(new SingleFilterObj(obj.getLabelId(), obj.getLabelDesc()));
        }
        mSingleFilterView.setFilterData(siTypeList);
        // Shows all three groups until an insurance type is picked.
        clickAll();
    }

    /**
     * @Description 点击全部
     */
    private void clickAll() {
        // Builds three groups: insured-person category, visit type and visit region.
        mDouFilterChild.clear();
        mDouFilterChild.add(new DoubleFilterObj("0", "参保人员类别", peTypeList));
        mDouFilterChild.add(new DoubleFilterObj("1", "就诊类型", medTypeList));
        mDouFilterChild.add(new DoubleFilterObj("2", "就诊区域", medReginList));
        mDoubleFilterView.setDoubleFilterData(mDouFilterChild);
    }

    private void clickOldOrMissJob() {
        // Keeps only the insured-person category group; the visit groups are left out.
        mDouFilterChild.clear();
        mDouFilterChild.add(new DoubleFilterObj("0", "参保人员类别", peTypeList));
        mDoubleFilterView.setDoubleFilterData(mDouFilterChild);
    }

    /**
     * @Description 查询政策法规内容
     */
    private void searchPolicyLaw(int start, int state) {
        // Stored so that finishCallBack knows how to treat the response to this request.
        loadState = state;
        mDocLabels.clear();
        if (INTENT_POLICY_LAW.equals(type)) {//政策法规
            mDocLabels.add("FILETYPE1");
        } else if (INTENT_WORK_GUIDE.equals(type)) {//办事指南
            mDocLabels.add("FILETYPE2");
        }

        // mSingleChoices is keyed by tab index, so each tab contributes at most one label, the latest
        // choice.
        Iterator<Map.Entry<String, SingleFilterObj>> singles = mSingleChoices.entrySet().iterator();
        while (singles.hasNext()) {
            Map.Entry<String, SingleFilterObj> entry = singles.next();
            SingleFilterObj singleFilterObj = entry.getValue();
            // Empty ids come from the "全部"/"不限" entries and are skipped.
            if (!TextUtils.isEmpty(singleFilterObj.getId())) {
                mDocLabels.add(singleFilterObj.getId());
            }
            System.out.println("zzz0" + singleFilterObj.getName());
        }

        Iterator<Map.Entry<String, SingleFilterObj>> doubles = mDoubleChoices.entrySet().iterator();
        while (doubles.hasNext()) {
            Map.Entry<String, SingleFilterObj> entry = doubles.next();
            SingleFilterObj singleFilterObj = entry.getValue();
            if (!TextUtils.isEmpty(singleFilterObj.getId())) {
                mDocLabels.add(singleFilterObj.getId());
            }
            System.out.println("zzz1" + singleFilterObj.getName());
        }

        int size = mDocLabels.size();
        String[] docStrings = null;
        // When type matched neither constant and nothing is chosen, the list is empty and null is
        // passed instead of an array.
        if (size != 0) {
            docStrings = mDocLabels.toArray(new String[size]);
        }
        // start and PAGESIZE are sent as strings, for example "40" and "40" for the second page.
        mKnowledge.searchSiKnowledgeList(SiKnowledgeParamsHelper.getSearchSiKnowledgeListParams("", "MIC330400", docStrings, "" + start, "" + PAGESIZE));
    }

    /*************************** 控件监听事件 ********************************/
    /**
     * @Description 单选项监听
     */
    @Override
    public void onClickFilterSingeItem(int index, int position, SingleFilterObj mSingleFilterObj) {
        // A later choice in the same tab replaces the earlier one.
        this.mSingleChoices.put(String.valueOf(index), mSingleFilterObj);
        expandTabView.onPressBack();
        // Clears the grouped choices, because the set of groups may change below.
        onClickReset();
        // "养老保险" and "失业保险" narrow the groups to the person category; the other listed names
        // restore all three; an unmatched name leaves the groups as they were.
        if (mSingleFilterObj.getName().equals("全部")) {//全部
            clickAll();
        } else if (mSingleFilterObj.getName().equals("医疗保险")) {//医疗保险
            clickAll();
        } else if (mSingleFilterObj.getName().equals("养老保险")) {//养老保险
            clickOldOrMissJob();
        } else if (mSingleFilterObj.getName().equals("生育保险")) {//生育保险
            clickAll();
        } else if (mSingleFilterObj.getName().equals("工伤保险")) {//工伤保险
            clickAll();
        } else if (mSingleFilterObj.getName().equals("失业保险")) {//失业保险
            clickOldOrMissJob();
        }
        expandTabView.setTitle(mSingleFilterObj.getName(), index);
        // Offset 0 and state 0 start a fresh list under the new filter.
        searchPolicyLaw(0, 0);
    }

    /**
     * @Description 多选项监听
     */
    @Override
    public void onClickFilterDoubleItem(int groupPos, int parentPos, int childPos, SingleFilterObj mSingleFilterObj) {
        // Only records the choice; the search runs when onClickComplete is called.
        this.mDoubleChoices.put(String.valueOf(groupPos) + String.valueOf(parentPos), mSingleFilterObj);
    }

    /**
     * @Description 多选完成事件监听
     */
    @Override
    public void onClickComplete() {
        expandTabView.onPressBack();
        searchPolicyLaw(0, 0);
    }

    /**
     * @Description 多选重置事件监听
     */
    @Override
    public void onClickReset() {
        mDoubleFilterView.clickReset();
        mDoubleChoices.clear();
    }

    /**
     * @Description 列表加载更多事件
     */
    @Override
    public void onLoad() {
        // The next page starts at the number of rows held, e.g. 40 rows give start 40; with no
        // rows the load indicator is simply closed.
        if (docs != null && docs.size() > 0) {
            searchPolicyLaw(docs.size(), 1);
        } else {
            mListView.onLoadComplete();
        }
    }

    /**
     * @Description 页面下拉刷新事件
     */
    @Override
    public void onRefresh() {
        // Only closes the indicator; no new request is sent.
        mListView.onRefreshComplete();
    }

    /*************************** 网络监听事件 ********************************/
    /**
     * @Description search Finish callBack
     */
    @Override
    public void finishCallBack(String reqType, String code, Object obj, String... paras) {
        if (SiKnowledgeConfig.GET_SI_KNOWLEDGE_FILTER_LIST.equals(reqType)) {// 获取筛选项
            if (CodeConst.SUCCESS.equals(code)) {// 获取筛选项成功
                DocSsFilterDTO data = (DocSsFilterDTO) obj;
                loadFilterData(data);
            }
        } else if (SiKnowledgeConfig.SEARCH_SI_KNOWLEDGE_LIST.equals(reqType)) {// 查询政策法规列表
            if (CodeConst.SUCCESS.equals(code)) {// 查询政策法规列表成功
                DocSsListDTO data = (DocSsListDTO) obj;
                // State 0 clears docs and shows the empty view when nothing came back.
                if (loadState == 0) {
                    mListView.onRefreshComplete();
                    docs.clear();
                    if (data.getDoclist() != null && data.getDoclist().size() > 0) {
                        docs.addAll(data.getDoclist());
                        mAdapter.setData(docs);
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        mAdapter.setData(new ArrayList<DocSsListDTO.Doc>());
                        mListView.setEmptyView(mEmptyView);
                    }
                    mListView.setResultSize(docs.size());
                } else if (loadState == 1) {
                    mListView.onLoadComplete();
                    if (data.getDoclist() != null && data.getDoclist().size() > 0) {
                        docs.addAll(data.getDoclist());
                        mAdapter.setData(docs);
                        mListView.setResultSize(docs.size());
                    }
                }
            } else if (loadState == 1) {// 加载更多失败：结束加载
                mListView.onLoadComplete();
            }
        }
    }

    /**
     * @Description 列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(this, SiDicHtmlActivity.class);
        // The list position is one ahead of the docs index, so position 1 opens docs.get(0).
        mIntent.putExtra("docSsId", docs.get(position - 1).getDocSsId());
        startActivity(mIntent);
    }
}

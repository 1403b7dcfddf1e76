/*
 * Hospital search with a district filter and a three-group filter. initView builds a single-list
 * page (districts) and a double-list page as tab views. setFilterInfo fills those pages from the
 * filter dictionaries, and addFilterView then picks either a two-tab header or a one-tab header.
 * User picks are collected in mSingleChoices and mDoubleChoices. Choosing a district, pressing
 * complete, or searching calls findHosList with offset 0 and state 0 to replace the list; onLoad
 * asks from the current list size with state 1 to append. loadState carries that choice from the
 * request to loadListViewData.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;

import com.valrevan.ebao.convenient.activity.map.FindHospitalMapActivity;
import com.valrevan.ebao.convenient.adapter.FindHospictalAdatper;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.view.CommomSearchLayout;
import com.valrevan.ebao.view.filter.FilterDoubleListView;
import com.valrevan.ebao.view.filter.FilterSingleListView;
import com.valrevan.ebao.view.filter.inter.OnClickFilterDoubleItem;
import com.valrevan.ebao.view.filter.inter.OnClickFilterSingleListItem;
import com.valrevan.ebao.view.filter.obj.DoubleFilterObj;
import com.valrevan.ebao.view.filter.obj.SingleFilterObj;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.DictRecordDTO;
import com.valrevan.ebao123.common.dto.DictRecordGroupDTO;
import com.valrevan.ebao123.common.dto.find.HospitalBaseListDTO;
import com.valrevan.ebao123.common.dto.find.filter.FindHosFilterInfoDTO;
import com.valrevan.ebao123.common.dto.find.filter.HosFilterDataMap;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;

import java.util.ArrayList;
import java.util.HashMap;

/****
 * 找医院
 */
public class FindHospitalActivity extends BaseFindActivity implements
        OnClickFilterSingleListItem, OnClickFilterDoubleItem {
    /**
     * Tab page 0; its picks arrive in onClickFilterSingeItem.
     */
    private FilterSingleListView mFilterSingleListView;
    /**
     * Tab page 1; its picks arrive in onClickFilterDoubleItem.
     */
    private FilterDoubleListView mFilterDoubleListView;
    /** 事件回调状态（0：初始化、刷新；1：加载更多） */
    private int loadState;

    /** 是否有单列表 */
    protected boolean isHaveSingle = false;
    /** 是否有双列表 */
    protected boolean isHaveDouble = false;

    /** 单列表过滤item ——区县 */
    protected ArrayList<SingleFilterObj> filterList0 = new ArrayList<>();
    /** 单列表过滤item —— 机构等级 */
    protected ArrayList<SingleFilterObj> filterList1 = new ArrayList<>();
    /** 单列表过滤item ——机构类型 */
    protected ArrayList<SingleFilterObj> filterList2 = new ArrayList<>();
    /** 单列表过滤item ——服务类别 */
    protected ArrayList<SingleFilterObj> filterList3 = new ArrayList<>();
    /** 切换视图集 */
    private ArrayList<View> mChildViews = new ArrayList<>();
    /**
     * Group entries for the double list, appended in setFilterInfo only for the groups the server
     * returned.
     */
    private ArrayList<DoubleFilterObj> mDouFilterChild = new ArrayList<>();
    /** 切换头部名字集 */
    private ArrayList<String> mHeaderFilters = new ArrayList<>();

    /** 单列表 */
    private HashMap<String, SingleFilterObj> mSingleChoices = new HashMap<>();
    /**
     * Picks in the double list, keyed by parentPos as a string; findHosList reads keys "0", "1"
     * and "2".
     */
    private HashMap<String, SingleFilterObj> mDoubleChoices = new HashMap<>();

    /** 列表集合 */
    private ArrayList<HospitalDTO> mHospitalDTOs = new ArrayList<>();
    /** 是否是双过滤列表 */
    private boolean isDoubleTab = false;
    /** 当前搜索关键字（筛选、加载更多时保留） */
    private String keyword = "";

    @Override
    protected void initView() {
        setTitle("找医院");
        // Headers are kept parallel to mChildViews; addFilterView removes a header and its page
        // together.
        mHeaderFilters.add("区县");
        mHeaderFilters.add("筛选");
        mFilterSingleListView = new FilterSingleListView(this);
        mFilterSingleListView.setIndex(0);
        mFilterSingleListView.setOnClickFilterSingleListItem(this);
        // filterList0 is still empty here; setFilterInfo refills it and hands it over again.
        mFilterSingleListView.setFilterData(filterList0);
        mChildViews.add(mFilterSingleListView);

        mFilterDoubleListView = new FilterDoubleListView(this);
        mFilterDoubleListView.setIndex(1);
        mFilterDoubleListView.setOnClickFilterDoubleListItem(this);
        mFilterDoubleListView.setDoubleFilterData(mDouFilterChild);
        mChildViews.add(mFilterDoubleListView);

        adapter = new FindHospictalAdatper(this);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // fill id
                Intent intent = new Intent(FindHospitalActivity.this,
                        HospitalDetailActivity.class);
                // The id comes from the clicked row's tag under R.id.comment_view_tag; a row
                // without that tag puts null into the extra.
                intent.putExtra(HospitalDetailActivity.HOSPITAL_ID,
                        (String) view.getTag(R.id.comment_view_tag));
                startActivity(intent);
            }
        });

        searchTitleLayout
                .setOnClickMapListener(new CommomSearchLayout.OnClickMapListener() {

                    @Override
                    public void clickMap() {
                        startActivity(new Intent(mContext,
                                FindHospitalMapActivity.class));
                    }
                });
        // Called after the adapter and both click listeners are in place.
        super.initView();
    }

    /** 获取机构 */
    protected void findHosList(String hosp_name, String longitude,
            String latitude, String dist_limit, int start, int state) {
        // Stored here so the reply is treated by loadListViewData as a fresh list (0) or as a
        // further page (1).
        loadState = state;
        // mSingleChoices key "0" holds the district; mDoubleChoices keys "0", "1" and "2" hold the three
        // groups of the double list, matching the DoubleFilterObj ids built in setFilterInfo. A
        // group with nothing chosen is sent as null.
        // The name and position sent are the last search's keyword and the last fix, whatever the
        // caller passes as hosp_name, longitude and latitude.
        ComrequestParams mParams = OrganizationParamsHelper
                .getHospitalstoreParams(keyword, this.longitude, this.latitude,
                        dist_limit, getSingleValue(mSingleChoices, "0"),
                        getSingleValue(mDoubleChoices, "0"),
                        getSingleValue(mDoubleChoices, "1"),
                        getSingleValue(mDoubleChoices, "2"), start + "",
                        String.valueOf(Config.DEFAULT_PAGE_COUNT));
        // dist_limit is the only parameter passed through from the caller: null from the filter
        // callbacks, "" from search and load-more.
        org.postRequest(mParams, OrganizationConfig.QUERY_HOSPITAL_STORE);
    }

    private String getSingleValue(HashMap<String, SingleFilterObj> hash,
            String key) {
        // Returns null when the key was never set. The "全市" or "不限" entries, which carry id "",
        // send "" rather than null.
        return hash.get(key) != null ? hash.get(key).getId() : null;
    }

    @Override
    protected void loadListViewData(BaseDTO dto) {
        // Casts the reply to HospitalBaseListDTO.
        HospitalBaseListDTO mHosDto = (HospitalBaseListDTO) dto;
        // init list
        if (loadState == 0) {
            // State 0: end the refresh indicator and replace the list. An empty or null reply
            // gives the adapter a new empty list.
            mListview.onRefreshComplete();
            mHospitalDTOs.clear();
            if (mHosDto.getList() != null && mHosDto.getList().size() > 0) {
                mHospitalDTOs.addAll(mHosDto.getList());
                ((FindHospictalAdatper) adapter).setData(mHospitalDTOs);
            } else {
                ((FindHospictalAdatper) adapter)
                        .setData(new ArrayList<HospitalDTO>());
            }
            // Reports the running total; for example, a first page of 20 rows sets 20.
            mListview.setResultSize(mHospitalDTOs.size());
        }
        // load more list
        else if (loadState == 1) {
            // State 1: end the load-more indicator and append. An empty page leaves the rows as
            // they are, and the same size is reported again.
            mListview.onLoadComplete();
            if (mHosDto.getList() != null && mHosDto.getList().size() > 0) {
                mHospitalDTOs.addAll(mHosDto.getList());
                ((FindHospictalAdatper) adapter).setData(mHospitalDTOs);
            }
            mListview.setResultSize(mHospitalDTOs.size());
        }
    }

    @Override
    public void getFilterInfo() {
        // Asks for the hospital filter dictionaries.
        org.postRequest(OrganizationParamsHelper.getHospitalFilterInfoParams(),
                OrganizationConfig.GET_HOSPITAL_FILTER_INFO);
    }

    @Override
    public void setFilterInfo(Object obj) {
        FindHosFilterInfoDTO mDto = (FindHosFilterInfoDTO) obj;
        HosFilterDataMap dataMap = mDto.getDataMap();
        // With no dataMap both flags stay false, so addFilterView sets no tabs and showFilterView
        // falls back to the single-search layout.
        if (dataMap != null) {
            // 初始化区县
            if (dataMap.getREGN() != null) {
                isHaveSingle = true;
                DictRecordGroupDTO regn = dataMap.getREGN();
                filterList0.clear();
                // "全市" is the first district entry, with id "", so picking it sends an empty
                // district.
                filterList0.add(new SingleFilterObj("", "全市"));
                for (DictRecordDTO drd : regn.getGroupList()) {
                    filterList0.add(new SingleFilterObj(drd.getId(), drd
                            .getDispName()));
                }
                mFilterSingleListView.setFilterData(filterList0);
            }
            // 初始化机构等级
            if (dataMap.getHOSP01() != null) {
                // Any one of the three groups being present is enough to turn on the double list.
                isHaveDouble = true;
                DictRecordGroupDTO hosp01 = dataMap.getHOSP01();
                filterList1.clear();
                filterList1.add(new SingleFilterObj("", "不限"));
                for (DictRecordDTO drd : hosp01.getGroupList()) {
                    filterList1.add(new SingleFilterObj(drd.getId(), drd
                            .getDispName()));
                }
                // The ids "0", "1" and "2" come back as parentPos and become the keys in
                // mDoubleChoices.
                mDouFilterChild.add(new DoubleFilterObj("0", "机构等级",
                        filterList1));

            }
            // 初始化机构类型
            if (dataMap.getHOSP02() != null) {
                isHaveDouble = true;
                DictRecordGroupDTO hosp02 = dataMap.getHOSP02();
                // Each group list is cleared before refilling, but mDouFilterChild is not, so
                // every call of this method appends its groups again.
                filterList2.clear();
                filterList2.add(new SingleFilterObj("", "不限"));
                for (DictRecordDTO drd : hosp02.getGroupList()) {
                    filterList2.add(new SingleFilterObj(drd.getId(), drd
                            .getDispName()));
                }
                mDouFilterChild.add(new DoubleFilterObj("1", "机构类型",
                        filterList2));
            }
            // 初始化服务类别
            if (dataMap.getHOSP03() != null) {
                isHaveDouble = true;
                DictRecordGroupDTO hosp03 = dataMap.getHOSP03();
                filterList3.clear();
                filterList3.add(new SingleFilterObj("", "不限"));
                for (DictRecordDTO drd : hosp03.getGroupList()) {
                    filterList3.add(new SingleFilterObj(drd.getId(), drd
                            .getDispName()));
                }
                mDouFilterChild.add(new DoubleFilterObj("2", "服务类别",
                        filterList3));
            }
            // Passed even when no group was present, in which case mDouFilterChild is handed over
            // unchanged.
            mFilterDoubleListView.setDoubleFilterData(mDouFilterChild);
        }
        addFilterView();
        showFilterView();
    }

    private void addFilterView() {
        // Both kinds present: two tabs. Only districts: the "筛选" page and header are dropped. Only
        // groups: the "区县" page and header are dropped, so one tab remains. Neither present: no
        // branch runs and no tab is set.
        if (isHaveSingle && isHaveDouble) {
            isDoubleTab = true;
            mDoubleTab.setValue(mHeaderFilters, mChildViews);
        } else if (isHaveSingle && !isHaveDouble) {
            isDoubleTab = false;
            mChildViews.remove(mFilterDoubleListView);
            mHeaderFilters.remove("筛选");
            mSingleTab.setValue(mHeaderFilters, mChildViews);
        } else if (!isHaveSingle && isHaveDouble) {
            isDoubleTab = false;
            mChildViews.remove(mFilterSingleListView);
            mHeaderFilters.remove("区县");
            mSingleTab.setValue(mHeaderFilters, mChildViews);
        }
    }

    @Override
    public void showFilterView() {
        // The two-tab header hides layoutSearch and uses mode 2; every other case shows it with
        // mode 1.
        if (isDoubleTab) {
            layoutSearch.setVisibility(View.GONE);
            searchTitleLayout.setDefaultMode(2);
        } else {
            layoutSearch.setVisibility(View.VISIBLE);
            searchTitleLayout.setDefaultMode(1);
        }
    }

    @Override
    public void onClickFilterDoubleItem(int index, int parentPos, int childPos,
            SingleFilterObj obj) {
        // A later pick in the same group replaces the earlier one under the same key; nothing is
        // requested until onClickComplete.
        mDoubleChoices.put(String.valueOf(parentPos), obj);
    }

    @Override
    public void onClickComplete() {
        // Closes whichever tab header is in use, then reloads from offset 0 with the collected
        // picks.
        if (isDoubleTab) {
            mDoubleTab.onPressBack();
        } else {
            mSingleTab.onPressBack();
        }
        findHosList(null, null, null, null, 0, 0);
    }

    @Override
    public void onClickReset() {
        // Clears only the double-list choices; the district in mSingleChoices stays.
        mDoubleChoices.clear();
        // Also clears the selection state shown in the double-list view.
        mFilterDoubleListView.clickReset();
    }

    @Override
    public void onClickFilterSingeItem(int index, int position,
            SingleFilterObj mObj) {
        // The district always goes under key "0", so only the latest district pick is kept.
        mSingleChoices.put("0", mObj);
        if (isDoubleTab) {
            // In the two-tab layout, picking a district also drops all group picks before the new
            // request is sent.
            onClickReset();
            mDoubleTab.onPressBack();
            // Header 0 now shows the chosen district name.
            mDoubleTab.setTitle(mObj.getName(), 0);
        } else {
            mSingleTab.onPressBack();
            mSingleTab.setTitle(mObj.getName(), 0);
        }
        findHosList(null, null, null, null, 0, 0);
    }

    @Override
    public void onLoad() {
        // Loads more only when rows exist; with 20 rows this asks from offset 20 with state 1.
        // Otherwise it just ends the load indicator.
        if (mHospitalDTOs != null && mHospitalDTOs.size() > 0) {
            findHosList("", "", "", "", mHospitalDTOs.size(), 1);
        } else {
            mListview.onLoadComplete();
        }
    }

    @Override
    public void onRefresh() {
        // No request is sent; refreshing only ends the indicator.
        mListview.onRefreshComplete();
    }

    @Override
    protected void sendSearchRequest(String searchStr) {
        // The keyword is kept so that later filter picks and load-more requests use it too.
        keyword = searchStr;
        findHosList("", "", "", "", 0, 0);
    }

}

/*
 * Agency search screen built on BaseFindActivity. It has no filters, and each search fetches only
 * the first page. initView sets up the list, adapter, empty-list text and a map button that opens
 * FindOrgMapActivity, then calls super.initView. sendSearchRequest posts QUERY_AGENCIES, and
 * loadListViewData puts the returned list straight into the adapter. Pull-to-refresh only ends the
 * indicator, and load-more does nothing.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;

import com.valrevan.ebao.convenient.activity.map.FindOrgMapActivity;
import com.valrevan.ebao.convenient.adapter.FindAgenciesAdatper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.view.CommomSearchLayout;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.find.AgencyBaseListDTO;

/****
 * 找经办机构
 * 
 */

public class FindAgenciesActivity extends BaseFindActivity {

    @Override
    protected void initView() {
        setTitle("找经办机构");
        showFilterView();
        mListview.setDividerHeight(30);
        // The adapter is assigned before super.initView runs; loadListViewData later casts it back
        // to FindAgenciesAdatper.
        adapter = new FindAgenciesAdatper(this);
        ((TextView) mEmptyView).setText("未找到相关经办机构列表");
        searchTitleLayout
                .setOnClickMapListener(new CommomSearchLayout.OnClickMapListener() {

                    @Override
                    public void clickMap() {
                        startActivity(new Intent(mContext,
                                FindOrgMapActivity.class));
                    }
                });
        // Called last, after the adapter, empty text and map listener are set.
        super.initView();
    }

    @Override
    protected void loadListViewData(BaseDTO dto) {
        ((FindAgenciesAdatper) adapter)
                .setData(((AgencyBaseListDTO) dto).getList());
    }

    @Override
    public void getFilterInfo() {
        /** no need filter*/

    }

    @Override
    public void setFilterInfo(Object object) {
        /** no need filter */

    }

    @Override
    public void showFilterView() {
        layoutSearch.setVisibility(View.VISIBLE);
        // Mode 1 is the single-search layout; FindHospitalActivity switches to mode 2 only when it
        // shows two filter tabs.
        searchTitleLayout.setDefaultMode(1);
    }

    @Override
    public void onRefresh() {
        // No request is sent; refreshing only ends the indicator.
        mListview.onRefreshComplete();
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void sendSearchRequest(String searchStr) {
        // 新的查询从第0条开始，结果替换列表
        ComrequestParams mParams = OrganizationParamsHelper.getAgenciesParams(
                searchStr, longitude, latitude, "", "", "", "0",
                String.valueOf(Config.DEFAULT_PAGE_COUNT));
        // longitude and latitude are the inherited fields, and the three unused criteria are sent
        // as empty strings.
        org.postRequest(mParams, OrganizationConfig.QUERY_AGENCIES);
    }

}

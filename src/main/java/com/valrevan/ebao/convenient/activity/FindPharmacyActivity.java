/*
 * Pharmacy search screen built on BaseFindActivity. Like the agency screen, it has no filters and
 * fetches only the first page. initView sets up the list, adapter, empty-list text and a map
 * button that opens FindDrugStoreMapActivity, then calls super.initView. sendSearchRequest goes
 * through sendRequest to post QUERY_DRUG_STORE, and loadListViewData replaces the adapter's data
 * with the returned list. Refresh only ends the indicator, and load-more does nothing.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;

import com.valrevan.ebao.convenient.activity.map.FindDrugStoreMapActivity;
import com.valrevan.ebao.convenient.adapter.FindPharmacyAdatper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.view.CommomSearchLayout;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.find.DrugBaseListDTO;

/****
 * 找药店
 * 
 */

public class FindPharmacyActivity extends BaseFindActivity {

    @Override
    protected void initView() {
        setTitle("找药店");
        showFilterView();
        mListview.setDividerHeight(30);
        // Assigned before super.initView; loadListViewData later casts it back to
        // FindPharmacyAdatper.
        adapter = new FindPharmacyAdatper(this);
        ((TextView) mEmptyView).setText("未找到相关药店列表");
        searchTitleLayout
                .setOnClickMapListener(new CommomSearchLayout.OnClickMapListener() {

                    @Override
                    public void clickMap() {
                        startActivity(new Intent(mContext,
                                FindDrugStoreMapActivity.class));
                    }
                });
        // Called last, after the adapter, empty text and map listener are set.
        super.initView();
    }

    /**
     * Requests pharmacies for the current location.
     */
    private void sendRequest(String pharmacyName, String dist_limit,
            String district, String category) {
        // 药店查询 9201：新的查询从第0条开始，结果替换列表
        ComrequestParams mParams = OrganizationParamsHelper.getDrugStoreParams(
                pharmacyName, longitude, latitude, dist_limit, district, category, "0",
                String.valueOf(Config.DEFAULT_PAGE_COUNT));
        // The caller's four strings pass through unchanged, together with the inherited longitude
        // and latitude; offset "0" means each call starts a new first page.
        org.postRequest(mParams, OrganizationConfig.QUERY_DRUG_STORE);
    }

    @Override
    protected void loadListViewData(BaseDTO dto) {
        ((FindPharmacyAdatper) adapter).setData(((DrugBaseListDTO) dto)
                .getList());
    }

    @Override
    public void getFilterInfo() {
        /** no need filter */
    }

    @Override
    public void setFilterInfo(Object object) {
        /** no need filter */
    }

    @Override
    public void showFilterView() {
        layoutSearch.setVisibility(View.VISIBLE);
        // Mode 1 is the single-search layout, with the search bar kept visible.
        searchTitleLayout.setDefaultMode(1);
    }

    @Override
    public void onRefresh() {
        // No request is sent; refreshing only ends the indicator.
        mListview.onRefreshComplete();
    }

    /**
     * Empty, so the list never grows past the first page of Config.DEFAULT_PAGE_COUNT rows.
     */
    @Override
    public void onLoad() {

    }

    @Override
    protected void sendSearchRequest(String searchStr) {
        // Only the typed text is used; distance limit, district and category are all sent as "".
        sendRequest(searchStr, "", "", "");
    }

}

package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.view.View;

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
        adapter = new FindPharmacyAdatper(this);
        searchTitleLayout
                .setOnClickMapListener(new CommomSearchLayout.OnClickMapListener() {

                    @Override
                    public void clickMap() {
                        startActivity(new Intent(mContext,
                                FindDrugStoreMapActivity.class));
                    }
                });
        super.initView();
    }

    /**
     * Requests the next page of pharmacies for the current location.
     */
    private void sendRequest(String pharmacyName, String dist_limit,
            String district, String category) {
        // The params come from the agencies builder and are posted under QUERY_DRUG_STORE. The
        // offset is the adapter's row count, so each call asks for the next DEFAULT_PAGE_COUNT
        // rows.
        ComrequestParams mParams = OrganizationParamsHelper.getAgenciesParams(
                "", longitude, latitude, "", "", "", String.valueOf(adapter
                        .getCount()), String.valueOf(Config.DEFAULT_PAGE_COUNT));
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
        // The search bar stays visible in mode 1, since this screen has no filter tabs.
        layoutSearch.setVisibility(View.VISIBLE);
        searchTitleLayout.setDefaultMode(1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only ends the spinner; no request is sent.
        mListview.onRefreshComplete();
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void sendSearchRequest(String searchStr) {
        // The search text goes in as the pharmacy name. Distance, district and category are passed
        // empty.
        sendRequest(searchStr, "", "", "");
    }

}

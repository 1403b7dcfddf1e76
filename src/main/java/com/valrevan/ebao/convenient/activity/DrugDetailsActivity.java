/*
 * Shows the catalogue detail of one drug. onCreate binds nine TextViews and then asks for the
 * detail by the id passed in the starting intent, posting through the shared CommonOrganization
 * instance with this activity registered as listener. The reply comes back through finishCallBack,
 * which passes it on only when the code is a success and the tag is GET_MICAT_DETAIL;
 * loadDetailData then fills every view. The views must be bound before the request goes out,
 * because loadDetailData writes to these fields.
 */
package com.valrevan.ebao.convenient.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao123.std.micat.dto.MiCatDetailDTO;

public class DrugDetailsActivity extends BaseActivity {

    /**
     * Intent extra key that callers use to pass the item id; sendDetailRequest reads it back with
     * getString.
     */
    public static String DOC_ID = "doc_id";

    private TextView tvMiItemName;
    private TextView tvProdName;
    private TextView tvEnName;
    private TextView tvTypeValue;
    private TextView tvSpecDesc;
    private TextView tvForm;
    private TextView tvMiItemCode;
    private TextView tvManufName;
    private TextView tvMiItemLvlValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugs_details);

        // Runs before sendDetailRequest so all nine fields are assigned before any reply reaches
        // loadDetailData.
        initView();
        sendDetailRequest();
    }

    private void initView() {
        // tvTitle is not declared here, so it is inherited from BaseActivity.
        tvTitle.setText("药品详情");
        tvMiItemName = (TextView) findViewById(R.id.tv_drug_miItemName);
        tvProdName = (TextView) findViewById(R.id.tv_drug_prodName);
        tvEnName = (TextView) findViewById(R.id.tv_drug_enName);

        tvTypeValue = (TextView) findViewById(R.id.tv_drug_TypeValue);
        tvSpecDesc = (TextView) findViewById(R.id.tv_drug_specDesc);
        tvForm = (TextView) findViewById(R.id.tv_drug_Form);
        tvMiItemCode = (TextView) findViewById(R.id.tv_drug_miItemCode);
        tvManufName = (TextView) findViewById(R.id.tv_drug_manufName);
        tvMiItemLvlValue = (TextView) findViewById(R.id.tv_drug_miItemLvlValue);
    }

    @Override
    public void finishCallBack(String tag, String returnCode, Object response,
            String... params) {
        // Any non-success return code drops the reply, and the views keep whatever the layout
        // shows.
        if (!CodeConst.SUCCESS.equals(returnCode))
            return;

        // Only the detail response is handled here; replies for other tags reaching this listener
        // are ignored.
        if (OrganizationConfig.GET_MICAT_DETAIL.equals(tag)) {
            loadDetailData((MiCatDetailDTO) response);
        }
    }

    protected void sendDetailRequest() {
        // The starting intent must carry an extras bundle; the value under DOC_ID goes unchanged
        // to the params helper.
        String doc_id = getIntent().getExtras().getString(
                DOC_ID);
        CommonOrganization mCommonOrganization = CommonOrganization
                .getCommonOrganization();
        ComrequestParams mParams = OrganizationParamsHelper
                .getDrugsDetailParams(doc_id);
        // The listener is registered before posting so the reply for GET_MICAT_DETAIL can reach
        // finishCallBack.
        mCommonOrganization.addListener(this);
        mCommonOrganization.postRequest(mParams,
                OrganizationConfig.GET_MICAT_DETAIL);
    }

    private void loadDetailData(MiCatDetailDTO obj) {
        // Every field passes through StringUtils.replaceDefaultString before setText, so all nine
        // views treat missing values the same way.
        tvMiItemName.setText(StringUtils.replaceDefaultString(obj
                .getMiItemName()));
        tvProdName.setText(StringUtils.replaceDefaultString(obj.getProdName()));
        tvEnName.setText(StringUtils.replaceDefaultString(obj.getEnName()));

        tvTypeValue.setText(StringUtils.replaceDefaultString(obj
                .getDrugTypeValue()));
        tvSpecDesc.setText(StringUtils.replaceDefaultString(obj.getSpecDesc()));
        tvForm.setText(StringUtils.replaceDefaultString(obj.getDrugForm()));
        tvMiItemCode.setText(StringUtils.replaceDefaultString(obj
                .getMiItemCode()));
        tvManufName.setText(StringUtils.replaceDefaultString(obj.getManufName()));
        tvMiItemLvlValue.setText(StringUtils.replaceDefaultString(obj
                .getMiItemLvlValue()));
    }
}

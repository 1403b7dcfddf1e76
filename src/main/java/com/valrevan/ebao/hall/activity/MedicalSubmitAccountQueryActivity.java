/*
 * Loads the user's medical reimbursement records for a year and shows the yearly totals above a
 * list of claims. onCreate sets up the views and sends the first query with an empty year code.
 * Each year chosen in the title bar picker sends the query again through onYearsSelected. The
 * shared CommonSiAccount's reply reaches finishCallBack, which passes a successful, non-null
 * result to setViewData to fill the totals, the year title and the adapter.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.MedicaSubmitAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;
import com.valrevan.ebao123.std.medbx.dto.MedBxListDTO;

import java.util.List;

/**
 * <p>
 * Description:医保报销查询
 */
public class MedicalSubmitAccountQueryActivity extends BaseActivity implements YearsPicker.OnYearsSelectedListener, View.OnClickListener {

    private TextView tvYearCost;//接口得到年份标题用
    private TextView tvAllPaySum;//报销总额
    private TextView tvSelfPay;//自费总额
    private TextView tvFundPay;//基金支付总额

    private ListView mListView;
    private MedicaSubmitAdapter adapter;

    private YearsPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_medica_submit);
        initView();
        onYearsSelected("");//默认查询当前年份报销账户
    }

    private void initView() {
        tvTitle.setText(R.string.index_medicare_reimbursement);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);
        // The picker reports choices back through onYearsSelected and is shown or hidden from
        // onClick.
        picker = new YearsPicker(this, this);

        mListView = (ListView) findViewById(R.id.listview);
        mListView.setEmptyView(UIUtils.getEmptyView(mListView, this, "暂无数据"));
        adapter = new MedicaSubmitAdapter(this);
        mListView.setAdapter(adapter);
        tvYearCost = (TextView) findViewById(R.id.tv_year_cost);
        tvAllPaySum = (TextView) findViewById(R.id.tv_all_pay_sum);
        tvSelfPay = (TextView) findViewById(R.id.tv_self_pay_sum);
        tvFundPay = (TextView) findViewById(R.id.tv_fund_pay_sum);
    }

    @Override
    public void onYearsSelected(String selectedCode) {
        CommonSiAccount siAccount = CommonSiAccount.getCommonSiAccount();
        // Registers this activity so the reply reaches finishCallBack. The year code is forwarded
        // as given, and the last two arguments are fixed ("0" and Config.PAGE_COUNT_ALL), so every
        // year is requested with the same trailing values.
        siAccount.addListener(this);
        ComrequestParams params1 = SiAccountParamsHelper.getMiBXListParams(UserHelper.getInstance().getUserDTO().getMiId(), selectedCode, "0", Config.PAGE_COUNT_ALL);
        siAccount.getMiBXList(params1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:

                picker.dismissPopupWindow();
                break;
            case R.id.rightBtn:
                picker.showPopupWindow(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCallBack(String callBackTag, String errCode, Object result, String... extInfo) {
        // Only the reimbursement-list tag is handled. A failed code or a null result leaves the
        // previous year's figures on screen.
        if (SiAccountConfig.GET_MI_BX_LIST.equals(callBackTag)) {
            if (CodeConst.SUCCESS.equals(errCode)) {
                if (null != result) {
                    MedBxListDTO dto = (MedBxListDTO) result;
                    setViewData(dto);
                }
            }
        }
    }

    /**
     * 赋值预览内容
     *
     * @param obj 所有数据展示实体
     */
    private void setViewData(MedBxListDTO obj) {

        tvAllPaySum.setText(NumberUtils.double2(obj.getAll_pay_sum()));

        tvYearCost.setText(String.format(getResources().getString(R.string.medical_reimbursement_cost), DateUtils.formatToYear(obj.getYear())));

        // The picker is positioned on the year the response carries, not on the code that was
        // selected.
        picker.setCurrentYearPosition(obj.getYear());

        // Sum entries are keyed by fee column name: PAY_FA_TOT fills self pay and PAY_FB_TOT fills
        // fund pay, and other names are ignored. If the list is non-empty but lacks one of these
        // names, that field shows "--".
        List<ClmPayDTO> mClmPayDTOList = obj.getSum_list();

        // Both fields are reset to "--" before the loop so figures from a previous year cannot
        // linger, and with duplicate names the later entry wins. Example: entries PAY_FA_TOT 80
        // and PAY_FB_TOT 120 fill self pay from 80 and fund pay from 120.
        if (mClmPayDTOList.size() > 0) {
            tvSelfPay.setText("--");
            tvFundPay.setText("--");
            for (int i = 0; i < mClmPayDTOList.size(); i++) {
                String tag = mClmPayDTOList.get(i).getFee_col_name();
                if ("PAY_FA_TOT".equals(tag)) {
                    tvSelfPay.setText(NumberUtils.double2(mClmPayDTOList.get(i).getMoney()));
                } else if ("PAY_FB_TOT".equals(tag)) {
                    tvFundPay.setText(NumberUtils.double2(mClmPayDTOList.get(i).getMoney()));
                }
            }
        } else {
            tvSelfPay.setText("--");
            tvFundPay.setText("--");
        }
        // The claim list is refreshed after the totals, whether or not the sum list was empty.
        adapter.refreshListData(obj.getAcc_bx_list());
    }

}

/*
 * Shows a retiree's pension collection summary for a year with the monthly payments as a list, and
 * opens a month's detail screen on tap. onCreate sends the first query with an empty year code,
 * and the title bar's date button opens the year picker, whose choice repeats the query through
 * onYearsSelected. The reply comes back through finishCallBack from the shared CommonSiAccount.
 * setViewData then fills the summary fields, the authentication button and the list. A tapped
 * row's month is handed to PensionDetailsActivity as the "MONTH" extra.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.PensionListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.pension.dto.PensionListDTO;

/**
 * <p>
 * Description:退休人员养老金领取情况查询界面
 */
public class OldPensionGetQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, YearsPicker.OnYearsSelectedListener {

    private TextView tvYears;//养老金累计领取月数
    private TextView tvTotal;//累计个人账户
    private TextView tvBalance;//账户余额
    private TextView tvStatus;//养老金领取状态
    private Button btnAuthentication;//养老待遇领取资格认证
    private TextView tvEmpty;
    private ListView listview;
    private PensionListAdapter adapter;
    private YearsPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pensionquery);
        initView();
        onYearsSelected("");//默认查询当前年份养老金领取情况
    }

    private void initView() {
        tvTitle.setText(R.string.pension_query);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);
        // The left button is routed to this activity so onClick can close the picker popup before
        // finishing.
        btnLeft.setOnClickListener(this);

        tvYears = (TextView) findViewById(R.id.tv_accumulative_years);
        tvTotal = (TextView) findViewById(R.id.tv_total_personal_account);
        tvBalance = (TextView) findViewById(R.id.tv_pension_account_balance);
        tvStatus = (TextView) findViewById(R.id.tv_pension_status_value);
        btnAuthentication = (Button) findViewById(R.id.img_authentication);
        tvEmpty = (TextView) findViewById(R.id.empty);
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        // The adapter starts with no data; setViewData later hands it the whole DTO.
        adapter = new PensionListAdapter(this, null);
        listview.setAdapter(adapter);

        picker = new YearsPicker(this, this);
    }

    private void setViewData(PensionListDTO pension) {
        tvYears.setText(StringUtils.replaceDefaultString(pension.getMonths()));
        tvTotal.setText(NumberUtils.double2(pension.getAll_money()));
        tvBalance.setText(NumberUtils.double2(pension.getSurplus_money()));
        tvStatus.setText(StringUtils.replaceDefaultString(pension.getStat()));
        // The authentication button is shown only when show_flag equals "1"; any other value, null
        // included, hides it.
        if ("1".equals(pension.getShow_flag())) {
            btnAuthentication.setVisibility(View.VISIBLE);
        } else {
            btnAuthentication.setVisibility(View.GONE);
        }

        // An empty pension list shows the empty text and hides the list without touching the
        // adapter, so rows from an earlier year stay in it, only hidden.
        if (pension.getPension_list().size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            adapter.setListData(pension);
        }
        Toast.makeText(this, "仅测试时使用" + DateUtils.formatToYear(pension.getYear()), Toast.LENGTH_SHORT).show();
        // Moves the picker to the year the response carries, which may differ from the code that
        // was sent.
        picker.setCurrentYearPosition(pension.getYear());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The month comes from the tapped row's tag under R.id.pension_month, not from the
        // position. PensionDetailsActivity reads it back from the "MONTH" extra.
        Intent intent = new Intent(this, PensionDetailsActivity.class);
        intent.putExtra("MONTH", (String) view.getTag(R.id.pension_month));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                picker.dismissPopupWindow();
                finish();
                break;

            case R.id.rightBtn:
                picker.showPopupWindow(v);
                break;
            default:
                break;
        }
    }

    /**
     * 年份列表点击事件后回掉
     */
    @Override
    public void onYearsSelected(String selectedCode) {
        // The member id comes from the user held by UserHelper, and selectedCode is forwarded
        // unchanged. Registering before the call lets the GET_OLD_PENSION_LIST reply reach
        // finishCallBack.
        ComrequestParams params1 = SiAccountParamsHelper.getOldPensionListParams(UserHelper.getInstance().getUserDTO().getMiId(), selectedCode);
        CommonSiAccount siAccount = CommonSiAccount.getCommonSiAccount();
        siAccount.addListener(this);
        siAccount.getOldPensionList(params1);
    }

    @Override
    public void finishCallBack(String callBackTag, String errCode, Object obj, String... extInfo) {
        // Only a success code with a non-null result updates the screen; otherwise the previous
        // data stays.
        if (SiAccountConfig.GET_OLD_PENSION_LIST.equals(callBackTag)) {
            if (CodeConst.SUCCESS.equals(errCode)) {
                if (null != obj) {
                    PensionListDTO pension = (PensionListDTO) obj;
                    setViewData(pension);
                }
            }
        }
    }
}

/*
 * Queries the user's medical insurance account for a year and shows it in one of two layouts: a
 * single-account balance, or a two-sided view with current and past balances and record lists.
 * onCreate builds the views and then sends the first query through onYearsSelected, and the year
 * picker calls onYearsSelected again for each year chosen. Requests go to the shared
 * CommonSiAccount. Its replies arrive in finishCallBack, which routes them by tag to one of the
 * two loadViewData overloads. Two-sided data is kept in mCurList and mHisList, and the radio tabs
 * decide which one mList points at and the adapter shows.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.MedicaAccountAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.TipView;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.medacc.dto.AccHisRecord;
import com.valrevan.ebao123.std.medacc.dto.GradeAccInfoDTO;
import com.valrevan.ebao123.std.medacc.dto.SingleAccInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:医保账户查询界面
 */
public class MedicalAccountQueryActivity extends BaseActivity implements View.OnClickListener, YearsPicker.OnYearsSelectedListener, RadioGroup.OnCheckedChangeListener {

    private TextView tvAccountBalance;
    private TextView tvCurrentBalance;
    private TextView tvTotalBalance;

    private LinearLayout layoutTitleCurrent;
    private LinearLayout layoutTitlePast;//过往年份动态显示层
    private RadioGroup layoutPastTab;//tab
    private ExpandableListView listview;
    private MedicaAccountAdapter adapter;
    private TextView tvYear;

    private TextView tvTab;//展示单边账户

    /**
     * Read by both initView and onYearsSelected, so the layout and the kind of request always
     * match. As initialized here it is false, which selects the two-sided layout and the grade
     * request.
     */
    private boolean isSingleAccount = false;//默认显示双边账户

    private YearsPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_medica_account);
        initView();
        onYearsSelected("");//默认查询当前年份双边账户
    }

    private void initView() {

        tvTitle.setText(R.string.medical_account_query);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);
        // The picker is opened and closed from onClick and reports each chosen year back to this
        // activity through onYearsSelected.
        picker = new YearsPicker(this, this);

        layoutTitleCurrent = (LinearLayout) findViewById(R.id.layout_title_current);

        tvAccountBalance = (TextView) findViewById(R.id.tv_account_balance);
        tvYear = (TextView) findViewById(R.id.tv_year);
        tvYear.setText(String.format(getResources().getString(R.string.medical_account_year), ""));

        tvCurrentBalance = (TextView) findViewById(R.id.tv_current_balance);
        tvTotalBalance = (TextView) findViewById(R.id.tv_total_balance);

        layoutTitlePast = (LinearLayout) findViewById(R.id.layout_title_past);

        listview = (ExpandableListView) findViewById(R.id.listview);
        listview.setEmptyView(UIUtils.getEmptyView(listview, this, "暂无数据"));

        tvTab = (TextView) findViewById(R.id.tv_tab);//显示单边账户tab1
        layoutPastTab = (RadioGroup) findViewById(R.id.layout_past_tab);//双边账户tab1,tab2

        if (isSingleAccount) {
            layoutTitlePast.setVisibility(View.GONE);
            layoutPastTab.setVisibility(View.GONE);
            tvTab.setVisibility(View.VISIBLE);

        } else {
            // The tab listener is attached only in the two-sided layout, because the single layout
            // hides the radio group.
            layoutPastTab.setOnCheckedChangeListener(this);
            layoutTitleCurrent.setVisibility(View.GONE);
            layoutTitlePast.setVisibility(View.VISIBLE);
            tvTab.setVisibility(View.GONE);
        }
        // Passing null removes the ExpandableListView's default group expand arrow.
        listview.setGroupIndicator(null);

        // These lists are created before any response arrives, so loadViewData can clear and fill
        // mCurList, and onCheckedChanged can read both lists, without null checks.
        mCurList = new ArrayList<AccHisRecord>();
        mHisList = new ArrayList<AccHisRecord>();
        //自定义适配器
        adapter = new MedicaAccountAdapter(this);
        //ListView脚部view
        TipView footer = new TipView(this, isSingleAccount ? R.string.medical_account_tip1 : R.string.medical_account_tip2);
        footer.setVisibility(View.GONE);
        listview.addFooterView(footer);

        listview.setAdapter(adapter);
    }

    /**
     * 双边账户赋值
     *
     * @param obj 双边账户实体
     */
    private void loadViewData(GradeAccInfoDTO obj) {
        tvCurrentBalance.setText(NumberUtils.double2(obj.getCur_balance()));
        tvTotalBalance.setText(NumberUtils.double2(obj.getLast_balance()));
        tvYear.setText(String.format(getResources().getString(R.string.medical_account_year),
                StringUtils.replaceDefaultString(DateUtils.formatToYear(obj.getYear()))));

        // mCurList is cleared and refilled in place, so an mList that already points at it sees
        // the new records. mHisList is instead replaced by the response's list object, which is
        // why onCheckedChanged re-reads the field on every tab change.
        mCurList.clear();
        mCurList.addAll(obj.getAcc_cur_list());
        mHisList.clear();
        mHisList = obj.getAcc_his_list();

        // isCurYear follows the checked tab; the two-sided data opens on the current-year list.
        if (isCurYear) {//默认双边当年显示
            mList = mCurList;
        } else {
            mList = mHisList;
        }

        // The year comes from the response, not from the code that was sent, so the picker's
        // position follows what the server answered for.
        picker.setCurrentYearPosition(obj.getYear());
        refreshListView(mList);
        listview.setAdapter(adapter);
    }

    /**
     * 单边账户赋值
     *
     * @param obj 单边账户实体
     */
    private void loadViewData(SingleAccInfoDTO obj) {
        Toast.makeText(this, "仅测试时使用" + DateUtils.formatToYear(obj.getYear()), Toast.LENGTH_SHORT).show();
        tvAccountBalance.setText(NumberUtils.double2(obj.getBalance()));
        tvYear.setText(String.format(getResources().getString(R.string.medical_account_year),
                StringUtils.replaceDefaultString(DateUtils.formatToYear(obj.getYear()))));
        // Single mode has no tabs, so the response's history list goes straight to the adapter.
        refreshListView(obj.getAcc_his_list());
    }

    /**
     * In two-sided mode, mList is the list on screen; it is only ever assigned mCurList or
     * mHisList.
     */
    private List<AccHisRecord> mList = null;
    private List<AccHisRecord> mCurList = null;
    private List<AccHisRecord> mHisList = null;

    private boolean isCurYear = true;

    /**
     * Pushes the list into the adapter and then sets the adapter again so the list view rebuilds
     * its rows. Both loadViewData paths and the tab handler go through here.
     */
    private void refreshListView(List<AccHisRecord> list) {

        adapter.refreshListData(list);
        listview.setAdapter(adapter);
    }

    @Override
    public void finishCallBack(String callBackTag, String errCode, Object result, String... extInfo) {
        // Replies are told apart by callBackTag, and only the two account tags are handled. In the
        // grade branch, a non-success code leaves the shown data unchanged.
        if (SiAccountConfig.GET_GRADE_MI_ACCOUNT.equals(callBackTag)) {//查询双边账户
            if (CodeConst.SUCCESS.equals(errCode)) {
                GradeAccInfoDTO obj = (GradeAccInfoDTO) result;
                loadViewData(obj);
            }
        } else if (SiAccountConfig.GET_SINGLE_MI_ACCOUNT.equals(callBackTag)) {//查询单边账户
            // The single-account reply shows its code as a toast before the success check, so both
            // failures and successes are reported.
            UIUtils.showToast(this, errCode);
            if (CodeConst.SUCCESS.equals(errCode)) {
                SingleAccInfoDTO obj = (SingleAccInfoDTO) result;
                loadViewData(obj);
            }
        }


    }

    @Override
    public void onClick(View v) {

        // leftBtn only closes the year popup here; rightBtn opens it anchored to the tapped title
        // bar button.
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

    /**
     * 年份列表点击事件后回掉
     */
    @Override
    public void onYearsSelected(String selectedCode) {
        // Registers this activity on the shared CommonSiAccount on every call before sending, so
        // the reply reaches finishCallBack. The member id comes from the user held by UserHelper,
        // and selectedCode is passed through unchanged, including the empty code used by onCreate.
        CommonSiAccount siAccount = CommonSiAccount.getCommonSiAccount();
        siAccount.addListener(this);
        if (isSingleAccount) {//显示单边账户
            ComrequestParams params1 = SiAccountParamsHelper.getSingleMiAccountParams(UserHelper.getInstance().getUserDTO().getMiId(), selectedCode);
            siAccount.getSingleMiAccount(params1);
        } else {//显示双边账户
            ComrequestParams params2 = SiAccountParamsHelper.getBothMiAccountParams(UserHelper.getInstance().getUserDTO().getMiId(), selectedCode);
            siAccount.getGradeMiAccount(params2);
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // tab1 shows current-year records and tab2 historical ones, also after a year change.
        switch (checkedId) {
            case R.id.radiobt_tab1:
                mList = mCurList;
                isCurYear = true;
                break;

            case R.id.radiobt_tab2:
                mList = mHisList;
                isCurYear = false;
                break;
            default:
                break;

        }
        // An unknown id leaves mList and isCurYear unchanged, so the list currently shown is
        // simply redrawn.
        refreshListView(mList);

    }
}

/*
 * Lets the user pick one settlement statement from a year's list and return its clm_id to the
 * calling screen. The intent supplies the visit date, hospital and treatment type shown in the
 * header. The year comes from the first four characters of the date. onYearsSelected asks the
 * service for that year's first 20 statements, and it is called once at start and again whenever
 * the year picker reports a choice. The response replaces the list. Tapping a row finishes with
 * RESULT_OK and the chosen clm_id, while tapping the header finishes without setting a result.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.ClmListAdapter;
import com.valrevan.ebao.personal.common.PersonalUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.clmana.dto.ClmListDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:选择账单
 */
public class SelectStatementListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, YearsPicker.OnYearsSelectedListener {

    private ListView select_listView;
    private TextView select_diagnose_date;
    private TextView select_diagnose_hosp;
    private TextView select_diagnose_type;
    private TextView select_current_year;
    private LinearLayout select_top_lay;
    /**
     * The list handed to ClmListAdapter at construction; finishCallBack clears and refills this
     * same object instead of replacing it.
     */
    private List<ClmListDTO.ClmDTO> listDTOs = new ArrayList<ClmListDTO.ClmDTO>();
    private ClmListAdapter clmListAdapter;
    private CommonSiAbout mCommonSiAbout;//网络请求通讯类
    private String p_mi_id;//医保卡号
    /**
     * Paging values sent as strings and never changed, so every request asks for records from 0,
     * up to 20.
     */
    private String recordStart = "0";
    private String recordCount = "20";

    private Context mContext;//上下文对象
    private String current_year;
    private String clm_date;
    private String ent;
    private String med_type;
    private YearsPicker picker;
    private String clm_id;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_statements);
        setTitle(R.string.select_statements);
        // initView comes first because initData writes to the text views and uses mContext;
        // onYearsSelected then needs both the picker and p_mi_id.
        initView();
        initData();
        onYearsSelected(current_year);
    }

    /**
     * @Description 初始化控件
     */
    private void initView() {
        mContext = SelectStatementListActivity.this;
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);
        picker = new YearsPicker(this, this);

        select_diagnose_date = (TextView) findViewById(R.id.select_diagnose_date);
        select_diagnose_hosp = (TextView) findViewById(R.id.select_diagnose_hosp);
        select_diagnose_type = (TextView) findViewById(R.id.select_diagnose_type);
        select_current_year = (TextView) findViewById(R.id.select_current_year);
        select_listView = (ListView) findViewById(R.id.select_current_list);
        select_top_lay = (LinearLayout) findViewById(R.id.select_top_lay);
        clmListAdapter = new ClmListAdapter(mContext, listDTOs);
        select_listView.setAdapter(clmListAdapter);
        select_listView.setOnItemClickListener(this);
        select_listView.setEmptyView(UIUtils.getEmptyView(select_listView, mContext, "本年度暂无结算单"));
        select_top_lay.setOnClickListener(this);
    }

    /**
     * @Description 初始化数据
     */
    private void initData() {
        p_mi_id = UserHelper.getInstance().getUserDTO().getMiId();
        clm_date = getIntent().getStringExtra("clm_date");
        ent = getIntent().getStringExtra("ent");
        med_type = getIntent().getStringExtra("med_type");
        // clm_date must be present and at least four characters long, or substring(0, 4) throws.
        current_year = clm_date.substring(0, 4);

        select_diagnose_date.setText(clm_date);
        select_diagnose_hosp.setText(ent);
        // The treatment-type style is applied before the text is set.
        PersonalUtil.setTreatTpyeStyle(mContext, select_diagnose_type);
        select_diagnose_type.setText(med_type);
        select_current_year.setText(current_year + getString(R.string.statement_all_num));
    }

    /**
     * @Description 网络回调解析
     */
    @Override
    public void finishCallBack(String reqType, String code, Object obj, String... paras) {
        if (SiAboutConfig.STATEMENTS_LIST.equals(reqType)) {//获取结算单列表返回
            if (CodeConst.SUCCESS.equals(code)) {//获取结算单列表成功
                ClmListDTO clmListDTO = (ClmListDTO) obj;
                // The previous year's rows are dropped even if the new list is null, which leaves
                // the empty view showing.
                listDTOs.clear();
                if (clmListDTO.getList() != null) {
                    listDTOs.addAll(clmListDTO.getList());
                }
                clmListAdapter.notifyDataSetChanged();
            } else if (CodeConst.QRY_CLM_LIST.equals(code)) {//获取结算单列表失败
                UIUtils.showToast(mContext, "查询结算单列表失败");
            }
        }
    }

    /**
     * @Description 页面点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                // leftBtn only closes the picker popup and does not leave the screen.
                picker.dismissPopupWindow();
                break;
            case R.id.rightBtn:

                picker.showPopupWindow(v);
                break;
            case R.id.select_top_lay:
                // Finishing here sets no result, so the caller receives its default result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 列表item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mIntent = new Intent();
        // The list position is used directly as the index into listDTOs.
        mIntent.putExtra("clm_id", listDTOs.get(position).getClm_id());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onYearsSelected(String year) {
        select_current_year.setText(year + getString(R.string.statement_all_num));
        // Keeps the picker's highlighted position in step with the year shown, including the first
        // call from onCreate.
        picker.setStatementsCurrentYearPosition(year);
        mCommonSiAbout = CommonSiAbout.getCommonSiAbout();
        // The listener is added on each year change, on the shared instance returned by
        // getCommonSiAbout.
        mCommonSiAbout.addListener(this);
        mCommonSiAbout.getStatementsList(SiAboutParamsHelper.getStatementsListParams(p_mi_id, year, recordStart, recordCount));
    }

}

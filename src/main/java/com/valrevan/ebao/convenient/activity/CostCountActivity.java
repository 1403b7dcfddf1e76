/*
 * Shows a user's yearly costs as a total, a per-item list and a pie chart. Radio buttons pick one
 * of three statistic types and a title-bar year picker picks the year. onCreate builds the views
 * and chart settings, then loadData fills the palette, the current year and the user id. After
 * that, onYearsSelected registers with the statistics service and sends the first request; the
 * order matters because that request needs both the year and the id. Each successful reply
 * rebuilds the list and the chart's label, value and colour lists together, and tapping an item
 * opens CostRankActivity for that item.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.CostCountAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.NoScrollListView;
import com.valrevan.ebao.view.YearsPicker;
import com.valrevan.ebao123.std.statistics.dto.YearStatDTO;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * 年度费用统计
 */
public class CostCountActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, YearsPicker.OnYearsSelectedListener {
    private LinearLayout emptyLayout;
    private TextView total_year, total_amount;
    private NoScrollListView cost_count_list;
    private RadioGroup cost_radiogroup;
    private CommonSiAbout mCommonSiAbout;
    private PieChart cost_pieChart;
    private Context mContext;
    private CostCountAdapter costCountAdapter;
    private String clm_date, tatement_diagnose, current_year;

    private YearStatDTO yearStatDTO;
    private YearsPicker picker;
    /**
     * The current statistic type is one of TYPE_PAY, TYPE_COST or TYPE_TREATMENT and starts as
     * TYPE_PAY. It is sent with every request and passed on to the rank screen.
     */
    private String sta_type = "1", p_mi_id;

    //饼状图
    private ArrayList<String> xVals = new ArrayList<String>();
    private ArrayList<Entry> yVals = new ArrayList<Entry>();
    private ArrayList<Integer> pieColors = new ArrayList<Integer>();
    private ArrayList<Integer> mColors = new ArrayList<Integer>();
    private String recordStart = "0",recordCount = "3";
    private static final String TYPE_PAY = "1", TYPE_COST = "2", TYPE_TREATMENT = "3";
    private List<YearStatDTO.StatItem> statItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_count);
        setTitle("年度费用统计");
        initView();
        loadData();
        // Called directly to send the first request; it also creates and registers mCommonSiAbout,
        // which the radio handler below depends on.
        onYearsSelected(current_year);

    }

    private void initView() {
        mContext = this;
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.titlebar_icon_date);
        btnRight.setOnClickListener(this);
        picker = new YearsPicker(this, this);
        total_year = (TextView) findViewById(R.id.total_year);
        total_amount = (TextView) findViewById(R.id.total_amount);
        cost_count_list = (NoScrollListView) findViewById(R.id.cost_count_list);
        cost_radiogroup = (RadioGroup) findViewById(R.id.cost_radiogroup);
        cost_pieChart = (PieChart) findViewById(R.id.cost_pieChart);
        costCountAdapter = new CostCountAdapter(mContext, statItems);
        cost_count_list.setAdapter(costCountAdapter);
        cost_count_list.setOnItemClickListener(this);
        cost_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch clears the chart's labels and values, stores the new type and asks
                // again for the same year; new slices appear only when the reply reaches
                // finishCallBack.
                if (checkedId == R.id.btn_pay_count) {//个人支付项目统计
                    xVals.clear();
                    yVals.clear();
                    sta_type = TYPE_PAY;
                    mCommonSiAbout.getCostYearStat(SiAboutParamsHelper.getCostYearStatParams(p_mi_id, current_year, sta_type));
                    cost_pieChart.animateX(1800);
                }else if(checkedId == R.id.btn_cost_count){
                    xVals.clear();
                    yVals.clear();
                    sta_type = TYPE_COST;
                    mCommonSiAbout.getCostYearStat(SiAboutParamsHelper.getCostYearStatParams(p_mi_id, current_year, sta_type));
                    cost_pieChart.animateX(1800);
                }else if(checkedId == R.id.btn_treatment_type){
                    xVals.clear();
                    yVals.clear();
                    sta_type =TYPE_TREATMENT;
                    mCommonSiAbout.getCostYearStat(SiAboutParamsHelper.getCostYearStatParams(p_mi_id, current_year, sta_type));
                    cost_pieChart.animateX(1800);
                }

            }
        });
        cost_pieChart.setHoleRadius(50f);
        cost_pieChart.setDrawHoleEnabled(true);
        cost_pieChart.setDescription("");
        cost_pieChart.setDrawYValues(true);
        cost_pieChart.setDrawCenterText(true);
        cost_pieChart.setTransparentCircleRadius(0f);
        cost_pieChart.setRotationAngle(0);
        cost_pieChart.setDrawXValues(false);
        // disable rotation of the chart by touch
        cost_pieChart.setRotationEnabled(false);
        // In percent mode the chart labels each slice with its share of the sum of all entries
        // rather than the entry value itself.
        cost_pieChart.setUsePercentValues(true);
        cost_pieChart.animateXY(1000, 1000);
        Legend l = cost_pieChart.getLegend();
        // With a legend present it is given position NONE; otherwise legend drawing is switched
        // off.
        if (l != null) {
            l.setPosition(Legend.LegendPosition.NONE);
        } else {
            cost_pieChart.setDrawLegend(false);
        }
        cost_count_list.setEmptyView(UIUtils.getEmptyView(cost_count_list, mContext, "您还没有任何费用哦"));
    }

    private void loadData() {
        // Slices take their colours by item index, repeating after five.
        mColors.add(getResources().getColor(R.color.cost_count_color_fbce57));
        mColors.add(getResources().getColor(R.color.cost_count_color_58d0fd));
        mColors.add(getResources().getColor(R.color.cost_count_color_ff8278));
        mColors.add(getResources().getColor(R.color.cost_count_color_aeea45));
        mColors.add(getResources().getColor(R.color.cost_count_color_f4eb58));
        // The year and user id must be set here, because onYearsSelected builds its request
        // parameters from them right after.
        current_year = DateUtils.getCurrentYear();
        p_mi_id = UserHelper.getInstance().getUserDTO().getMiId();
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        // Replies with any other tag are ignored.
        if (SiAboutConfig.GET_COST_YEAR_STAT.equals(tag)) {
            if (CodeConst.SUCCESS.equals(code)) {
                yearStatDTO = (YearStatDTO) obj;
                // A null DTO on success leaves the screen as it was.
                if (yearStatDTO != null) {
                    cost_pieChart.setVisibility(View.VISIBLE);
                    total_amount.setText(NumberUtils.double2(yearStatDTO.getTotal()));
                    total_year.setText(yearStatDTO.getYear() + getString(R.string.cost_year_total));
                    statItems.clear();
                    statItems.addAll(yearStatDTO.getList());
                    // The three slice lists are rebuilt from each reply, so they line up with each
                    // other.
                    xVals.clear();
                    yVals.clear();
                    pieColors.clear();
                    for (int i = 0; i < statItems.size(); i++) {
                        YearStatDTO.StatItem statItem = statItems.get(i);
                        addSlice(statItem, i);
                    }
                    costCountAdapter.notifyDataSetChanged();
                    PieDataSet set1 = new PieDataSet(yVals, "Election Results");
                    set1.setColors(pieColors);
                    // A zero selection shift keeps a tapped slice from sliding out of the pie.
                    set1.setSelectionShift(0f);
                    PieData data = new PieData(xVals, set1);
                    cost_pieChart.setData(data);
                    cost_pieChart.invalidate();
                }
            } else if (CodeConst.QRY_PERSONAL_YEAR_STATISTICS.equals(code)) {
                statItems.clear();
                costCountAdapter.notifyDataSetChanged();
                total_amount.setText("0.00");
                cost_pieChart.setVisibility(View.GONE);
                UIUtils.showToast(mContext, "查询个人年度统计信息错误");
            } else {//...其他错误
                statItems.clear();
                costCountAdapter.notifyDataSetChanged();
                total_amount.setText("0.00");
                cost_pieChart.setVisibility(View.GONE);
            }

        }

    }

    /**
     * getPercent is a fraction held as text, so "0.25" becomes 25; text that fails to parse leaves
     * 0. A null item, or one at zero or below, gets no slice but stays in the list. The entry's x
     * index and its colour both come from the item's list position. With five colours, the item at
     * index 5 reuses the first colour.
     */
    private void addSlice(YearStatDTO.StatItem stat, int position) {
        if (stat != null) {
            float percent = 0;
            try {
                percent = Float.parseFloat(stat.getPercent()) * 100;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (percent > 0) {
                yVals.add(new Entry(percent, position));
                xVals.add(stat.getItem_name());
                pieColors.add(mColors.get(position % mColors.size()));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The year comes from the last successful reply, not from current_year; statItems only has
        // rows after such a reply.
        Intent intent = new Intent(mContext, CostRankActivity.class);
        intent.putExtra("year", yearStatDTO.getYear());
        intent.putExtra("cost_name", statItems.get(position).getItem_name());
        intent.putExtra("sta_type", sta_type);
        intent.putExtra("cost_id", statItems.get(position).getItem_id());
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // leftBtn closes the year picker; rightBtn, the calendar icon set in initView, shows
            // it from that button.
            case R.id.leftBtn:
                picker.dismissPopupWindow();
                break;
            case R.id.rightBtn:
                picker.showPopupWindow(v);
                break;
        }
    }

    @Override
    public void onYearsSelected(String year) {
        xVals.clear();
        yVals.clear();
        current_year = year;
        total_year.setText(year + getString(R.string.cost_year_total));
        mCommonSiAbout = CommonSiAbout.getCommonSiAbout();
        mCommonSiAbout.addListener(this);
        mCommonSiAbout.getCostYearStat(SiAboutParamsHelper.getCostYearStatParams(p_mi_id, year, sta_type));
    }
}

/*
 * Lists the detail ranking for one cost item chosen on CostCountActivity. onCreate reads the item
 * name, statistic type, item id and year from the intent and titles the screen from the name. It
 * then binds an adapter over dtlItems and sends one detail request; finishCallBack refills that
 * list on success.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.CostRankAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.std.statistics.dto.YearStatDtlDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用排行
 */
public class CostRankActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private String cost_name,sta_type,p_mi_id,cost_id,year;
    private ListView rank_listview;
    private CostRankAdapter costRankAdapter;
    private CommonSiAbout commonSiAbout;
    private List<YearStatDtlDTO.DtlItem> dtlItems = new ArrayList<YearStatDtlDTO.DtlItem>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_rank);
        getExtra();
        // Every "费用" is removed before "费用排名" is appended, so "药品费用" and "药品" both give "药品费用排名".
        setTitle(cost_name.replaceAll("费用", "")+"费用排名");
        initView();
        loadData();

    }

    private void getExtra() {
        mContext = this;
        cost_name = getIntent().getStringExtra("cost_name");
        sta_type = getIntent().getStringExtra("sta_type");
        cost_id = getIntent().getStringExtra("cost_id");
        year = getIntent().getStringExtra("year");

    }

    private void initView() {
        rank_listview = (ListView) findViewById(R.id.cost_rank_list);
        // finishCallBack refills this same dtlItems list in place and then notifies the adapter,
        // rather than building a new list.
        costRankAdapter = new CostRankAdapter(mContext,dtlItems,sta_type,cost_name);
        rank_listview.setAdapter(costRankAdapter);
        rank_listview.setEmptyView(UIUtils.getEmptyView(rank_listview, mContext, "您还没有任何费用哦"));
    }

    private void loadData() {
        p_mi_id = UserHelper.getInstance().getUserDTO().getMiId();

        commonSiAbout = CommonSiAbout.getCommonSiAbout();
        commonSiAbout.addListener(this);
        // The last two arguments are fixed at "0" and "20", and no other call sends a second
        // request.
        commonSiAbout.getCostYearStatDtl(SiAboutParamsHelper.getCostYearStatDtlParams(p_mi_id, year, sta_type, cost_id, "0", "20"));
    }


    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        if(SiAboutConfig.GET_COST_YEAR_STAT_DTL.equals(tag)){
            if(CodeConst.SUCCESS.equals(code)){
                YearStatDtlDTO statDtlDTO = (YearStatDtlDTO) obj;
                dtlItems.clear();
                dtlItems.addAll(statDtlDTO.getList());
                costRankAdapter.notifyDataSetChanged();
            }else if(CodeConst.QRY_PERSONAL_YEAR_STATISTICS_DETAIL.equals(code)){
                UIUtils.showToast(mContext, "查询个人年度统计详细排名数据错误");
            }
        }

    }

    @Override
    public void onClick(View v) {

    }
}

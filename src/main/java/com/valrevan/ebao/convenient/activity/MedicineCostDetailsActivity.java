/*
 * Shows the itemized charges of one claim for one item category, with the current charge date and,
 * for inpatient claims, the stay's date range and length in days. onCreate binds the list to the
 * adapter over clmDetails, reads the claim fields from the intent and the user id from UserHelper,
 * then requests charges for the claim date. finishCallBack refills clmDetails in place and
 * notifies the adapter. For inpatient claims, tapping the date row opens a picker limited to the
 * stay. A picked date sends a new request for that day and becomes the picker's next starting
 * date.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.MedicineCostAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.view.SlideDateTimeListener;
import com.valrevan.ebao.view.SlideDateTimePicker;
import com.valrevan.ebao123.std.clmana.dto.ClmDtlDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医药费详情
 */
public class MedicineCostDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView cost_hosp_date;
	private TextView inhosp_datenum;
	private TextView cost_current_date;
	private RelativeLayout cost_hosp_date_lay;
	private ListView cost_current_listview;
	private MedicineCostAdapter costAdapter;
	/**
	 * This list object is shared with costAdapter, so replies must change it in place with clear
	 * and addAll, not replace it.
	 */
	private List<ClmDtlDTO.ClmDetail> clmDetails = new ArrayList<ClmDtlDTO.ClmDetail>();	
	private CommonSiAbout mCommonSiAbout;
	private Context mContext;
	private String p_mi_id;
	private String clm_id;
	private String item_cat_id;
	private String med_type;
	private String clm_date;
	private String entr_date;
	private String disch_date;
	private Date select_date;
	private String chrg_time;
 
	/**
	 * Formats a picked date as yyyyMMdd, year then month then day, eight digits, for the cost-list
	 * request.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyyMMdd");
	private LinearLayout emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicine_cost);
		// Order matters: getIntentData writes into views that initView binds, and loadData needs
		// the ids that getIntentData reads.
		initView();
		getIntentData();
		loadData();
	}

	private void initView() {
		mContext = this;
		cost_hosp_date = (TextView)findViewById(R.id.cost_hosp_date);
		inhosp_datenum = (TextView)findViewById(R.id.inhosp_datenum);
		cost_current_date = (TextView)findViewById(R.id.cost_current_date);
		cost_hosp_date_lay = (RelativeLayout)findViewById(R.id.cost_hosp_date_lay);
		cost_current_listview= (ListView)findViewById(R.id.cost_current_list);
		costAdapter = new MedicineCostAdapter(mContext, clmDetails);
		
		cost_current_listview.setAdapter(costAdapter);
		cost_current_listview.setEmptyView(UIUtils.getEmptyView(cost_current_listview, mContext, "很抱歉，未找到相关数据"));   
		
		cost_hosp_date_lay.setOnClickListener(this);

		
		
	}
	private void getIntentData() {

		// The insured person's id comes from the logged-in user, not from the intent.
		p_mi_id = UserHelper.getInstance().getUserDTO().getMiId();
		clm_id = getIntent().getStringExtra("clm_id");
		item_cat_id = getIntent().getStringExtra("item_cat_id");
		med_type = getIntent().getStringExtra("med_type");
		clm_date = getIntent().getStringExtra("clm_date");
		entr_date = getIntent().getStringExtra("entr_date");
		disch_date = getIntent().getStringExtra("disch_date");
		
		// Category ids "1" to "4" choose the title prefix: drugs, treatment, materials and other.
		// Any other id leaves the title unchanged.
		if(item_cat_id.equals("1")){
			setTitle("药物"+getString(R.string.medicine_cost_detail));
		}else if(item_cat_id.equals("2")){
			setTitle("诊疗"+getString(R.string.medicine_cost_detail));
		}else if(item_cat_id.equals("3")){
			setTitle("材料"+getString(R.string.medicine_cost_detail));
		}else if(item_cat_id.equals("4")){
			setTitle("其他"+getString(R.string.medicine_cost_detail));
		}
		
		// Only inpatient claims keep the date row, so only they can open the date picker.
		if(!med_type.equals("住院")){
			cost_hosp_date_lay.setVisibility(View.GONE);
		}else{
			cost_hosp_date.setText(DateUtils.formatToString(entr_date)+"至"+DateUtils.formatToString(disch_date));
		}
		// select_date starts at the claim date and is the picker's initial date until the user
		// picks another.
		select_date = DateUtils.format(clm_date);
		cost_current_date.setText(DateUtils.formatToString(clm_date));
		inhosp_datenum.setText(getCalculateDay(disch_date,entr_date));
	}
	private void loadData() {	
		mCommonSiAbout = CommonSiAbout.getCommonSiAbout();
		mCommonSiAbout.addListener(this);
		
		// The first request uses the claim date, converted by DateUtils.formatToYMD.
		mCommonSiAbout.getCostDetailList(SiAboutParamsHelper
				.getCostDetailListParams(p_mi_id, clm_id,item_cat_id,DateUtils.formatToYMD(clm_date)));
	}
	 @Override
	public void finishCallBack(String method, String errorNum, Object obj, String... args) {

		 // Only cost-list replies are handled: success replaces the rows, QRY_CLM_PAY_DET shows a
		 // failure toast, and other codes change nothing.
		 if (SiAboutConfig.GET_COST_DETAIL_LIST.equals(method)) {
			if (CodeConst.SUCCESS.equals(errorNum)) {
			   ClmDtlDTO dtlDTO = (ClmDtlDTO)obj;
			   // The date label follows the server's charge time, so it tracks whichever day was
			   // requested last.
			   cost_current_date.setText(DateUtils.formatToString(dtlDTO.getChrg_time()));
			   clmDetails.clear();
			   clmDetails.addAll(dtlDTO.getList());
			   costAdapter.notifyDataSetChanged();
	        } else if(CodeConst.QRY_CLM_PAY_DET.equals(errorNum)){
		     	   UIUtils.showToast(this, "查询结算单费用明细失败");
		    }      
		 }
	}
	
	/**
	 * 
	 * <pre>
	 * 得到入院至出院天数
	 * </pre>
	 * @param disch_date 出院时间（毫秒）
	 * @param entr_date 入院时间（毫秒）
	 * @return 天数文字
	 */
	  private String getCalculateDay(String disch_date, String entr_date) {
			 // nd is the number of milliseconds in a day, 86,400,000. Integer division truncates,
			 // so stays 259,200,000 ms apart give "3天" and a day and a half gives "1天".
			 long nd = 1000 * 24 * 60 * 60;
		     long between=(Long.parseLong(disch_date)-Long.parseLong(entr_date));
		     long day=between/(nd);
			return day+"天";
		}

	  /**
	   * A picked date sends a new cost request for that day; its reply arrives in finishCallBack,
	   * and cancelling does nothing.
	   */
	  private SlideDateTimeListener listener = new SlideDateTimeListener() {
		  @Override
		  public void onDateTimeSet(Date date) {
			  
				mCommonSiAbout.getCostDetailList(SiAboutParamsHelper
						.getCostDetailListParams(p_mi_id, clm_id,item_cat_id,mFormatter.format(date)));
		  
				select_date = date;
			   
		   }
  
		   @Override
		   public void onDateTimeCancel() {
		   } 		    
	};
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.cost_hosp_date_lay:
			// The picker opens at select_date and only allows dates from admission to discharge.
			new SlideDateTimePicker.Builder(getSupportFragmentManager())
			.setListener(listener)
			.setInitialDate(select_date)
			.setMinDate(DateUtils.format(entr_date))
			.setMaxDate(DateUtils.format(disch_date))
			.build()
			.show();
			
			break;   
		default:
			break;
		}
	}
	
}

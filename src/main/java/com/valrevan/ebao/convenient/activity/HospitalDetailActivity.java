/*
 * Shows one hospital's details and a three-entry preview of its evaluations, both looked up by the
 * hospital id in the launching intent. onCreate binds the views first, then posts a detail request
 * and an evaluation request through the shared CommonOrganization instance, adding this activity
 * as listener each time. finishCallBack sends each successful reply, by method name, to
 * loadDetailData or setEvaluateList. Each of those fills its own views, so the replies may arrive
 * in either order. Tapping any evaluation row opens HospitalEvaluateActivity with the same extras.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.HospitalEvaluateAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.common.dto.find.detail.FindHospitalDetail;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvEntSumDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvStarColDTO;

import java.util.ArrayList;
import java.util.List;

public class HospitalDetailActivity extends BaseActivity{

	/**
	 * Intent extra key for the hospital id; HospitalEvaluateActivity reads the same key from the
	 * extras forwarded to it.
	 */
	public static String HOSPITAL_ID ="hospital_id";
	private TextView 		tvHospitalname;
	private TextView 		tvHospitalAddr;
	private TextView 		tvHospitalLevel;
	private TextView 		tvServiceType;
	private RatingBar 		ratingBar_honpital;
	private ListView 		listview;
	private TextView tvEvaluate1; 
	private TextView tvEvaluate1Vaule; 
	private TextView tvEvaluate2;
	private TextView tvEvaluate2Vaule;
	private TextView tvEvaluate3;
	private TextView tvEvaluate3Vaule;
	private TextView tvEvaluate4;
	private TextView tvEvaluate4Vaule;
	private TextView tvEvaluate5;
	private TextView tvEvaluate5Vaule;
	
	/**
	 * Parallel lists built in initView: index i pairs the i-th criterion name label with its score
	 * label, giving five slots that loadDetailData fills by position.
	 */
	private ArrayList<TextView> listEvaluate;
	private ArrayList<TextView> listEvaluateValue;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_detail);	
		// initView must run before the requests, because the reply handlers write into the views
		// and lists it sets up.
		initView();
		sendDetailRequest();
		sendEvaluateRequest();
	}
	
	private void initView() { 
		tvTitle.setText("医院详情");
		tvHospitalname=(TextView) findViewById(R.id.tv_hospital_name);
		tvHospitalAddr=(TextView) findViewById(R.id.tv_hospital_addr);
		tvHospitalLevel=(TextView) findViewById(R.id.tv_hospital_level);
		tvServiceType=(TextView) findViewById(R.id.tv_service_type);
		tvServiceType.setText(Html.fromHtml(getResources().getString(R.string.exchange_txt_hint)));
		ratingBar_honpital=(RatingBar)findViewById(R.id.ratingBar_honpital);
		
		
		listview=(ListView)findViewById(R.id.listView);
		
		listview.setEmptyView(UIUtils.getEmptyView(listview,this, "暂无评价"));
		// 点评价打开全部评价
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// putExtras(getIntent()) copies every extra, HOSPITAL_ID included, so the full
				// evaluation screen queries the same hospital.
				startActivity(new Intent(HospitalDetailActivity.this, HospitalEvaluateActivity.class).putExtras(getIntent()));
			}
		});
		
		tvEvaluate1 = (TextView) findViewById(R.id.tv_evaluate1);
		tvEvaluate1Vaule = (TextView) findViewById(R.id.tv_evaluate1_vaule);
		tvEvaluate2 = (TextView) findViewById(R.id.tv_evaluate2);
		tvEvaluate2Vaule = (TextView) findViewById(R.id.tv_evaluate2_vaule);
		tvEvaluate3 = (TextView) findViewById(R.id.tv_evaluate3);
		tvEvaluate3Vaule = (TextView) findViewById(R.id.tv_evaluate3_vaule);
		tvEvaluate4 = (TextView) findViewById(R.id.tv_evaluate4);
		tvEvaluate4Vaule = (TextView) findViewById(R.id.tv_evaluate4_vaule);
		tvEvaluate5 = (TextView) findViewById(R.id.tv_evaluate5);
		tvEvaluate5Vaule = (TextView) findViewById(R.id.tv_evaluate5_vaule);
		
		listEvaluate = new ArrayList<TextView>();
		listEvaluateValue = new ArrayList<TextView>();
		
		// Insertion order fixes the slot index: tvEvaluate1 is index 0, matching the first score
		// entry.
		listEvaluate.add(tvEvaluate1);
		listEvaluate.add(tvEvaluate2);
		listEvaluate.add(tvEvaluate3);
		listEvaluate.add(tvEvaluate4);
		listEvaluate.add(tvEvaluate5);
		
		listEvaluateValue.add(tvEvaluate1Vaule);
		listEvaluateValue.add(tvEvaluate2Vaule);
		listEvaluateValue.add(tvEvaluate3Vaule);
		listEvaluateValue.add(tvEvaluate4Vaule);
		listEvaluateValue.add(tvEvaluate5Vaule);

	}



	@Override
	public void finishCallBack(String method, String errorNum, Object obj,String ...args) { 
		// Only successful replies are handled; any other error code leaves the screen as it was.
		if(CodeConst.SUCCESS.equals(errorNum)){
		   if (OrganizationConfig.GET_HOSPITAL_DETAIL.equals(method)) {
				loadDetailData((FindHospitalDetail) obj);
			}else if(OrganizationConfig.GET_HOSPITAL_EVALUATE_INFOS.equals(method)){
				 setEvaluateList((FindHospitalDetail) obj);
			}
		}
	}
	
	private void sendEvaluateRequest(){
		CommonOrganization mCommonOrganization = CommonOrganization.getCommonOrganization();

		// Requests evaluations with the arguments "0" and "3", the three-row preview size; the
		// full evaluation screen passes "10" instead.
		ComrequestParams mParams = OrganizationParamsHelper.getHospitalEvaluateinfos(getIntent().getStringExtra(HOSPITAL_ID),"0","3");

		// Registers this activity on the shared CommonOrganization instance, which delivers the
		// reply to finishCallBack.
		mCommonOrganization.addListener(this);
		
		mCommonOrganization.postRequest(mParams, OrganizationConfig.GET_HOSPITAL_EVALUATE_INFOS);
	}

	private void setEvaluateList(FindHospitalDetail obj) { 
		// 全部评价界面的同名回复不替换本界面的三条
		if (listview.getAdapter() == null) {
			listview.setAdapter(new HospitalEvaluateAdapter(this, obj.getDataMap().getEvaluateinfos()));
		}
	}
	
	/**
	 * 发送医院详情的请求
	 */
	protected void sendDetailRequest() {
		CommonOrganization  mCommonOrganization = CommonOrganization.getCommonOrganization();
		
		ComrequestParams mParams = OrganizationParamsHelper.getHospitalDetail(getIntent().getStringExtra(HOSPITAL_ID));
		
		mCommonOrganization.addListener(this);
		
		mCommonOrganization.postRequest(mParams, OrganizationConfig.GET_HOSPITAL_DETAIL);
		
	 }

	private void loadDetailData(FindHospitalDetail obj) { 
		 // The detail fields come from dataMap.hospdetail, while the per-criterion scores come
		 // from dataMap.evaluatescore in the same reply.
		 HospitalDTO mHospitalDTO = obj.getDataMap().getHospdetail();
		 tvHospitalname.setText(mHospitalDTO.getHosp_name());
		 tvHospitalAddr.setText(mHospitalDTO.getAddr());
		 
		 // When there is no level text, the label is hidden instead of being left blank.
		 if(TextUtils.isEmpty(mHospitalDTO.getLevel())){
			 tvHospitalLevel.setVisibility(View.GONE);
		 }else{
			 tvHospitalLevel.setText(mHospitalDTO.getLevel());
		 }
		 
		 List<TmEvEntSumDTO> mTmEvEntSumDTOList = obj.getDataMap().getEvaluatescore();
		 //无评分时列表为null
		 if(mTmEvEntSumDTOList!=null){
			 // The overall star rating is taken from the first entry's star_lvl_all and parsed as
			 // a float, so "4.5" shows four and a half stars.
			 ratingBar_honpital.setRating(Float.valueOf(mTmEvEntSumDTOList.get(0).getStar_lvl_all()));
			 // Entry i fills slot i. For example, entry 0 sets tvEvaluate1 to its display name and
			 // tvEvaluate1Vaule to its star level.
			 for (int i = 0; i < mTmEvEntSumDTOList.size(); i++) { 
					 listEvaluate.get(i).setText(
							 mTmEvEntSumDTOList.get(i).getDisp_name());
					 listEvaluateValue.get(i).setText(
							 mTmEvEntSumDTOList.get(i).getStar_lvl());
			 }
		}
		
	}

}

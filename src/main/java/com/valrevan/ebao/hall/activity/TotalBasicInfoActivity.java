/*
 * Shows the signed-in user's personal, social insurance and job details on one screen. onCreate
 * binds every view in initView and then sends one basic-info request keyed by the user's MiId. The
 * reply comes back through finishCallBack, which passes it to showDataOnView only when both the
 * tag and the code match. showDataOnView writes each section only if that section's own code is
 * success, so a failed section keeps what the layout showed. onClick toggles the collapsible
 * panels and opens the card-change screen, while the two helpers at the end turn state codes and
 * month counts into display text.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siaccount.CommonSiAccount;
import cn.valrevan.app.siaccount.SiAccountParamsHelper;
import cn.valrevan.app.siaccount.SiAccountConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.view.SpringScrollView;
import com.valrevan.ebao123.std.pbase.dto.InsuranceDTO;
import com.valrevan.ebao123.std.pbase.dto.JobDTO;
import com.valrevan.ebao123.std.pbase.dto.UserBriefDTO;
import com.valrevan.ebao123.std.pbase.dto.UserDetailDTO;
import com.valrevan.ebao123.std.pbase.dto.UserInfoAllDTO;

import java.util.HashMap;
import java.util.List;

public class TotalBasicInfoActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Scroll container and the controls for the three collapsible panels: personal detail,
	 * insurance info and job info.
	 */
	private SpringScrollView mScrollView;
	private View mActionExpand;
	private View mExpandDetail;
	private View mActionClose;
	private ImageView mActionSiInfo;
	private ImageView mActionGetJobInfo;
	private View mExpandSiInfo;
	private View mExpandGetJobInfo;
	
	/**
	 * Views for the header and the personal detail panel, filled from the brief and detail parts
	 * of the reply.
	 */
	private TextView mBasicName;
	private TextView mBasicSiNum;
	private TextView mBasicSiCardNum;
	private TextView mDetailSex;
	private TextView mDetailState;
	private TextView mDetailEthnic;
	private TextView mDetailAge;
	private TextView mDetailBirDate;
	private TextView mDetailReTime;
	private TextView mDetailPhone;
	private TextView mDetailMobile;
	private TextView mDetailOffAddr;
	private TextView mDetailOffCode;
	private TextView mDetailHouAddr;
	private TextView mDetailHouCode;
	private TextView mDetailEmail;
	
	/**
	 * Insurance panel views for general, pension and medical fields, plus the other-info block
	 * that is hidden once insurance data arrives.
	 */
	private TextView mSiRegin;
	private TextView mSiPType;
	private TextView mSiUnity;
	private TextView mSiJoinStates;
	private TextView mSiRetireFlag;
	private TextView mSiTotalSIage;
	private TextView mSiContinueAge;
	private TextView mMiFlag;
	private TextView mMiTreaState;
	private TextView mMiContinueAge;
	private TextView mMiTotalAge;
	private TextView mMiSpecialSupply;
	private TextView mMiPersonSi;
	private LinearLayout mSiOtherInfo;
	
	/**
	 * Job section container and its fields; the container is shown only when job data comes back
	 * with a success code.
	 */
	private LinearLayout mBasicInfoJobLayout;
	private TextView mSiJobType;
	private TextView mSiJobId;
	private TextView mSiDificult;
	private TextView mSiDifType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hall_total_basicinfo);
		
		// Views must be bound before the request goes out, because the callback writes straight
		// into these fields.
		initView();
		sendRequest();
	}

	private void initView() {
		tvTitle.setText("基本信息查询");
		// The change link is kept in no field; onClick matches it by its resource id instead.
		findViewById(R.id.bi_detatil_si_info_change).setOnClickListener(this);
		mScrollView = (SpringScrollView) findViewById(R.id.scrollView);
		mExpandDetail = findViewById(R.id.basic_info_expandable_detail);
		mActionExpand = findViewById(R.id.action_expandable_detail);
		mActionExpand.setOnClickListener(this);
		mActionClose = findViewById(R.id.action_close_detail);
		mActionClose.setOnClickListener(this);
		mActionSiInfo = (ImageView) findViewById(R.id.action_expand_join_si_info);
		mActionSiInfo.setOnClickListener(this);
		mActionGetJobInfo = (ImageView) findViewById(R.id.action_expand_get_job_info);
		mActionGetJobInfo.setOnClickListener(this);
		mExpandSiInfo = findViewById(R.id.expandable_si_info);
		mExpandGetJobInfo = findViewById(R.id.expandable_job_info);
		
		mBasicName = (TextView) findViewById(R.id.basic_info_name);
		mBasicSiNum = (TextView) findViewById(R.id.basic_info_si_num);
		mBasicSiCardNum = (TextView) findViewById(R.id.basic_info_card_num);
		
		mDetailSex = (TextView) findViewById(R.id.bi_detatil_sex);
		mDetailState = (TextView) findViewById(R.id.bi_detatil_personal_state);
		mDetailEthnic = (TextView) findViewById(R.id.bi_detatil_ethnic);
		mDetailAge = (TextView) findViewById(R.id.bi_detatil_ages);
		mDetailBirDate = (TextView) findViewById(R.id.bi_detatil_birth_date);
		mDetailReTime = (TextView) findViewById(R.id.bi_detatil_retire_time);
		mDetailPhone = (TextView) findViewById(R.id.bi_detatil_sip_phone);
		mDetailMobile = (TextView) findViewById(R.id.bi_detatil_sip_mobie);
		mDetailOffAddr = (TextView) findViewById(R.id.bi_detatil_offen_address);
		mDetailOffCode = (TextView) findViewById(R.id.bi_detatil_offen_code);
		mDetailHouAddr = (TextView) findViewById(R.id.bi_detatil_house_address);
		mDetailHouCode = (TextView) findViewById(R.id.bi_detatil_house_code);
		mDetailEmail = (TextView) findViewById(R.id.bi_detatil_email);
		
		mSiRegin = (TextView) findViewById(R.id.si_info_regin);
		mSiPType = (TextView) findViewById(R.id.si_info_p_type);
		mSiUnity = (TextView) findViewById(R.id.si_info_unity);
		mSiJoinStates = (TextView) findViewById(R.id.si_info_join_state);
		mSiRetireFlag = (TextView) findViewById(R.id.si_info_retire_flag);
		mSiTotalSIage = (TextView) findViewById(R.id.si_info_total_siage);
		mSiContinueAge = (TextView) findViewById(R.id.si_info_continue_ages);
		
		mMiFlag = (TextView) findViewById(R.id.si_info_mi_flag);
		mMiTreaState = (TextView) findViewById(R.id.si_info_mi_treatment_state);
		mMiContinueAge = (TextView) findViewById(R.id.si_info_mi_continue_age);
		mMiTotalAge = (TextView) findViewById(R.id.si_info_mi_total_age);
		mMiSpecialSupply = (TextView) findViewById(R.id.si_info_mi_special_supply);
		mMiPersonSi = (TextView) findViewById(R.id.si_info_mi_person_si);
		
		mSiOtherInfo = (LinearLayout) findViewById(R.id.si_info_other);
		
		mBasicInfoJobLayout = (LinearLayout) findViewById(R.id.basic_info_content_ll3);
		mSiJobType = (TextView) findViewById(R.id.bi_job_type);
		mSiJobId = (TextView) findViewById(R.id.bi_job_id);
		mSiDificult = (TextView) findViewById(R.id.bi_job_is_dificult);
		mSiDifType = (TextView) findViewById(R.id.bi_job_difficult_type);
	}
	
	private void sendRequest() {
		// The request is keyed by the MiId of the user held in UserHelper, so a user must be
		// signed in before this screen opens.
		ComrequestParams mParams = SiAccountParamsHelper.getUserBasicInfoParams(UserHelper.getInstance().getUserDTO().getMiId());
		CommonSiAccount account = CommonSiAccount.getCommonSiAccount();
		// Registering this activity as listener is what routes the reply into finishCallBack.
		account.addListener(this);
		account.getUserBasicInfo(mParams);
	}

	@Override
	public void finishCallBack(String tag, String code, Object object, String...others) {
		// Any other tag or a non-success code is ignored, leaving the views as the layout set
		// them.
		if(SiAccountConfig.GET_USER_BASIC_INFO.equals(tag) && CodeConst.SUCCESS.equals(code))
			showDataOnView((UserInfoAllDTO) object);
	}
	
	private void showDataOnView(UserInfoAllDTO mAllInfo){
		UserBriefDTO mBriefDTO = mAllInfo.getUserBrief();
		// Each section carries its own code, so one part can succeed while another fails; only
		// successful sections are written.
		if(CodeConst.SUCCESS.equals(mBriefDTO.getCode())){
			mBasicName.setText(mBriefDTO.getP_name());
			mBasicSiNum.setText(mBriefDTO.getP_cert_no());
			mBasicSiCardNum.setText(mBriefDTO.getSi_card_no());
		}
		UserDetailDTO mDetailDTO = mAllInfo.getUserDetail();
		if(CodeConst.SUCCESS.equals(mDetailDTO.getCode())){
			mDetailSex.setText(mDetailDTO.getP_gend());
			mDetailState.setText(mDetailDTO.getRetire_flag());
			mDetailEthnic.setText(mDetailDTO.getP_ethnic());
			mDetailAge.setText(mDetailDTO.getP_age());
			// Birth date and retire time pass through DateUtils.formatToString before display; the
			// other detail fields are shown as received.
			mDetailBirDate.setText(DateUtils.formatToString(mDetailDTO.getP_birth()));
			mDetailReTime.setText(DateUtils.formatToString(mDetailDTO.getRetire_time()));
			mDetailPhone.setText(mDetailDTO.getPhone());
			mDetailMobile.setText(mDetailDTO.getMobile());
			mDetailOffAddr.setText(mDetailDTO.getP_addr());
			mDetailOffCode.setText(mDetailDTO.getAddr_post_code());
			mDetailHouAddr.setText(mDetailDTO.getHukou_addr());
			mDetailHouCode.setText(mDetailDTO.getHukou_post_code());
			mDetailEmail.setText(mDetailDTO.getEmail());
		}
		InsuranceDTO insurance = mAllInfo.getInsurance();
		if(insurance.getCode().equals(CodeConst.SUCCESS)){
			mSiRegin.setText(insurance.getRegn_tc());
			mSiPType.setText(insurance.getP_si_cat_id());
			mSiUnity.setText(insurance.getP_corp());
			List<InsuranceDTO.CollStat> coll_stat_list = insurance.getColl_stat_list();
			// Maps each insurance type name to its collection state; if a type appears twice in
			// the list, the later entry wins.
			HashMap<String, String> mSiStateMap = new HashMap<String, String>();
			for (InsuranceDTO.CollStat mStat : coll_stat_list)
				mSiStateMap.put(mStat.getSi_type(), mStat.getColl_stat());
			// Looks up five fixed type names and fills their texts, in this order, into the
			// join_si_state format string; a type missing from the list yields null, which
			// joinStateText shows as interrupted.
			mSiJoinStates.setText(getString(R.string.join_si_state, 
					joinStateText(mSiStateMap.get("养老保险")), 
					joinStateText(mSiStateMap.get("医疗保险")),
					joinStateText(mSiStateMap.get("失业保险")),
					joinStateText(mSiStateMap.get("生育保险")),
					joinStateText(mSiStateMap.get("工伤保险"))));
		
			InsuranceDTO.YlInfo mOldInfo = insurance.getYl_info();
			mSiRetireFlag.setText(mOldInfo.getRetire_flag());
			// Both month counts go through getYearLimite, so a value of 30 is shown as 2 years 6
			// months.
			mSiTotalSIage.setText(getYearLimite(mOldInfo.getTot_coll_month()));
			mSiContinueAge.setText(getYearLimite(mOldInfo.getConti_coll_month()));
			
			InsuranceDTO.YbInfo mMInfo = insurance.getYb_info();
			mMiFlag.setText(mMInfo.getMi_treat_type());
			mMiTreaState.setText(mMInfo.getMi_treat_stat());
			mMiContinueAge.setText(getYearLimite(mMInfo.getConti_coll_month()));
			mMiTotalAge.setText(getYearLimite(mMInfo.getTot_coll_month()));
			mMiSpecialSupply.setText(mMInfo.getMi_self_sup());
			mMiPersonSi.setText(mMInfo.getI_self());
			insurance.getOther_info();
			// The other-info block is hidden whenever the insurance section succeeds.
			mSiOtherInfo.setVisibility(View.GONE);
		}
		JobDTO job = mAllInfo.getJob();
		// A null job is treated like a failed one and hides the whole job section.
		if(job!=null && job.getCode().equals(CodeConst.SUCCESS)){
			mBasicInfoJobLayout.setVisibility(View.VISIBLE);
			// The job panel starts collapsed even when data is present; the user opens it with its
			// arrow.
			mExpandGetJobInfo.setVisibility(View.GONE);
			mSiJobType.setText(job.getJob_stat());
			mSiJobId.setText(job.getJob_no());
			mSiDificult.setText(job.getJob_hard());
			mSiDifType.setText(job.getJob_hard_type());
		}else
			mBasicInfoJobLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are matched by comparing the view id with the ids of the bound fields; the change
		// link is matched by its resource id last.
		if(v.getId() == mActionExpand.getId()){
			// Opening the detail panel hides the expand control and closing it brings the control
			// back, so only one of the two is on screen.
			mExpandDetail.setVisibility(View.VISIBLE);
			mActionExpand.setVisibility(View.GONE);
		}else if(v.getId() == mActionClose.getId()){
			mExpandDetail.setVisibility(View.GONE);
			mActionExpand.setVisibility(View.VISIBLE);
		}else if(v.getId() == mActionSiInfo.getId()){
			// Toggles on the panel's current visibility, so repeated taps alternate, and the arrow
			// image follows the new state.
			if(mExpandSiInfo.getVisibility()==View.GONE){
				mExpandSiInfo.setVisibility(View.VISIBLE);
				mActionSiInfo.setImageResource(R.drawable.health_icon_arrow_unfold);
			}else{
				mExpandSiInfo.setVisibility(View.GONE);
				mActionSiInfo.setImageResource(R.drawable.health_icon_arrow_packup);
			}
		}else if(v.getId() == mActionGetJobInfo.getId()){
			if(mExpandGetJobInfo.getVisibility()==View.GONE){
				mExpandGetJobInfo.setVisibility(View.VISIBLE);
				mActionGetJobInfo.setImageResource(R.drawable.health_icon_arrow_unfold);
				// Posting the scroll to the main thread's queue runs it after this click has been
				// handled, so the newly shown job panel can be laid out before the view scrolls to
				// the bottom.
				new Handler().post(new Runnable() {   
				    @Override
				    public void run() {
				    	mScrollView.fullScroll(View.FOCUS_DOWN);
				    }
				});
			}else{
				mExpandGetJobInfo.setVisibility(View.GONE);
				mActionGetJobInfo.setImageResource(R.drawable.health_icon_arrow_packup);
			}
		}else if(v.getId() == R.id.bi_detatil_si_info_change)
			startActivity(new Intent(this, TotalSICardInfoChangeActivity.class));
		
	}
	
	/**
	 * Only the exact string "1" maps to normal; null or any other code maps to interrupted.
	 */
	private String joinStateText(String collStat){
		if(collStat!=null && collStat.equals("1"))
			return "正常";
		else
			return "中断";
	}
	
	// Turns a month count into a years/months text; non-numeric input is returned unchanged.
	private String getYearLimite(String str){
		try {
			int limit = Integer.valueOf(str);
			// Exactly 12 months gives 1年; above 12 the value splits into years and months, so 30
			// gives 2年6个月 and 24 gives 2年0个月; below 12, including 0, it stays in months. A null
			// input also throws inside the try and comes back as null.
			if(limit == 12)
				str = 1+"年";
			else if(limit > 12)
				str = (limit/12)+"年"+(limit%12)+"个月";
			else
				str = limit+"个月";
		} catch (Exception e) {
		}
		return str;
	}
}

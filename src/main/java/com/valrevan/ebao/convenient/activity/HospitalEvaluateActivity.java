/*
 * Lists every evaluation of the hospital whose id is in the intent under
 * HospitalDetailActivity.HOSPITAL_ID, asking for up to ten rows in a single request whose reply
 * fills the adapter.
 */
package com.valrevan.ebao.convenient.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.HospitalEvaluateAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.common.dto.find.detail.FindHospitalDetail;
import com.valrevan.ebao123.std.organization.dto.TmEvStarColDTO;

public class HospitalEvaluateActivity extends BaseActivity{
	
	private ListView listview;
	private HospitalEvaluateAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_evaluate);
		sendEvaluateRequest();
		listview = (ListView) findViewById(R.id.listview);
		adapter = new HospitalEvaluateAdapter(this); 
        listview.setAdapter(adapter);
	}
	
	private void sendEvaluateRequest(){
		CommonOrganization mCommonOrganization = CommonOrganization.getCommonOrganization();
		// Same request as the detail screen's preview but with "10" as the last argument instead
		// of "3".
		ComrequestParams mParams = OrganizationParamsHelper.getHospitalEvaluateinfos(getIntent().getStringExtra(HospitalDetailActivity.HOSPITAL_ID),"0","10");
		// Registers on the shared CommonOrganization instance, so replies arrive in finishCallBack
		// below.
		mCommonOrganization.addListener(this);
		mCommonOrganization.postRequest(mParams, OrganizationConfig.GET_HOSPITAL_EVALUATE_INFOS);
	}

	@Override 
	public void finishCallBack(String method, String errorNum, Object obj,
			String... args) {
		if(CodeConst.SUCCESS.equals(errorNum)){
			if(OrganizationConfig.GET_HOSPITAL_EVALUATE_INFOS.equals(method)){
				setEvaluateList((FindHospitalDetail) obj);
		   }
		}
		
	}
	
	private void setEvaluateList(FindHospitalDetail obj) {
		// Each successful reply hands its evaluation list to the adapter created in onCreate.
		adapter.setData(obj.getDataMap().getEvaluateinfos());
	}

}

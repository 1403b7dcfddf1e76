/*
 * Detail response that combines the inherited return code with an index summary, hospital detail,
 * evaluation rows and score categories. The field comments tie which parts appear to a type value,
 * but the class itself sets none of them, so any of them may stay null.
 */
package com.valrevan.ebao123.common.dto.find.detail;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvEntInfosCountDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvEntSumDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvStarColDTO;

import java.util.ArrayList;
import java.util.List;

public class DataMap extends BaseDTO{

	private TmEvEntInfosCountDTO evaluateinfoscount;//爱医指数
	private HospitalDTO hospdetail;//{}机构详细信息  type:1 时出现
	private List<TmEvStarColDTO> evaluateinfos;//评价信息 type:5,6 时出现
	private List<TmEvEntSumDTO> evaluatescore;//选项分类   type:5,6 时出现

	public TmEvEntInfosCountDTO getEvaluateinfoscount() {
		return evaluateinfoscount;
	}

	public void setEvaluateinfoscount(TmEvEntInfosCountDTO evaluateinfoscount) {
		this.evaluateinfoscount = evaluateinfoscount;
	}

	public HospitalDTO getHospdetail() {
		return hospdetail;
	}

	public void setHospdetail(HospitalDTO hospdetail) {
		this.hospdetail = hospdetail;
	}

	public List<TmEvStarColDTO> getEvaluateinfos() {
		return evaluateinfos;
	}

	public void setEvaluateinfos(List<TmEvStarColDTO> evaluateinfos) {
		this.evaluateinfos = evaluateinfos;
	}

	public List<TmEvEntSumDTO> getEvaluatescore() {
		return evaluatescore;
	}

	/**
	 * Takes an ArrayList although the field and the getter use List, so a caller holding another
	 * List type must wrap it, for example in new ArrayList<>(list), before setting it.
	 */
	public void setEvaluatescore(ArrayList<TmEvEntSumDTO> evaluatescore) {
		this.evaluatescore = evaluatescore;
	}

}

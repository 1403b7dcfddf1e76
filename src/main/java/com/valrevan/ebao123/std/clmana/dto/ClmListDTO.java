/*
 * Carries a summary list of claims, one ClmDTO per claim with its id, application date, hospital
 * and treatment type. Each ClmDTO string getter applies FormatUtils.formatString. The list starts
 * empty and is returned by reference, so the same list object is both filled and read.
 */
package com.valrevan.ebao123.std.clmana.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class ClmListDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;
	private List<ClmDTO> list = new ArrayList<ClmDTO>();

	public List<ClmDTO> getList() {
		return list;
	}

	public void setList(List<ClmDTO> list) {
		this.list = list;
	}
	
	/**
	 * A reduced view holding four fields that ClmAnaDTO also carries under the same names, without
	 * the dates, fees or payment entries.
	 */
	public static class ClmDTO{
		private String clm_id;  //理赔号
		private String clm_date;//申请日期
		private String ent;     //医院
		private String med_type;//治疗类型
		
		public String getClm_id() {
			return FormatUtils.formatString(clm_id);
		}
		public void setClm_id(String clm_id) {
			this.clm_id = clm_id;
		}
		public String getClm_date() {
			return FormatUtils.formatString(clm_date);
		}
		public void setClm_date(String clm_date) {
			this.clm_date = clm_date;
		}
		public String getEnt() {
			return FormatUtils.formatString(ent);
		}
		public void setEnt(String ent) {
			this.ent = ent;
		}
		public String getMed_type() {
			return FormatUtils.formatString(med_type);
		}
		public void setMed_type(String med_type) {
			this.med_type = med_type;
		}
	}
}

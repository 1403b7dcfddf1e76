/*
 * Holds a user's complaint history as a list of ComplainHistroy entries, each giving a serial
 * number, record number, date, handler and handling mode as strings. The list is held by
 * reference, with no copying or formatting, while each entry's getters pass their field through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class ComplaintHistroyDTO extends BaseDTO {
	private static final long serialVersionUID = -868272722979055088L;
	
	/**
	 * Starts as null, so getComplainHistroyList returns null rather than an empty list until a
	 * list is set; callers iterating it must check for that.
	 */
	private List<ComplainHistroy> complainHistroyList=null;
	
	public List<ComplainHistroy> getComplainHistroyList() {
		return complainHistroyList;
	}
	
	public void setComplainHistroyList(List<ComplainHistroy> complainHistroyList) {
		this.complainHistroyList = complainHistroyList;
	}
	
	public static class ComplainHistroy{
		/**
	     *业务流水号
	     */
	    private String bcId;
	    /**
	     *单据号
	     */
	    private String recordNo;
	    /**
	     *受理日期
	     */
	    private String date;
	    
	    /**
	     *受理所经手的人
	     */
	    private String org;
	    
	    /**
	     *受理方式（request：受理，result：协商）
	     */
	    private String teamFlg;
		public String getBcId() {
			return FormatUtils.formatString(bcId);
		}
		public void setBcId(String bcId) {
			this.bcId = bcId;
		}
		public String getRecordNo() {
			return FormatUtils.formatString(recordNo);
		}
		public void setRecordNo(String recordNo) {
			this.recordNo = recordNo;
		}
		public String getDate() {
			return FormatUtils.formatString(date);
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getOrg() {
			return FormatUtils.formatString(org);
		}
		public void setOrg(String org) {
			this.org = org;
		}
		/**
		 * The two values listed in the field comment are not enforced; any string set here comes
		 * back formatted.
		 */
		public String getTeamFlg() {
			return FormatUtils.formatString(teamFlg);
		}
		public void setTeamFlg(String teamFlg) {
			this.teamFlg = teamFlg;
		}
	    
	    
	}
}

/*
 * Groups a year with a list of PayStat rows, each tagged by a coll_mon string and carrying five
 * separate status strings: yl_coll_stat, yil_coll_stat, sy_coll_stat, gs_coll_stat and
 * sye_coll_stat. Setters store raw values, and getters return them through
 * FormatUtils.formatString. The list itself is returned by reference.
 */
package com.valrevan.ebao123.std.pay.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class SocInsStatDTO  extends BaseDTO {
	

	private static final long serialVersionUID = 1L;
	private String year;
	/**
	 * Starts empty. Nothing here orders rows by coll_mon or stops two rows from having the same
	 * coll_mon, so callers decide order and uniqueness.
	 */
	private List<PayStat>  coll_stat_list = new ArrayList<PayStat>();
	
	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
	}
	
	public List<PayStat> getColl_stat_list() {
		return coll_stat_list;
	}
	public void setColl_stat_list(List<PayStat> coll_stat_list) {
		this.coll_stat_list = coll_stat_list;
	}
	
	/**
	 * A different type from MedInsStatDTO.PayStat: it has coll_mon instead of month, and five
	 * status fields instead of coll_stat, self_coll and detail.
	 */
	public static class PayStat{
		private String coll_mon;
		private String yl_coll_stat;
		private String yil_coll_stat;
		private String sy_coll_stat;
		private String gs_coll_stat;
		private String sye_coll_stat;
		
		public String getColl_mon() {
			return FormatUtils.formatString(coll_mon);
		}
		public void setColl_mon(String coll_mon) {
			this.coll_mon = coll_mon;
		}
		
		public String getYl_coll_stat() {
			return FormatUtils.formatString(yl_coll_stat);
		}
		public void setYl_coll_stat(String yl_coll_stat) {
			this.yl_coll_stat = yl_coll_stat;
		}
		public String getYil_coll_stat() {
			return FormatUtils.formatString(yil_coll_stat);
		}
		public void setYil_coll_stat(String yil_coll_stat) {
			this.yil_coll_stat = yil_coll_stat;
		}
		public String getSy_coll_stat() {
			return FormatUtils.formatString(sy_coll_stat);
		}
		public void setSy_coll_stat(String sy_coll_stat) {
			this.sy_coll_stat = sy_coll_stat;
		}
		public String getGs_coll_stat() {
			return FormatUtils.formatString(gs_coll_stat);
		}
		public void setGs_coll_stat(String gs_coll_stat) {
			this.gs_coll_stat = gs_coll_stat;
		}
		
		public String getSye_coll_stat() {
			return FormatUtils.formatString(sye_coll_stat);
		}
		public void setSye_coll_stat(String sye_coll_stat) {
			this.sye_coll_stat = sye_coll_stat;
		}
		
	}
	
	
}

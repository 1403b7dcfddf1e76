/*
 * Describes one detail record: month and date, si_org_name, gov_call, coll_lvl and county, plus a
 * list of CollStat rows, each with si_cat, coll_base, self_coll and org_coll. At both levels,
 * setters store raw strings and getters return them through FormatUtils.formatString. The list is
 * handed out by reference, so callers fill it by adding to what getColl_stat_list returns or by
 * replacing it with setColl_stat_list. MedInsStatDTO.PayStat links to an instance through its
 * detail field.
 */
package com.valrevan.ebao123.std.pay.dto;

import cn.leos.data.format.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MedInsDetDTO {
	private String month;
	private String date;
	private String si_org_name;
	private String gov_call;
	private String coll_lvl;
	private String county;
	/**
	 * Starts as an empty ArrayList, so this getter returns null only if setColl_stat_list was
	 * given null.
	 */
	private List<CollStat> coll_stat_list = new ArrayList<CollStat>();
	
	
	public String getMonth() {
		return FormatUtils.formatString(month);
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getDate() {
		return FormatUtils.formatString(date);
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getSi_org_name() {
		return FormatUtils.formatString(si_org_name);
	}
	public void setSi_org_name(String si_org_name) {
		this.si_org_name = si_org_name;
	}
	public String getCounty() {
		return FormatUtils.formatString(county);
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public List<CollStat> getColl_stat_list() {
		return coll_stat_list;
	}
	public void setColl_stat_list(List<CollStat> coll_stat_list) {
		this.coll_stat_list = coll_stat_list;
	}
	public String getGov_call() {
		return FormatUtils.formatString(gov_call);
	}
	public void setGov_call(String gov_call) {
		this.gov_call = gov_call;
	}
	public String getColl_lvl() {
		return FormatUtils.formatString(coll_lvl);
	}
	public void setColl_lvl(String coll_lvl) {
		this.coll_lvl = coll_lvl;
	}
	/**
	 * Static nested class, so rows can be built without an enclosing MedInsDetDTO; it does not
	 * extend BaseDTO.
	 */
	public static class CollStat{
		private String si_cat;
		private String coll_base;
		private String self_coll;
		private String org_coll;
		public String getSi_cat() {
			return FormatUtils.formatString(si_cat);
		}
		public void setSi_cat(String si_cat) {
			this.si_cat = si_cat;
		}
		public String getColl_base() {
			return FormatUtils.formatString(coll_base);
		}
		public void setColl_base(String coll_base) {
			this.coll_base = coll_base;
		}
		public String getSelf_coll() {
			return FormatUtils.formatString(self_coll);
		}
		public void setSelf_coll(String self_coll) {
			this.self_coll = self_coll;
		}
		public String getOrg_coll() {
			return FormatUtils.formatString(org_coll);
		}
		public void setOrg_coll(String org_coll) {
			this.org_coll = org_coll;
		}
		
	}
	
}

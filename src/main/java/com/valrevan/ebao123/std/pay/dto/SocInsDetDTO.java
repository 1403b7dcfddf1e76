/*
 * Describes one detail record by month, year, si_org_name, county and base_living_flag, with a
 * list of CollDetail rows. Each CollDetail holds si_cat, coll_base, coll_lvl, org_coll, grv_coll,
 * self_coll and coll_stat strings, plus an optional CollInfo carrying county, si_org_name and
 * stat. The same county and org names can therefore appear both at the top and inside each row.
 * String getters at every level return FormatUtils.formatString of the field, while list and
 * nested-object getters return the stored reference.
 */
package com.valrevan.ebao123.std.pay.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class SocInsDetDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;
	private String month;
	private String year;
	private String si_org_name;
	private String county;
	/**
	 * A plain string; no set of allowed values is enforced.
	 */
	private String base_living_flag;
	/**
	 * Created empty per instance and returned by reference, so adding to the result of
	 * getColl_detail_list changes this object; setColl_detail_list stores the caller's list
	 * itself.
	 */
	private List<CollDetail> coll_detail_list = new ArrayList<CollDetail>();
	
	
	public String getMonth() {
		return FormatUtils.formatString(month);
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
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
	public String getBase_living_flag() {
		return FormatUtils.formatString(base_living_flag);
	}
	public void setBase_living_flag(String base_living_flag) {
		this.base_living_flag = base_living_flag;
	}
	public List<CollDetail> getColl_detail_list() {
		return coll_detail_list;
	}
	public void setColl_detail_list(List<CollDetail> coll_detail_list) {
		this.coll_detail_list = coll_detail_list;
	}
	/**
	 * Static nested and not a BaseDTO subclass, so rows are plain objects built independently of
	 * the parent.
	 */
	public static class CollDetail{
		private String si_cat;
		private String coll_base;
		private String coll_lvl;
		private String org_coll;
		private String grv_coll;
		private String self_coll;
		private String coll_stat;
		/**
		 * Null until setColl_info is called; getColl_info hands back that same object, not a
		 * formatted copy.
		 */
		private CollInfo coll_info;

		public String getSi_cat() {
			return FormatUtils.formatString(si_cat);
		}
		public void setSi_cat(String si_cat) {
			this.si_cat = si_cat;
		}
		public String getColl_lvl() {
			return FormatUtils.formatString(coll_lvl);
		}
		public void setColl_lvl(String coll_lvl) {
			this.coll_lvl = coll_lvl;
		}
		public String getColl_base() {
			return FormatUtils.formatString(coll_base);
		}
		public void setColl_base(String coll_base) {
			this.coll_base = coll_base;
		}
		public String getOrg_coll() {
			return FormatUtils.formatString(org_coll);
		}
		public void setOrg_coll(String org_coll) {
			this.org_coll = org_coll;
		}
		
		public String getGrv_coll() {
			return FormatUtils.formatString(grv_coll);
		}
		public void setGrv_coll(String grv_coll) {
			this.grv_coll = grv_coll;
		}
		public String getSelf_coll() {
			return FormatUtils.formatString(self_coll);
		}
		public void setSelf_coll(String self_coll) {
			this.self_coll = self_coll;
		}
		public String getColl_stat() {
			return FormatUtils.formatString(coll_stat);
		}
		public void setColl_stat(String coll_stat) {
			this.coll_stat = coll_stat;
		}
		public CollInfo getColl_info() {
			return coll_info;
		}
		public void setColl_info(CollInfo coll_info) {
			this.coll_info = coll_info;
		}
		/**
		 * Nested two levels deep; outside this file it is named SocInsDetDTO.CollDetail.CollInfo.
		 */
		public static class CollInfo{
			private String county;
			private String si_org_name;
			private String stat;

			public String getStat() {
				return FormatUtils.formatString(stat);
			}
			public void setStat(String stat) {
				this.stat = stat;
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
		}
	}

}

/*
 * Groups a year with a list of PayStat entries, each holding month, coll_stat and self_coll
 * strings and an optional MedInsDetDTO detail. Strings pass through FormatUtils.formatString on
 * read, while the list and detail references are returned as stored.
 */
package com.valrevan.ebao123.std.pay.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class MedInsStatDTO  extends BaseDTO {
	private static final long serialVersionUID = 1L;
	
	private String year;
	/**
	 * Created empty with each instance and returned by reference, so adding to the result of
	 * getColl_stat_list changes this object.
	 */
	private List<PayStat>  coll_stat_list = new ArrayList<PayStat>();
	
	
	public List<PayStat> getColl_stat_list() {
		return coll_stat_list;
	}
	public void setColl_stat_list(List<PayStat> coll_stat_list) {
		this.coll_stat_list = coll_stat_list;
	}
	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
	}
	/**
	 * A different type from SocInsStatDTO.PayStat despite the same simple name; where both are
	 * used, qualify it as MedInsStatDTO.PayStat.
	 */
	public static class PayStat{
		private String month;
		private String coll_stat;
		private String self_coll;
		/**
		 * Null until setDetail runs; getDetail returns the stored object itself.
		 */
		private MedInsDetDTO detail;
		
		public String getMonth() {
			return FormatUtils.formatString(month);
		}
		public void setMonth(String month) {
			this.month = month;
		}
		public String getColl_stat() {
			return FormatUtils.formatString(coll_stat);
		}
		public void setColl_stat(String coll_stat) {
			this.coll_stat = coll_stat;
		}
		public String getSelf_coll() {
			return FormatUtils.formatString(self_coll);
		}
		public void setSelf_coll(String self_coll) {
			this.self_coll = self_coll;
		}
		public MedInsDetDTO getDetail() {
			return detail;
		}
		public void setDetail(MedInsDetDTO detail) {
			this.detail = detail;
		}
		
	}
	
}

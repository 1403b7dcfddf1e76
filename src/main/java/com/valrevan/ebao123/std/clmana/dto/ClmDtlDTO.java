/*
 * Holds the itemized charges of a claim: one charge time plus a list of ClmDetail rows, each
 * giving an item id and name, quantity, unit, amount, category and a document id. String getters
 * at both levels return values through FormatUtils.formatString, and setters store input as given.
 * Quantities and amounts stay strings, so no totals are computed here.
 */
package com.valrevan.ebao123.std.clmana.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class ClmDtlDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;
	private String chrg_time;//消费时间
	/**
	 * Initialized empty so that callers can append rows straight through getList without calling
	 * setList first; getList returns this same list object.
	 */
	private List<ClmDetail> list = new ArrayList<ClmDetail>();

	
	public String getChrg_time() {
		return FormatUtils.formatString(chrg_time);
	}

	public void setChrg_time(String chrg_time) {
		this.chrg_time = chrg_time;
	}

	public List<ClmDetail> getList() {
		return list;
	}

	public void setList(List<ClmDetail> list) {
		this.list = list;
	}
	
	public static class ClmDetail{
		private String item_id;//费用名称ID
		private String item_name;//费用名称
		private String cnt;//费用数量
		private String sale_unit;//费用单位
		private String sum_money;//费用金额
		private String copay_type;//甲乙类别
		/**
		 * Kept as an independent string. Nothing in this class checks it against any document
		 * list.
		 */
		private String doc_id;
		
		public String getItem_id() {
			return FormatUtils.formatString(item_id);
		}
		public void setItem_id(String item_id) {
			this.item_id = item_id;
		}
		public String getItem_name() {
			return FormatUtils.formatString(item_name);
		}
		public void setItem_name(String item_name) {
			this.item_name = item_name;
		}
		public String getCnt() {
			return FormatUtils.formatString(cnt);
		}
		public void setCnt(String cnt) {
			this.cnt = cnt;
		}
		public String getSale_unit() {
			return FormatUtils.formatString(sale_unit);
		}
		public void setSale_unit(String sale_unit) {
			this.sale_unit = sale_unit;
		}
		public String getSum_money() {
			return FormatUtils.formatString(sum_money);
		}
		public void setSum_money(String sum_money) {
			this.sum_money = sum_money;
		}
		public String getCopay_type() {
			return FormatUtils.formatString(copay_type);
		}
		public void setCopay_type(String copay_type) {
			this.copay_type = copay_type;
		}
		public String getDoc_id() {
			return FormatUtils.formatString(doc_id);
		}
		public void setDoc_id(String doc_id) {
			this.doc_id = doc_id;
		}
	}
}

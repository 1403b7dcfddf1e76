/*
 * Returns a person's medical insurance reimbursements for one year: a total reimbursed amount, a
 * summary list of ClmPayDTO entries, and a list of MedBx visit records. Each MedBx record holds
 * its date, type, arrival time and total, plus its own ClmPayDTO list. The string getters return
 * values through FormatUtils.formatString, and the list getters return the stored lists. Pay is a
 * separate nested holder for a reimbursement name, amount and fee category.
 */
package com.valrevan.ebao123.std.medbx.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人医疗保险查询返回数据模型.
 * 
*/
public class MedBxListDTO extends BaseDTO{
	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty, so their getters return empty lists rather than null unless a setter
	 * is given null.
	 */
	private List<ClmPayDTO> sum_list = new ArrayList<ClmPayDTO>(); // 报销汇总列表
	private String all_pay_sum; // 今年已报销金额合计
	private String year; // 年份
	private List<MedBx> acc_bx_list = new ArrayList<MedBx>(); // 个人医疗保险

	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getAll_pay_sum() {
		return FormatUtils.formatString(all_pay_sum);
	}
	public void setAll_pay_sum(String all_pay_sum) {
		this.all_pay_sum = all_pay_sum;
	}
	/**
	 * Returns the stored list, not a copy; adding entries here changes this response.
	 */
	public List<ClmPayDTO> getSum_list() {
		return sum_list;
	}
	public void setSum_list(List<ClmPayDTO> sum_list) {
		this.sum_list = sum_list;
	}
	public List<MedBx> getAcc_bx_list() {
		return acc_bx_list;
	}
	public void setAcc_bx_list(List<MedBx> acc_bx_list) {
		this.acc_bx_list = acc_bx_list;
	}

	
	/**
	 * Holds one visit's reimbursement. all_pay is a string total that this class does not compute
	 * from pay_list.
	 */
	public static class MedBx {
		private String all_pay; // 总报销金额
		private String ent; // 到账时间
		private String date; // 就诊时间
		private String med_type; // 就诊类型
		
		private List<ClmPayDTO> pay_list = new ArrayList<ClmPayDTO>(); // 审批结算信息报销汇总列表
		public String getAll_pay() {
			return FormatUtils.formatString(all_pay);
		}
		public void setAll_pay(String all_pay) {
			this.all_pay = all_pay;
		}
		public String getEnt() {
			return FormatUtils.formatString(ent);
		}
		public void setEnt(String ent) {
			this.ent = ent;
		}
		public String getDate() {
			return FormatUtils.formatString(date);
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getMed_type() {
			return FormatUtils.formatString(med_type);
		}
		public void setMed_type(String med_type) {
			this.med_type = med_type;
		}
		/**
		 * Returns the stored per-visit list, not a copy.
		 */
		public List<ClmPayDTO> getPay_list() {
			return pay_list;
		}
		public void setPay_list(List<ClmPayDTO> pay_list) {
			this.pay_list = pay_list;
		}
	}
	 
	/**
	 * Holds one reimbursement line as strings; each getter formats its field through
	 * FormatUtils.formatString.
	 */
	public static class Pay {
		private String disp_name; // 报销名称
		private String money; // 报销金额
		private String fee_col_name; // 费用类目名称
		
		public String getDisp_name() {
			return FormatUtils.formatString(disp_name);
		}
		public void setDisp_name(String disp_name) {
			this.disp_name = disp_name;
		}
		public String getMoney() {
			return FormatUtils.formatString(money);
		}
		public void setMoney(String money) {
			this.money = money;
		}
		public String getFee_col_name() {
			return FormatUtils.formatString(fee_col_name);
		}
		public void setFee_col_name(String fee_col_name) {
			this.fee_col_name = fee_col_name;
		}
	}
}

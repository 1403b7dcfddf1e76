/*
 * Describes one payment entry by display name, amount and fee type. Through dtl_list an entry can
 * nest further ClmPayDTO entries, forming a tree of any depth.
 */
package com.valrevan.ebao123.std.clmana.dto;

import cn.leos.data.format.FormatUtils;

import java.util.List;

public class ClmPayDTO {

	private String disp_name;//名称
	private String money; //支付金额
	private String fee_col_name;//费用类型
	/**
	 * Child entries of the same type. The list is null unless set, so code that walks the tree
	 * must stop when it reaches a null list.
	 */
	private List<ClmPayDTO> dtl_list;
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
	public List<ClmPayDTO> getDtl_list() {
		return dtl_list;
	}
	public void setDtl_list(List<ClmPayDTO> dtl_list) {
		this.dtl_list = dtl_list;
	}
	
	
}

/*
 * Returns a tiered medical account summary for one year as strings: current and past balances,
 * this year's income and spending, past spending and final balance. It also holds two lists of
 * AccHisRecord rows, one for past years and one for the current year. The scalar getters return
 * values through FormatUtils.formatString, and the list getters return the stored lists.
 */
package com.valrevan.ebao123.std.medacc.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 门级账户返回信息
 */
public class GradeAccInfoDTO extends BaseDTO {

	private static final long serialVersionUID = 4831111801052768808L;

	private String year; // 年份
	private String cur_balance; // 当前余额
	private String past_balance; // 过往余额
	private String cur_in; // 当年收入
	private String cur_out; // 当年支出
	private String past_out; // 以往支出
	private String last_balance; // 最终结余

	/**
	 * These two lists are package-private, so code in the same package can read or replace them
	 * without the accessors. Both start empty, so their getters return an empty list, not null,
	 * unless a setter is given null.
	 */
	List<AccHisRecord> acc_his_list = new ArrayList<>();	// 过往账户历史信息集合
	List<AccHisRecord> acc_cur_list = new ArrayList<>();	// 当年账户历史信息集合

	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getCur_balance() {
		return FormatUtils.formatString(cur_balance);
	}
	public void setCur_balance(String cur_balance) {
		this.cur_balance = cur_balance;
	}
	public String getPast_balance() {
		return FormatUtils.formatString(past_balance);
	}
	public void setPast_balance(String past_balance) {
		this.past_balance = past_balance;
	}
	public String getCur_in() {
		return FormatUtils.formatString(cur_in);
	}
	public void setCur_in(String cur_in) {
		this.cur_in = cur_in;
	}
	public String getCur_out() {
		return FormatUtils.formatString(cur_out);
	}
	public void setCur_out(String cur_out) {
		this.cur_out = cur_out;
	}
	public String getPast_out() {
		return FormatUtils.formatString(past_out);
	}
	public void setPast_out(String past_out) {
		this.past_out = past_out;
	}
	public String getLast_balance() {
		return FormatUtils.formatString(last_balance);
	}
	public void setLast_balance(String last_balance) {
		this.last_balance = last_balance;
	}
	/**
	 * Returns the stored list, not a copy, so a caller that adds rows changes this DTO.
	 */
	public List<AccHisRecord> getAcc_his_list() {
		return acc_his_list;
	}
	public void setAcc_his_list(List<AccHisRecord> acc_his_list) {
		this.acc_his_list = acc_his_list;
	}
	public List<AccHisRecord> getAcc_cur_list() {
		return acc_cur_list;
	}
	public void setAcc_cur_list(List<AccHisRecord> acc_cur_list) {
		this.acc_cur_list = acc_cur_list;
	}
}

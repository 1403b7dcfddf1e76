/*
 * Returns a single-tier account summary for one year, with the balance, personal contribution and
 * spending held as strings, plus a list of AccHisRecord history rows. The string getters format
 * through FormatUtils.formatString, and the list getter returns the stored list.
 */
package com.valrevan.ebao123.std.medacc.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * description : SingleAccInfoDTO
 */
public class SingleAccInfoDTO extends BaseDTO{

	private static final long serialVersionUID = -7918858314259631004L;

	private String year; // 年份
	private String balance; // 上年结余；本年账户年末结余
	private String cur_in; // 本年个人缴费
	private String cur_out; // 本年账户支出(只填上年结余时不填该字段)

	/**
	 * The list starts empty, so getAcc_his_list returns an empty list rather than null unless the
	 * setter is given null.
	 */
	List<AccHisRecord> acc_his_list = new ArrayList<>();	// 历史账户信息集合

	public String getYear() {
		return FormatUtils.formatString(year);
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getBalance() {
		return FormatUtils.formatString(balance);
	}
	public void setBalance(String balance) {
		this.balance = balance;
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
	public List<AccHisRecord> getAcc_his_list() {
		return acc_his_list;
	}
	public void setAcc_his_list(List<AccHisRecord> acc_his_list) {
		this.acc_his_list = acc_his_list;
	}
}

/*
 * Holds one account movement row (date, amount, income or expense type, balance and transfer
 * place), all as strings; each getter returns its field through FormatUtils.formatString rather
 * than the raw value set.
 */
package com.valrevan.ebao123.std.medacc.dto;

import cn.leos.data.format.FormatUtils;

/**
 * description : 历年数据
 */
public class AccHisRecord{
	
	private String date; // 日期
	private String money; // 金额
	private String type; // 收支类型
	private String balance; // 结余(收入填 不填)
	private String place; // 资金划转地

	public String getDate() {
		return FormatUtils.formatString(date);
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getMoney() {
		return FormatUtils.formatString(money);
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getType() {
		return FormatUtils.formatString(type);
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Per the field note, balance is left unset for some rows, and this getter then passes null to
	 * FormatUtils.formatString.
	 */
	public String getBalance() {
		return FormatUtils.formatString(balance);
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getPlace() {
		return FormatUtils.formatString(place);
	}
	public void setPlace(String place) {
		this.place = place;
	}
}

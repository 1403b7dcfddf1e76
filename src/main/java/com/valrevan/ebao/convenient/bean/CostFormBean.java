/*
 * Holds one cost row's display name, item category id and amount as strings; setters store values
 * unchanged and each getter returns its field passed through FormatUtils.formatString.
 */
package com.valrevan.ebao.convenient.bean;

import cn.leos.data.format.FormatUtils;

public class CostFormBean {
	private String disp_name;
	private String item_cat_id;
	private String money;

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

	public String getItem_cat_id() {
		return FormatUtils.formatString(item_cat_id);
	}

	public void setItem_cat_id(String item_cat_id) {
		this.item_cat_id = item_cat_id;
	}

}

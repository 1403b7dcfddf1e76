/*
 * Request parameters for fetching one complaint's details: the user ID and the business serial
 * number, stored as given and returned through FormatUtils.formatString on read.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class ComplaintDetailRequestDTO implements Serializable{

	private static final long serialVersionUID = 2842004198247382145L;
	
	
	/**
	 * 用户ID
	 */
	private String userId;
	
	/**
	 * 业务流水号
	 */
	private String bcId;

	public String getUserId() {
		return FormatUtils.formatString(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBcId() {
		return FormatUtils.formatString(bcId);
	}

	public void setBcId(String bcId) {
		this.bcId = bcId;
	}
	
}

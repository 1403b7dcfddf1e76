/*
 * Paging request for a user's complaint history. Start and count are kept as strings, not numbers,
 * so whoever consumes them must parse and range-check them; each getter returns its field through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class ComplaintHistroyRequestDTO implements Serializable{

	private static final long serialVersionUID = 2842004198247382145L;
	
	/**
	 * 起始号
	 */
	private String start;
	/**
	 * 数量
	 */
	private String count;
	
	/**
	 * 用户ID
	 */
	private String userId;

	public String getStart() {
		return FormatUtils.formatString(start);
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getCount() {
		return FormatUtils.formatString(count);
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getUserId() {
		return FormatUtils.formatString(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}

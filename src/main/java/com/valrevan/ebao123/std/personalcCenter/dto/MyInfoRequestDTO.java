/*
 * Carries the two ids a request sends, userId and pMiId, implementing Serializable directly
 * instead of extending a base DTO.
 */
package com.valrevan.ebao123.std.personalcCenter.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

/**
 * 请求报文信息
 */
public class MyInfoRequestDTO implements Serializable{


	private static final long serialVersionUID = -2598575870107715833L;

	private  String userId = null;
	private String pMiId = null;

	public String getUserId() {
		return FormatUtils.formatString(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The lowercase p after get keeps the JavaBeans property name as pMiId; getPMiId would map to
	 * PMiId instead.
	 */
	public String getpMiId() {
		return FormatUtils.formatString(pMiId);
	}

	public void setpMiId(String pMiId) {
		this.pMiId = pMiId;
	}

}

/*
 * Request holding only the user ID pMiId, stored as set and returned through
 * FormatUtils.formatString; it has the same shape as GetSiDetailRequestDTO.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class GetSiCardStateRequestDTO implements Serializable{

	private static final long serialVersionUID = 165828653654211902L;
	
	/**
	 * 用户ID
	 */
	private String pMiId;

	public String getpMiId() {
		return FormatUtils.formatString(pMiId);
	}

	public void setpMiId(String pMiId) {
		this.pMiId = pMiId;
	}
	
}

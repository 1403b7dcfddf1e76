/*
 * Request carrying a user ID and a social security card number; both are stored as set and
 * returned through FormatUtils.formatString, with no check that either is present.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class LostSiCardRequestDTO implements Serializable{

	private static final long serialVersionUID = 165828653654211902L;
	
	/**
	 * 用户ID
	 */
	private String pMiId;
	
	/**
	 * 社保卡编号
	 */
	private String siCardNo;

	public String getpMiId() {
		return FormatUtils.formatString(pMiId);
	}

	public void setpMiId(String pMiId) {
		this.pMiId = pMiId;
	}

	public String getSiCardNo() {
		return FormatUtils.formatString(siCardNo);
	}

	public void setSiCardNo(String siCardNo) {
		this.siCardNo = siCardNo;
	}
	
}

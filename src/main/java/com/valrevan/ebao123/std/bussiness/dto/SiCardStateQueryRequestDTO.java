/*
 * Request holding only the card number to query; it is stored as set and returned through
 * FormatUtils.formatString on read.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class SiCardStateQueryRequestDTO implements Serializable{

	private static final long serialVersionUID = -5956058233580151371L;
	
	/**
	 * 社保卡编号
	 */
	private String siCardNo;

	public String getSiCardNo() {
		return FormatUtils.formatString(siCardNo);
	}

	public void setSiCardNo(String siCardNo) {
		this.siCardNo = siCardNo;
	}
	

}

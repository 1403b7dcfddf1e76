/*
 * A data object for a person's social-insurance card contact details that the user edits and sends
 * back. Only the five contact fields (mobile, phone, email, address, post code) have setters. The
 * member id, card number and bound mobile and email have no setter in this class. Reading any
 * field returns the formatted form of the raw value stored by the setter or by deserialization.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * Social-insurance card information (12102 reply), changed by the user and sent back with 12101. Every
 * getter passes its field through FormatUtils.formatString.
 */
public class SiCardInfoDTO extends BaseDTO {

	/**
	 * A fixed serialVersionUID stops Java serialization from computing one from the fields, so
	 * adding or removing a field does not by itself make older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 参保人编号
     */
	private String pMiId;

	/**
     * 社保卡编号
     */
	private String siCardNo;

	/**
     * 手机号码
     */
	private String mobile;

	/**
     * 固定电话
     */
	private String phone;

	/**
     * 电子邮箱
     */
	private String email;

	/**
     * 通讯地址
     */
	private String addr;

	/**
     * 邮政编码
     */
	private String postCode;

	/**
     * 已绑定的手机号码
     */
	private String bindMobile;

	/**
     * 已绑定的电子邮箱
     */
	private String bindEmail;

	/**
	 * The lower-case p after get matches JavaBeans naming for the field pMiId; a getter named
	 * getPMiId would be read by bean tools as the property PMiId instead.
	 */
	public String getpMiId() {
		return FormatUtils.formatString(pMiId);
	}

	public String getSiCardNo() {
		return FormatUtils.formatString(siCardNo);
	}

	public String getMobile() {
		return FormatUtils.formatString(mobile);
	}

	/**
	 * Setters store the value unchanged; formatting happens only on read, so the field itself may
	 * still hold null or unformatted text.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return FormatUtils.formatString(phone);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return FormatUtils.formatString(email);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddr() {
		return FormatUtils.formatString(addr);
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getPostCode() {
		return FormatUtils.formatString(postCode);
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getBindMobile() {
		return FormatUtils.formatString(bindMobile);
	}

	public String getBindEmail() {
		return FormatUtils.formatString(bindEmail);
	}
}

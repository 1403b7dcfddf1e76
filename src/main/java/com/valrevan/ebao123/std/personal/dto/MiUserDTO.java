/*
 * Carries three identity strings for one person, p_name, p_cert_no and si_card_no; setters store
 * values as given and getters return them through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.personal.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 参保人员基本信息
 */
public class MiUserDTO extends BaseDTO {
	private static final long serialVersionUID = 1881052980036120813L;
	private String p_name = null;
	/**
	 * No format or length check is made on these numbers here, so any validation must happen
	 * before they are set.
	 */
	private String p_cert_no = null;
	private String si_card_no = null;

	public String getP_name() {
		return FormatUtils.formatString(this.p_name);
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public String getP_cert_no() {
		return FormatUtils.formatString(this.p_cert_no);
	}

	public void setP_cert_no(String p_cert_no) {
		this.p_cert_no = p_cert_no;
	}

	public String getSi_card_no() {
		return FormatUtils.formatString(this.si_card_no);
	}

	public void setSi_card_no(String si_card_no) {
		this.si_card_no = si_card_no;
	}

}

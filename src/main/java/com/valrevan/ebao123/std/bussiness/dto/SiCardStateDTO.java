package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * Social-insurance card state for the report-loss screen (12202 reply). state: 1 may report, 2 accepted,
 * 3 lost, -1 failed. Every getter passes its field through FormatUtils.formatString.
 */
public class SiCardStateDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
     * 姓名
     */
	private String name;

	/**
     * 身份证号
     */
	private String idNo;

	/**
     * 社保卡编号
     */
	private String siCardNo;

	/**
     * 时间
     */
	private String unlockDate;

	/**
     * 当前状态
     */
	private String state;

	public String getName() {
		return FormatUtils.formatString(name);
	}

	public String getIdNo() {
		return FormatUtils.formatString(idNo);
	}

	public String getSiCardNo() {
		return FormatUtils.formatString(siCardNo);
	}

	/**
	 * unlockDate is kept as the server's text; nothing here parses it as a date.
	 */
	public String getUnlockDate() {
		return FormatUtils.formatString(unlockDate);
	}

	/**
	 * state is a string, so compare it with "1", "2", "3" or "-1" and not with numbers.
	 */
	public String getState() {
		return FormatUtils.formatString(state);
	}
}

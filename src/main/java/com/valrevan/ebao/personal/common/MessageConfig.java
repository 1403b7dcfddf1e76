/*
 * Distinct int codes for two separate evaluation-list load messages.
 */
package com.valrevan.ebao.personal.common;

public class MessageConfig {

	/**
	 * 待评价Msg
	 */
	public static final int LOAD_WOULD_ESTIMATE = 0xf001;
	/**
	 * 已评价Msg
	 */
	public static final int LOAD_HAVE_ESTIMATE = 0xf002;
}

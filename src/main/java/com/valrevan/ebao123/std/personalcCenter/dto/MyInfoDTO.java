/*
 * Gathers the values shown for a logged-in user's personal center as Strings, with setters keeping
 * raw values and getters returning them through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.personalcCenter.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 个人登录信息结构
 */
public class MyInfoDTO extends BaseDTO {


	private static final long serialVersionUID = -3328899061884171222L;

	private String name = null;//用户名
	/**
	 * eval_count and msg_count are set by the caller, not computed or refreshed by this class, so
	 * they show whatever was last set and need parsing before any arithmetic.
	 */
	private String eval_count = null;//评论数
	private String msg_count = null;//未读消息数
	private String real_name = null;//真实名字
	/**
	 * Keeping the phone number as text preserves leading zeros or a plus sign.
	 */
	private String phone_no = null;//手机号
	private String user_name = null;//登录名
	private String card_no = null;

	public String getCard_no() {
		return FormatUtils.formatString(card_no);
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getName() {
		return FormatUtils.formatString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEval_count() {
		return FormatUtils.formatString(eval_count);
	}

	public void setEval_count(String eval_count) {
		this.eval_count = eval_count;
	}

	public String getMsg_count() {
		return FormatUtils.formatString(msg_count);
	}

	public void setMsg_count(String msg_count) {
		this.msg_count = msg_count;
	}

	public String getReal_name() {
		return FormatUtils.formatString(real_name);
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getPhone_no() {
		return FormatUtils.formatString(phone_no);
	}

	public void setPhone_no(String phone_no) {
		this.phone_no = phone_no;
	}

	public String getUser_name() {
		return FormatUtils.formatString(user_name);
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}

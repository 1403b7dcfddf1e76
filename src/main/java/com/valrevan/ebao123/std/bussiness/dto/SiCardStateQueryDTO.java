/*
 * Result of a card state query: the card's current state, number, a name, an operation time and a
 * place, all as strings. Setters store values unchanged and getters return them through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class SiCardStateQueryDTO extends BaseDTO {

	private static final long serialVersionUID = -8639351311473143915L;

	/**
     * 当前状态
     */
	private String currentState;  
	
	/**
     * 社保卡编号
     */
	private String siCardNo;  
	
	 /**
     * 名称
     */
	private String name;  
	
	/**
     * 时间
     */
	private String operTime;  
	
	/**
     * 地点
     */
	private String place;

	public String getCurrentState() {
		return FormatUtils.formatString(currentState);
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public String getSiCardNo() {
		return FormatUtils.formatString(siCardNo);
	}

	public void setSiCardNo(String siCardNo) {
		this.siCardNo = siCardNo;
	}

	public String getName() {
		return FormatUtils.formatString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The time is kept as a string, so no date parsing or time zone handling happens in this
	 * class; callers must parse it if they need to compare or sort times.
	 */
	public String getOperTime() {
		return FormatUtils.formatString(operTime);
	}

	public void setOperTime(String operTime) {
		this.operTime = operTime;
	}

	public String getPlace() {
		return FormatUtils.formatString(place);
	}

	public void setPlace(String place) {
		this.place = place;
	}

}

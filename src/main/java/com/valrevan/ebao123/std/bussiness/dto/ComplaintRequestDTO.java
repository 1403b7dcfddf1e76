/*
 * Carries the data a user submits to file a complaint: identity and phone, the enterprise's name,
 * address, contact, phone and code, the complaint and request texts, the negotiation flag, the
 * displayed serial number and the user ID. Setters keep the raw argument and getters return it
 * through FormatUtils.formatString, so formatting happens on each read. No field is validated
 * here, so checking for required fields and for the Y/N form of teamFlag is left to callers.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class ComplaintRequestDTO implements Serializable{

	/**
	 * Fixed identifier of this class's serialized form; changing it breaks deserialization of
	 * instances written earlier.
	 */
	private static final long serialVersionUID = 5709449790865938256L;
	
	
	/**
     *姓名
     */
    private String pName;
    
    /**
     *证件号码
     */
    private String pIdNo;

    /**
     *电话
     */
    private String phone;
    
    /**
     *企业名称
     */
    private String entName;

    /**
     *企业地址
     */
    private String entAddr;
    
    /**
     *企业联系人
     */
    private String entChrgMan;
    
    /**
     *联系电话
     */
    private String entPhone;
    
    /**
     *单位编号
     */
    private String entCode;
    
    /**
     *投诉描述
     */
    private String factDesc;
    
    /**
     *请求内容描述
     */
    private String reqDesc;
    
    /**
     *是否协商Y或者N
     */
    private String teamFlag;
    
    /**
     *显示的业务流水号
     */
    private String anmFlag;

    /**
     * 用户ID
     */
    private String userId;
    
	public String getpName() {
		return FormatUtils.formatString(pName);
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public String getpIdNo() {
		return FormatUtils.formatString(pIdNo);
	}

	public void setpIdNo(String pIdNo) {
		this.pIdNo = pIdNo;
	}

	public String getPhone() {
		return FormatUtils.formatString(phone);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEntName() {
		return FormatUtils.formatString(entName);
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getEntAddr() {
		return FormatUtils.formatString(entAddr);
	}

	public void setEntAddr(String entAddr) {
		this.entAddr = entAddr;
	}

	public String getEntChrgMan() {
		return FormatUtils.formatString(entChrgMan);
	}

	public void setEntChrgMan(String entChrgMan) {
		this.entChrgMan = entChrgMan;
	}

	public String getEntPhone() {
		return FormatUtils.formatString(entPhone);
	}

	public void setEntPhone(String entPhone) {
		this.entPhone = entPhone;
	}

	/**
	 * entCode exists only in this request class and not in ComplaintDetailDTO, so it is not
	 * carried back in the detail view.
	 */
	public String getEntCode() {
		return FormatUtils.formatString(entCode);
	}

	public void setEntCode(String entCode) {
		this.entCode = entCode;
	}

	public String getFactDesc() {
		return FormatUtils.formatString(factDesc);
	}

	public void setFactDesc(String factDesc) {
		this.factDesc = factDesc;
	}

	public String getReqDesc() {
		return FormatUtils.formatString(reqDesc);
	}

	public void setReqDesc(String reqDesc) {
		this.reqDesc = reqDesc;
	}

	/**
	 * setTeamFlag accepts any string; nothing here rejects values other than Y or N.
	 */
	public String getTeamFlag() {
		return FormatUtils.formatString(teamFlag);
	}

	public void setTeamFlag(String teamFlag) {
		this.teamFlag = teamFlag;
	}

	public String getAnmFlag() {
		return FormatUtils.formatString(anmFlag);
	}

	public void setAnmFlag(String anmFlag) {
		this.anmFlag = anmFlag;
	}

	public String getUserId() {
		return FormatUtils.formatString(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

    
}

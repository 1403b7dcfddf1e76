/*
 * Carries one complaint's details for display. It holds the complainant's name, ID number and
 * phone, and the enterprise's name, address, contact and phone. It also holds the complaint and
 * request texts and several status and flag fields, all as strings. Each setter stores its
 * argument unchanged, and each getter returns the field passed through FormatUtils.formatString,
 * so formatting is applied on every read rather than on write.
 */
package com.valrevan.ebao123.std.bussiness.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class ComplaintDetailDTO extends BaseDTO {
	/**
	 * Fixed identifier of this class's serialized form; changing it makes instances serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -6813773999463515699L;

	/**
     * 联系电话
     */
    private String entPhone;

    /**
     * 企业联系人
     */
    private String entChrgMan;
    /**
     *投诉事项
     */
    private String reqDesc;
    /**
     *当前状态
     */
    private String state;
    
    /**
     *操作结果
     */
    private String retCode;
    
    /**
     *受理时间
     */
    private String cdate;
    
    /**
     *姓名
     */
    private String pName;
    
    /**
     *身份证号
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
     *投诉描述
     */
    private String factDesc;
    
    /**
     *是否协商
     */
    private String teamFlag;
    
    /**
     *显示的业务流水号
     */
    private String anmFlag;
    /**
     * Like every getter here, this returns the formatted value rather than the stored field, so a
     * value read back after setEntPhone need not be identical to what was passed in, and code
     * reading the field directly sees the raw value.
     */
    public String getEntPhone() {
        return FormatUtils.formatString(entPhone);
    }
    public void setEntPhone(String entPhone) {
        this.entPhone = entPhone;
    }
    public String getEntChrgMan() {
        return FormatUtils.formatString(entChrgMan);
    }
    public void setEntChrgMan(String entChrgMan) {
        this.entChrgMan = entChrgMan;
    }
    public String getReqDesc() {
        return FormatUtils.formatString(reqDesc);
    }
    public void setReqDesc(String reqDesc) {
        this.reqDesc = reqDesc;
    }
    public String getState() {
        return FormatUtils.formatString(state);
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getRetCode() {
        return FormatUtils.formatString(retCode);
    }
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
    public String getCdate() {
        return FormatUtils.formatString(cdate);
    }
    public void setCdate(String cdate) {
        this.cdate = cdate;
    }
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
	public String getFactDesc() {
        return FormatUtils.formatString(factDesc);
	}
	public void setFactDesc(String factDesc) {
		this.factDesc = factDesc;
	}
	/**
	 * Any string is accepted by setTeamFlag and returned formatted; nothing in this class limits
	 * the flag to particular values, so callers that branch on it must check it themselves.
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

}

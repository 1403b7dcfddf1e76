/*
 * Holds a user's account details as ten String fields and extends BaseDTO2, where MessageDTO,
 * MessageUnreadDTO and MiUserDTO extend BaseDTO. Each setter stores its argument unchanged, each
 * getter returns the field through FormatUtils.formatString, and fields stay null until set.
 * Camel-case and underscore fields map to getters of matching spelling, such as getMiId and
 * getP_si_cat_id, which matters to any code that copies properties by name.
 */
package com.valrevan.ebao123.std.personal.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO2;

/**
 *  用户信息
 */
public class UserDTO extends BaseDTO2 {
    private static final long serialVersionUID = 6918778819685510023L;
    private String id = null;
    private String userCode = null;
    private String userName = null;
    private String phone = null;
    /**
     * Nothing here keeps loginTime and loginIp in step; each must be updated through its own
     * setter.
     */
    private String loginTime = null;
    private String loginIp = null;// 上次登录时间、地址
    /**
     * miId and roleId are stored as strings with no lookup or check that they refer to existing
     * records.
     */
    private String miId = null;
    private String roleId = null;
    /** 待遇类别 */
    private String p_si_cat_id = null;
    /** 是否退休 */
    private String retire_flag = null;

    public String getId() {
        return FormatUtils.formatString(this.id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return FormatUtils.formatString(this.userCode);
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return FormatUtils.formatString(this.userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return FormatUtils.formatString(this.phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginTime() {
        return FormatUtils.formatString(this.loginTime);
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLoginIp() {
        return FormatUtils.formatString(this.loginIp);
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getMiId() {
        return FormatUtils.formatString(this.miId);
    }

    public void setMiId(String miId) {
        this.miId = miId;
    }

    public String getRoleId() {
        return FormatUtils.formatString(this.roleId);
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getP_si_cat_id() {
        return FormatUtils.formatString(this.p_si_cat_id);
    }

    public void setP_si_cat_id(String p_si_cat_id) {
        this.p_si_cat_id = p_si_cat_id;
    }

    public String getRetire_flag() {
        return FormatUtils.formatString(this.retire_flag);
    }

    public void setRetire_flag(String retire_flag) {
        this.retire_flag = retire_flag;
    }

}

/*
 * Carries a user's advice text together with the app and device details sent with it, ten String
 * fields in all. It implements Serializable directly and declares its own serialVersionUID.
 * Setters store values unchanged and getters return them through FormatUtils.formatString, with no
 * check that content is present or that the device fields are filled.
 */
package com.valrevan.ebao123.std.personalcCenter.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

/**
 * 保存建议意见
 */
public class SaveAdviceDTO implements Serializable {
    private static final long serialVersionUID = -1365570386410900322L;
    /**
     * userId and pMiId repeat the pair in MyInfoRequestDTO, with the same getpMiId spelling.
     */
    private String userId = null;
    private String pMiId = null;
    private String content = null;
    /**
     * app_ver through connect_type describe the submitting client; they are independent strings,
     * so a request may fill any subset of them.
     */
    private String app_ver = null;
    private String phone_model = null;
    private String phone_screen = null;
    private String phone_sys_ver = null;
    private String phone_os_type_id = null;
    private String phone_no_type = null;
    private String connect_type = null;

    public String getUserId() {
        return FormatUtils.formatString(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * As in MyInfoRequestDTO, the lowercase p keeps the bean property named pMiId.
     */
    public String getpMiId() {
        return FormatUtils.formatString(pMiId);
    }

    public void setpMiId(String pMiId) {
        this.pMiId = pMiId;
    }

    /**
     * Content is stored whole; no length limit or trimming is applied here.
     */
    public String getContent() {
        return FormatUtils.formatString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApp_ver() {
        return FormatUtils.formatString(app_ver);
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getPhone_model() {
        return FormatUtils.formatString(phone_model);
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getPhone_screen() {
        return FormatUtils.formatString(phone_screen);
    }

    public void setPhone_screen(String phone_screen) {
        this.phone_screen = phone_screen;
    }

    public String getPhone_sys_ver() {
        return FormatUtils.formatString(phone_sys_ver);
    }

    public void setPhone_sys_ver(String phone_sys_ver) {
        this.phone_sys_ver = phone_sys_ver;
    }

    public String getPhone_os_type_id() {
        return FormatUtils.formatString(phone_os_type_id);
    }

    public void setPhone_os_type_id(String phone_os_type_id) {
        this.phone_os_type_id = phone_os_type_id;
    }

    public String getPhone_no_type() {
        return FormatUtils.formatString(phone_no_type);
    }

    public void setPhone_no_type(String phone_no_type) {
        this.phone_no_type = phone_no_type;
    }

    public String getConnect_type() {
        return FormatUtils.formatString(connect_type);
    }

    public void setConnect_type(String connect_type) {
        this.connect_type = connect_type;
    }

}

/*
 * Holds a user's detailed personal record as strings. It covers gender, ethnicity, birth date and
 * age, retirement flag and time, two phone numbers, contact and household addresses with their
 * postal codes, and email. Each getter returns its field through FormatUtils.formatString, and
 * each setter stores its argument unchanged. No field is parsed, validated or derived from another
 * field.
 */
package com.valrevan.ebao123.std.pbase.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 用户详细信息DTO. <br>
 */
public class UserDetailDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 性别. */
    private String p_gend;
    /** 民族. */
    private String p_ethnic;
    /** 退休标识. */
    private String retire_flag;
    /** 出生日期. */
    private String p_birth;
    /** 退休时间. */
    private String retire_time;
    /** 年龄. */
    private String p_age;
    /** 联系电话. */
    private String phone;
    /** 手机号码. */
    private String mobile;
    /** 联系地址. */
    private String p_addr;
    /** 户籍地址. */
    private String hukou_addr;
    /** 联系地址邮编. */
    private String addr_post_code;
    /** 户籍地址邮编. */
    private String hukou_post_code;
    /** 邮箱地址. */
    private String email;

    public String getP_gend() {
        return FormatUtils.formatString(p_gend);
    }

    public void setP_gend(String p_gend) {
        this.p_gend = p_gend;
    }

    public String getP_ethnic() {
        return FormatUtils.formatString(p_ethnic);
    }

    public void setP_ethnic(String p_ethnic) {
        this.p_ethnic = p_ethnic;
    }

    /**
     * retire_flag and retire_time are set separately, and nothing ties one to the other; the same
     * flag name also appears as separate copies in InsuranceDTO.YlInfo and PensionListDTO.
     */
    public String getRetire_flag() {
        return FormatUtils.formatString(retire_flag);
    }

    public void setRetire_flag(String retire_flag) {
        this.retire_flag = retire_flag;
    }

    public String getP_birth() {
        return FormatUtils.formatString(p_birth);
    }

    public void setP_birth(String p_birth) {
        this.p_birth = p_birth;
    }

    public String getRetire_time() {
        return FormatUtils.formatString(retire_time);
    }

    public void setRetire_time(String retire_time) {
        this.retire_time = retire_time;
    }

    /**
     * p_age is stored rather than computed from p_birth, so the two can disagree unless the caller
     * sets both from the same source.
     */
    public String getP_age() {
        return FormatUtils.formatString(p_age);
    }

    public void setP_age(String p_age) {
        this.p_age = p_age;
    }

    /**
     * phone and mobile are two separate fields, and neither has a format check.
     */
    public String getPhone() {
        return FormatUtils.formatString(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return FormatUtils.formatString(mobile);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getP_addr() {
        return FormatUtils.formatString(p_addr);
    }

    public void setP_addr(String p_addr) {
        this.p_addr = p_addr;
    }

    public String getHukou_addr() {
        return FormatUtils.formatString(hukou_addr);
    }

    public void setHukou_addr(String hukou_addr) {
        this.hukou_addr = hukou_addr;
    }

    /**
     * Each postal code is kept apart from its address, so updating an address does not clear or
     * change its code.
     */
    public String getAddr_post_code() {
        return FormatUtils.formatString(addr_post_code);
    }

    public void setAddr_post_code(String addr_post_code) {
        this.addr_post_code = addr_post_code;
    }

    public String getHukou_post_code() {
        return FormatUtils.formatString(hukou_post_code);
    }

    public void setHukou_post_code(String hukou_post_code) {
        this.hukou_post_code = hukou_post_code;
    }

    /**
     * The email string is stored without validation.
     */
    public String getEmail() {
        return FormatUtils.formatString(email);
    }

    public void setEmail(String email) {
        this.email = email;
    }

}

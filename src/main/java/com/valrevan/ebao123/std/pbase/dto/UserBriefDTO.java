/*
 * Holds a user's short identity record, made up of name, certificate number, card number and image
 * id as strings. Getters pass each field through FormatUtils.formatString, and setters store the
 * raw argument.
 */
package com.valrevan.ebao123.std.pbase.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 用户简要信息DTO. <br>
 */
public class UserBriefDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 姓名. */
    private String p_name;
    /** 身份证号. */
    private String p_cert_no;
    /** 社保卡号. */
    private String si_card_no;
    /** 头像id. */
    private String image_id;

    public String getP_name() {
        return FormatUtils.formatString(p_name);
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    /**
     * No format or checksum check is done on p_cert_no or si_card_no; any string, including null,
     * is stored as given.
     */
    public String getP_cert_no() {
        return FormatUtils.formatString(p_cert_no);
    }

    public void setP_cert_no(String p_cert_no) {
        this.p_cert_no = p_cert_no;
    }

    public String getSi_card_no() {
        return FormatUtils.formatString(si_card_no);
    }

    public void setSi_card_no(String si_card_no) {
        this.si_card_no = si_card_no;
    }

    /**
     * Only the identifier string is held here, not the image itself.
     */
    public String getImage_id() {
        return FormatUtils.formatString(image_id);
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

}

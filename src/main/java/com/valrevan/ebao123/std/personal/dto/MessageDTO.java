/*
 * Holds one message-center record as thirteen String fields, each null until set, plus the
 * serialVersionUID used by Java serialization. Each setter stores its argument unchanged, and each
 * getter returns the stored value passed through FormatUtils.formatString, so what a caller reads
 * back may differ from what it set. No method checks or relates fields to each other, and flags
 * and times stay as text in whatever form the caller supplies.
 */
package com.valrevan.ebao123.std.personal.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 消息中心
 */
public class MessageDTO extends BaseDTO {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize against
     * this class.
     */
    private static final long serialVersionUID = -3981635473113520521L;
    private String tm_msg_id = null;
    private String msg_type_id = null;
    private String tm_user_id = null;
    private String title = null;
    private String content = null;
    /**
     * msg_batch_flag and msg_batch_id are set independently; nothing here requires one when the
     * other is present.
     */
    private String msg_batch_flag = null;
    private String msg_batch_id = null;
    /**
     * read_flag and read_time are separate fields, so marking a message read means setting both;
     * setting one leaves the other as it was.
     */
    private String read_flag = null;
    /**
     * send_time and read_time are plain strings that are not parsed or validated here, so sorting
     * or comparing them depends on the format the caller stores.
     */
    private String send_time = null;
    private String read_time = null;
    private String del_flag = null;
    /**
     * MessageUnreadDTO pairs a field of the same name with a count.
     */
    private String msg_group_id = null;
    private String image_id = null;

    public String getTm_msg_id() {
        // Reads go through FormatUtils.formatString rather than returning the raw field, the
        // pattern every getter in this class follows.
        return FormatUtils.formatString(this.tm_msg_id);
    }

    public void setTm_msg_id(String tm_msg_id) {
        this.tm_msg_id = tm_msg_id;
    }

    public String getMsg_type_id() {
        return FormatUtils.formatString(this.msg_type_id);
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public String getTm_user_id() {
        return FormatUtils.formatString(this.tm_user_id);
    }

    public void setTm_user_id(String tm_user_id) {
        this.tm_user_id = tm_user_id;
    }

    public String getTitle() {
        return FormatUtils.formatString(this.title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return FormatUtils.formatString(this.content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_batch_flag() {
        return FormatUtils.formatString(this.msg_batch_flag);
    }

    public void setMsg_batch_flag(String msg_batch_flag) {
        this.msg_batch_flag = msg_batch_flag;
    }

    public String getMsg_batch_id() {
        return FormatUtils.formatString(this.msg_batch_id);
    }

    public void setMsg_batch_id(String msg_batch_id) {
        this.msg_batch_id = msg_batch_id;
    }

    public String getRead_flag() {
        return FormatUtils.formatString(this.read_flag);
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    public String getSend_time() {
        return FormatUtils.formatString(this.send_time);
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getRead_time() {
        return FormatUtils.formatString(this.read_time);
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public String getDel_flag() {
        return FormatUtils.formatString(this.del_flag);
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getMsg_group_id() {
        return FormatUtils.formatString(this.msg_group_id);
    }

    public void setMsg_group_id(String msg_group_id) {
        this.msg_group_id = msg_group_id;
    }

    public String getImage_id() {
        return FormatUtils.formatString(this.image_id);
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

}

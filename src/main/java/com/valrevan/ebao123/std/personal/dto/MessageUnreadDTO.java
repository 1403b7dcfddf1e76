/*
 * Pairs a msg_group_id with a countnum, both null until set and returned through
 * FormatUtils.formatString by their getters.
 */
package com.valrevan.ebao123.std.personal.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 未读消息统计
 */
public class MessageUnreadDTO extends BaseDTO {
    private static final long serialVersionUID = -2352607237695132450L;
    private String msg_group_id = null;
    /**
     * The count is kept as a String, so callers needing a number must parse it themselves.
     */
    private String countnum = null;

    public String getMsg_group_id() {
        return FormatUtils.formatString(this.msg_group_id);
    }

    public void setMsg_group_id(String msg_group_id) {
        this.msg_group_id = msg_group_id;
    }

    public String getCountnum() {
        return FormatUtils.formatString(this.countnum);
    }

    public void setCountnum(String countnum) {
        this.countnum = countnum;
    }

}

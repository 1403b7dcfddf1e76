package com.valrevan.ebao.model;

import java.util.List;

public class MsgListInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setMsglist is called, so callers must check before iterating.
     */
    List<MsgDetailInfo> msglist;

    /**
     * Getter method for property msglist.
     * @return property value of msglist
     */
    public List<MsgDetailInfo> getMsglist() {
        return msglist;
    }

    /**
     * Setter method for property msglist.
     * @param msglist value to be assigned to property msglist
     */
    public void setMsglist(List<MsgDetailInfo> msglist) {
        this.msglist = msglist;
    }

}

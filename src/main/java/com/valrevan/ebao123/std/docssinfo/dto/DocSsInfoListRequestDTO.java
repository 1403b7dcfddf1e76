/*
 * Holds the paging input for a list request as two strings, start and count. Each is stored as
 * given and read back through FormatUtils.formatString, with no parsing or range check here.
 */
package com.valrevan.ebao123.std.docssinfo.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class DocSsInfoListRequestDTO implements Serializable {

    private static final long serialVersionUID = 8370972932846448966L;
    private String start;
    private String count;

    public String getStart() {
        return FormatUtils.formatString(start);
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getCount() {
        return FormatUtils.formatString(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

}

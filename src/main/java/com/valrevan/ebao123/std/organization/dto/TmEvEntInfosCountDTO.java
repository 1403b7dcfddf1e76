/*
 * Wraps a single count, infoCount, kept as a string. The setter stores it raw and the getter
 * returns it through FormatUtils.formatString, so callers must parse it themselves.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class TmEvEntInfosCountDTO extends BaseDTO{

	private static final long serialVersionUID = -6192505501859536940L;

	private String infoCount;
    
    public String  getInfoCount() {
        return FormatUtils.formatString(infoCount);
    }
    
    public void setInfoCount(String infoCount) {
        this.infoCount= infoCount;
    }
}

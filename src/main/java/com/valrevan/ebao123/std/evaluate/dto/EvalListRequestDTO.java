/*
 * Carries a paged list query for a user: userId and pMiId, plus start and count as strings. Each
 * field starts null, is stored as given, and is read through FormatUtils.formatString. Nothing
 * here checks that start and count are numeric or non-negative.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class EvalListRequestDTO extends BaseDTO {

    private static final long serialVersionUID = -3864873614010257238L;
    private String userId = null;
    private String pMiId = null;
    /**
     * Paging values are kept as text, so turning them into offsets, and deciding what happens on
     * empty or non-numeric input, is left to the code that reads this object.
     */
    private String start = null;
    private String count = null;

    /**
     * @return userId
     */
    public String getUserId() {
        return FormatUtils.formatString(userId);
    }

    /**
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return pMiId
     */
    public String getpMiId() {
        return FormatUtils.formatString(pMiId);
    }

    /**
     * @param pMiId
     */
    public void setpMiId(String pMiId) {
        this.pMiId = pMiId;
    }

    /**
     * @return start
     */
    public String getStart() {
        return FormatUtils.formatString(start);
    }

    /**
     * @param start
     */
    public void setStart(String start) {
        this.start = start;
    }

    /**
     * @return count
     */
    public String getCount() {
        return FormatUtils.formatString(count);
    }

    /**
     * @param count
     */
    public void setCount(String count) {
        this.count = count;
    }

}

/*
 * Identifies which evaluation detail to fetch. It carries userId and pMiId for the requester plus
 * treatment_id and eval_id for the target. All four values are stored as set and returned through
 * FormatUtils.formatString. It extends BaseDTO, so it also carries whatever that base class holds.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class EvalDetailRequestDTO extends BaseDTO {

    private static final long serialVersionUID = -1200094055862229933L;
    /**
     * Explicitly initialised to null, the same value an uninitialised field would have. The
     * getter's result for null depends on FormatUtils.formatString.
     */
    private String userId = null;
    /**
     * The accessor names getpMiId and setpMiId keep the lowercase "p" directly after get and set.
     * Any bean-style or JSON mapping derives its property name from that spelling.
     */
    private String pMiId = null;
    private String treatment_id;
    private String eval_id;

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

    public String getTreatment_id() {
        return FormatUtils.formatString(treatment_id);
    }

    public void setTreatment_id(String treatment_id) {
        this.treatment_id = treatment_id;
    }

    public String getEval_id() {
        return FormatUtils.formatString(eval_id);
    }

    public void setEval_id(String eval_id) {
        this.eval_id = eval_id;
    }

}

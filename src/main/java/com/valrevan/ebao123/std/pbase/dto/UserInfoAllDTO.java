/*
 * Groups one user's brief, detailed, insurance and job DTOs into a single object. No field is
 * initialized, so all four references start null and callers must null-check each part. Getters
 * return the held object itself, so editing a returned part changes this aggregate.
 */
package com.valrevan.ebao123.std.pbase.dto;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 用户信息总DTO. <br>
 */
public class UserInfoAllDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 用户简要信息. */
    private UserBriefDTO userBrief;
    /** 用户详细信息. */
    private UserDetailDTO userDetail;
    /** 参保信息. */
    private InsuranceDTO insurance;
    /** 工作信息. */
    private JobDTO job;

    public UserBriefDTO getUserBrief() {
        return userBrief;
    }

    public void setUserBrief(UserBriefDTO userBrief) {
        this.userBrief = userBrief;
    }

    public UserDetailDTO getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailDTO userDetail) {
        this.userDetail = userDetail;
    }

    public InsuranceDTO getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceDTO insurance) {
        this.insurance = insurance;
    }

    public JobDTO getJob() {
        return job;
    }

    public void setJob(JobDTO job) {
        this.job = job;
    }

}

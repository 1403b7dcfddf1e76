/*
 * Holds four job-related strings for a person. Each getter returns its field passed through
 * FormatUtils.formatString, and each setter stores its argument unchanged.
 */
package com.valrevan.ebao123.std.pbase.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 工作信息DTO. <br>
 */
public class JobDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /** 是否在职. */
    private String job_stat;
    /** 现工作单位名称. */
    private String job_no;
    /** 职业工种. */
    private String job_hard;
    /** 职业工种类别. */
    private String job_hard_type;

    /**
     * job_stat is a plain String, so the set of allowed values is decided outside this class.
     */
    public String getJob_stat() {
        return FormatUtils.formatString(job_stat);
    }

    public void setJob_stat(String job_stat) {
        this.job_stat = job_stat;
    }

    public String getJob_no() {
        return FormatUtils.formatString(job_no);
    }

    public void setJob_no(String job_no) {
        this.job_no = job_no;
    }

    public String getJob_hard() {
        return FormatUtils.formatString(job_hard);
    }

    public void setJob_hard(String job_hard) {
        this.job_hard = job_hard;
    }

    /**
     * job_hard and job_hard_type are set separately, and nothing checks that a type matches its
     * job.
     */
    public String getJob_hard_type() {
        return FormatUtils.formatString(job_hard_type);
    }

    public void setJob_hard_type(String job_hard_type) {
        this.job_hard_type = job_hard_type;
    }

}

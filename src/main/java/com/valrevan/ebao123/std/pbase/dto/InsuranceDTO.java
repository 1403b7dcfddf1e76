/*
 * Holds one person's social insurance enrollment data. It has three top-level strings, two lists
 * of status and organization records, and nested pension, medical and other-insurance blocks, each
 * a static nested class. String getters here and in the nested classes pass the stored value
 * through FormatUtils.formatString, while setters store the raw argument, so a value read back may
 * differ from what was set. Object and list getters return the held reference itself, so a caller
 * that adds to a returned list or edits a returned block changes this DTO directly. No method here
 * validates or cross-checks any field.
 */
package com.valrevan.ebao123.std.pbase.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 参保信息DTO. <br>
 */
public class InsuranceDTO extends BaseDTO {

    /**
     * Fixed at 1 so that Java serialization, where BaseDTO enables it, treats recompiled copies of
     * this class as compatible; change it only when the serialized shape changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 医保参保区域代码. */
    private String regn_tc;
    /** 主险社保险种ID. */
    private String p_si_cat_id;
    /** 单位名称. */
    private String p_corp;

    /** 参保状态列表. */
    private List<CollStat> coll_stat_list = new ArrayList<>();
    
    /** 参保机构列表. */
    private List<SiOrg> si_org_list = new ArrayList<>();
    
    /** 养老保险信息. */
    private YlInfo yl_info = new YlInfo();
    /** 医疗保险信息. */
    private YbInfo yb_info = new YbInfo();
    /** 其他险种信息. */
    private OtherInfo other_info = null;
    
    /**
     * The region code reaches callers in whatever form FormatUtils.formatString gives it, not
     * necessarily exactly as it was set.
     */
    public String getRegn_tc() {
        return FormatUtils.formatString(regn_tc);
    }
    public void setRegn_tc(String regn_tc) {
        this.regn_tc = regn_tc;
    }
    public String getP_si_cat_id() {
        return FormatUtils.formatString(p_si_cat_id);
    }
    public void setP_si_cat_id(String p_si_cat_id) {
        this.p_si_cat_id = p_si_cat_id;
    }
    public String getP_corp() {
        return FormatUtils.formatString(p_corp);
    }
    public void setP_corp(String p_corp) {
        this.p_corp = p_corp;
    }
    /**
     * Returns the live list, which starts as an empty ArrayList; no copy is made, so adding to the
     * returned list changes this DTO.
     */
    public List<CollStat> getColl_stat_list() {
        return coll_stat_list;
    }
    /**
     * Replaces the list reference outright; passing null makes getColl_stat_list return null,
     * because the empty default is applied only at construction.
     */
    public void setColl_stat_list(List<CollStat> coll_stat_list) {
        this.coll_stat_list = coll_stat_list;
    }
    public List<SiOrg> getSi_org_list() {
        return si_org_list;
    }
    public void setSi_org_list(List<SiOrg> si_org_list) {
        this.si_org_list = si_org_list;
    }
    /**
     * yl_info and yb_info start as fresh instances, so their getters return non-null objects until
     * a setter is given null.
     */
    public YlInfo getYl_info() {
        return yl_info;
    }
    public void setYl_info(YlInfo yl_info) {
        this.yl_info = yl_info;
    }
    public YbInfo getYb_info() {
        return yb_info;
    }
    public void setYb_info(YbInfo yb_info) {
        this.yb_info = yb_info;
    }
    /**
     * Unlike the pension and medical blocks, other_info starts as null, so callers must check for
     * null before using it.
     */
    public OtherInfo getOther_info() {
        return other_info;
    }
    public void setOther_info(OtherInfo other_info) {
        this.other_info = other_info;
    }
    
    /**
     * 参保机构DTO. <br>
     */
    public static class SiOrg {
        /**
         * SiOrg and CollStat both hold si_type and coll_stat strings, and SiOrg adds an
         * organization name; nothing links entries of si_org_list to entries of coll_stat_list.
         */
        private String si_type;
        private String si_org_name;
        private String coll_stat;
        public String getSi_org_name() {
            return FormatUtils.formatString(si_org_name);
        }
        public void setSi_org_name(String si_org_name) {
            this.si_org_name = si_org_name;
        }
        public String getSi_type() {
            return FormatUtils.formatString(si_type);
        }
        public void setSi_type(String si_type) {
            this.si_type = si_type;
        }
        public String getColl_stat() {
            return FormatUtils.formatString(coll_stat);
        }
        public void setColl_stat(String coll_stat) {
            this.coll_stat = coll_stat;
        }
    }
    /**
     * 医疗保险信息. <br>
     */
    public static class YbInfo {
        /** 参保途径. */
        private String mi_treat_type;
        /** 参保状态. */
        private String mi_treat_stat;
        /** 连续不中断缴费月数. */
        private String conti_coll_month;
        /** 累计缴费月数. */
        private String tot_coll_month;
        /** 是否生成个人账户. */
        private String mi_self_sup;
        /** 账户余额. */
        private String i_self;

        public String getMi_treat_type() {
            return FormatUtils.formatString(mi_treat_type);
        }

        public void setMi_treat_type(String mi_treat_type) {
            this.mi_treat_type = mi_treat_type;
        }

        public String getMi_treat_stat() {
            return FormatUtils.formatString(mi_treat_stat);
        }

        public void setMi_treat_stat(String mi_treat_stat) {
            this.mi_treat_stat = mi_treat_stat;
        }

        /**
         * Month counts are kept as strings, so the caller must do any numeric check or arithmetic;
         * conti_coll_month and tot_coll_month are set separately, with no check that the
         * continuous count stays within the total.
         */
        public String getConti_coll_month() {
            return FormatUtils.formatString(conti_coll_month);
        }

        public void setConti_coll_month(String conti_coll_month) {
            this.conti_coll_month = conti_coll_month;
        }

        public String getTot_coll_month() {
            return FormatUtils.formatString(tot_coll_month);
        }

        public void setTot_coll_month(String tot_coll_month) {
            this.tot_coll_month = tot_coll_month;
        }

        public String getMi_self_sup() {
            return FormatUtils.formatString(mi_self_sup);
        }

        public void setMi_self_sup(String mi_self_sup) {
            this.mi_self_sup = mi_self_sup;
        }

        /**
         * The balance is held as a String and is never parsed here, so any text, including null,
         * is accepted.
         */
        public String getI_self() {
            return FormatUtils.formatString(i_self);
        }

        public void setI_self(String i_self) {
            this.i_self = i_self;
        }
    }
    /**
     * 养老保险信息. <br>
     */
    public static class YlInfo {

        /** 退休标识. */
        private String retire_flag;
        /** 累计缴费月数. */
        private String tot_coll_month;
        /** 连续缴费月数. */
        private String conti_coll_month;

        /**
         * YlInfo repeats the two month-count fields of YbInfo, and each block keeps its own copy
         * with nothing keeping them in step; this retire_flag is likewise separate from the one in
         * UserDetailDTO.
         */
        public String getRetire_flag() {
            return FormatUtils.formatString(retire_flag);
        }

        public void setRetire_flag(String retire_flag) {
            this.retire_flag = retire_flag;
        }

        public String getTot_coll_month() {
            return FormatUtils.formatString(tot_coll_month);
        }

        public void setTot_coll_month(String tot_coll_month) {
            this.tot_coll_month = tot_coll_month;
        }

        public String getConti_coll_month() {
            return FormatUtils.formatString(conti_coll_month);
        }

        public void setConti_coll_month(String conti_coll_month) {
            this.conti_coll_month = conti_coll_month;
        }
    }
    /**
     * 其他险种信息,是个空壳. <br>
     */
    public static class OtherInfo {

    }
    /**
     * 参保状态DTO. <br>
     */
    public static class CollStat {
        /**
         * CollStat has the same field pair as SiOrg, but the two are unrelated classes, so values
         * must be copied field by field to move from one to the other.
         */
        private String si_type;
        private String coll_stat;

        public String getSi_type() {
            return FormatUtils.formatString(si_type);
        }

        public void setSi_type(String si_type) {
            this.si_type = si_type;
        }

        public String getColl_stat() {
            return FormatUtils.formatString(coll_stat);
        }

        public void setColl_stat(String coll_stat) {
            this.coll_stat = coll_stat;
        }
    }
}

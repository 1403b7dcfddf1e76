/*
 * Holds the detail rows behind a yearly cost statistic as a list of DtlItem entries, each with
 * med_type_id and med_type_name, three date strings, org_name, sd_desc, fee and pay_tot. The list
 * is returned as the stored reference and is null until set, while each DtlItem field is returned
 * through FormatUtils.formatString. No method filters, sorts or totals the rows.
 */
package com.valrevan.ebao123.std.statistics.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

/**
 * 年度费用统计明细
 */
public class YearStatDtlDTO extends BaseDTO {
    private List<DtlItem> list = null;

    /**
     * Callers get the live list, not a copy, so adding or removing rows through it changes this
     * object.
     */
    public List<DtlItem> getList() {
        return list;
    }

    public void setList(List<DtlItem> list) {
        this.list = list;
    }

    public static class DtlItem {
        private String med_type_id = null;
        private String med_type_name = null;
        /**
         * The three dates are free-form strings; entr_date and disch_date are not checked against
         * each other, and nothing requires them, so a row may carry only clm_date.
         */
        private String clm_date = null;
        private String entr_date = null;
        private String disch_date = null;
        private String org_name = null;
        private String sd_desc = null;
        /**
         * fee and pay_tot are separate strings; nothing here derives one from the other or parses
         * them as numbers.
         */
        private String fee = null;
        private String pay_tot = null;

        public String getFee() {
            return FormatUtils.formatString(this.fee);
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getPay_tot() {
            return FormatUtils.formatString(this.pay_tot);
        }

        public void setPay_tot(String pay_tot) {
            this.pay_tot = pay_tot;
        }

        public String getOrg_name() {
            return FormatUtils.formatString(this.org_name);
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getSd_desc() {
            return FormatUtils.formatString(this.sd_desc);
        }

        public void setSd_desc(String sd_desc) {
            this.sd_desc = sd_desc;
        }

        public String getMed_type_id() {
            return FormatUtils.formatString(this.med_type_id);
        }

        public void setMed_type_id(String med_type_id) {
            this.med_type_id = med_type_id;
        }

        public String getMed_type_name() {
            return FormatUtils.formatString(this.med_type_name);
        }

        public void setMed_type_name(String med_type_name) {
            this.med_type_name = med_type_name;
        }

        public String getClm_date() {
            return FormatUtils.formatString(this.clm_date);
        }

        public void setClm_date(String clm_date) {
            this.clm_date = clm_date;
        }

        public String getEntr_date() {
            return FormatUtils.formatString(this.entr_date);
        }

        public void setEntr_date(String entr_date) {
            this.entr_date = entr_date;
        }

        public String getDisch_date() {
            return FormatUtils.formatString(this.disch_date);
        }

        public void setDisch_date(String disch_date) {
            this.disch_date = disch_date;
        }

    }

}

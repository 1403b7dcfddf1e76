/*
 * Lists treatments that have no evaluation yet. Each Uneval entry holds treatment_id, hosp,
 * treat_type and treat_date. The outer class only stores and returns the list reference. Each
 * entry field is stored as set and read through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class UnevalDTO extends BaseDTO {

    /**
     * A constant of 1 makes serialization compare against this fixed value rather than one
     * computed from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private List<Uneval> unevallist = null;

    public List<Uneval> getUnevallist() {
        return unevallist;
    }

    public void setUnevallist(List<Uneval> unevallist) {
        this.unevallist = unevallist;
    }

    public static class Uneval {

        /**
         * These explicit null initialisers match Java's default for fields. Whatever a getter
         * returns for an unset field comes from FormatUtils.formatString handling null.
         */
        private String treatment_id = null;
        private String hosp = null;
        private String treat_type = null;
        private String treat_date = null;

        public String getTreatment_id() {
            return FormatUtils.formatString(treatment_id);
        }

        public void setTreatment_id(String treatment_id) {
            this.treatment_id = treatment_id;
        }

        public String getHosp() {
            return FormatUtils.formatString(hosp);
        }

        public void setHosp(String hosp) {
            this.hosp = hosp;
        }

        public String getTreat_type() {
            return FormatUtils.formatString(treat_type);
        }

        public void setTreat_type(String treat_type) {
            this.treat_type = treat_type;
        }

        public String getTreat_date() {
            return FormatUtils.formatString(treat_date);
        }

        public void setTreat_date(String treat_date) {
            this.treat_date = treat_date;
        }

    }
}

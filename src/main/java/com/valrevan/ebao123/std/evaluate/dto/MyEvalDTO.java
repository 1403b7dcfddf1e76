/*
 * Returns a user's list of evaluations as MyEval entries, on top of the BaseDTO fields. The outer
 * class only holds the list. Each entry stores eval_id, check_state, treatment_id, hosp_name,
 * treat_date, eval_date, grade, content, reject_reason and edit_flag as strings. Every entry
 * getter passes its field through FormatUtils.formatString, while the setters store values
 * untouched.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class MyEvalDTO extends BaseDTO {

    private static final long serialVersionUID = 999234845163413382L;
    /**
     * Null until setMyeval is called. getMyeval returns this reference directly, so an unset list
     * reaches callers as null rather than as an empty list.
     */
    private List<MyEval> myeval = null;

    public List<MyEval> getMyeval() {
        return myeval;
    }

    public void setMyeval(List<MyEval> myeval) {
        this.myeval = myeval;
    }

    /**
     * Static nested, so entries can be built independently and collected into the outer list.
     */
    public static class MyEval {

        private String eval_id;
        private String check_state;
        private String treatment_id;
        private String hosp_name;
        private String treat_date;
        private String eval_date;
        private String grade;
        private String content;
        /**
         * Stored and read like every other field. Nothing in this class ties its presence to
         * check_state; any such pairing is up to whoever fills the entry.
         */
        private String reject_reason;
        private String edit_flag;

        /**
         * The edit_flag accessors come first although the field is declared last. Member order
         * does not affect behaviour or the serialized form.
         */
        public String getEdit_flag() {
            return FormatUtils.formatString(edit_flag);
        }

        public void setEdit_flag(String edit_flag) {
            this.edit_flag = edit_flag;
        }

        public String getEval_id() {
            return FormatUtils.formatString(eval_id);
        }

        public void setEval_id(String eval_id) {
            this.eval_id = eval_id;
        }

        public String getCheck_state() {
            return FormatUtils.formatString(check_state);
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getTreatment_id() {
            return FormatUtils.formatString(treatment_id);
        }

        public void setTreatment_id(String treatment_id) {
            this.treatment_id = treatment_id;
        }

        public String getHosp_name() {
            return FormatUtils.formatString(hosp_name);
        }

        public void setHosp_name(String hosp_name) {
            this.hosp_name = hosp_name;
        }

        public String getTreat_date() {
            return FormatUtils.formatString(treat_date);
        }

        public void setTreat_date(String treat_date) {
            this.treat_date = treat_date;
        }

        public String getEval_date() {
            return FormatUtils.formatString(eval_date);
        }

        public void setEval_date(String eval_date) {
            this.eval_date = eval_date;
        }

        public String getGrade() {
            return FormatUtils.formatString(grade);
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getContent() {
            return FormatUtils.formatString(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReject_reason() {
            return FormatUtils.formatString(reject_reason);
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }
    }
}

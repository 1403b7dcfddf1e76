/*
 * Describes one evaluation in full. It holds eval_id, treatment_id, hosp, treat_date, diagnosis,
 * treat_cost, grade, content and check_flag, plus a list of ScoreDef rows and a list of Label
 * entries. Every string field, in the outer class and in both nested classes, is stored exactly as
 * set and passed through FormatUtils.formatString on each read. The two lists are returned as
 * stored, with no copy or formatting.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class EvalDetailDTO extends BaseDTO {

    /**
     * An explicit serialVersionUID means Java's serialization version check compares this constant
     * instead of a value computed from the class shape. Adding or removing fields does not by
     * itself make old streams incompatible.
     */
    private static final long serialVersionUID = 1L;
    private String eval_id;
    private String treatment_id;
    private String hosp;
    private String treat_date;
    private String diagnosis;
    /**
     * Kept as a string, so no numeric format or rounding is applied here; callers receive whatever
     * text was set, after formatting.
     */
    private String treat_cost;
    private String grade;
    /**
     * Unlike the string fields, this list may be null if never set. getScoreList does not
     * substitute an empty list.
     */
    private List<ScoreDef> scoreList;
    /**
     * Same handling as scoreList: null unless set, and returned by reference. Note the lowercase
     * "l" in the accessor names getLabellist and setLabellist, which any property-name based
     * mapping will follow.
     */
    private List<Label> labellist;
    private String content;
    private String check_flag;

    public String getEval_id() {
        return FormatUtils.formatString(eval_id);
    }

    public void setEval_id(String eval_id) {
        this.eval_id = eval_id;
    }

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

    public String getTreat_date() {
        return FormatUtils.formatString(treat_date);
    }

    public void setTreat_date(String treat_date) {
        this.treat_date = treat_date;
    }

    public String getDiagnosis() {
        return FormatUtils.formatString(diagnosis);
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getTreat_cost() {
        return FormatUtils.formatString(treat_cost);
    }

    public void setTreat_cost(String treat_cost) {
        this.treat_cost = treat_cost;
    }

    public String getGrade() {
        return FormatUtils.formatString(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Returns the stored reference, so a caller that adds or removes rows changes this object's
     * contents directly.
     */
    public List<ScoreDef> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreDef> scoreList) {
        this.scoreList = scoreList;
    }

    public List<Label> getLabellist() {
        return labellist;
    }

    public void setLabellist(List<Label> labellist) {
        this.labellist = labellist;
    }

    public String getContent() {
        return FormatUtils.formatString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCheck_flag() {
        return FormatUtils.formatString(check_flag);
    }

    public void setCheck_flag(String check_flag) {
        this.check_flag = check_flag;
    }

    /**
     * One row of the score list. The setters store each value untouched, and each getter formats
     * it on read.
     */
    public static class ScoreDef {
        private String dispFlg;
        private String scoreId;
        private String name;
        private String score;
        /**
         * Five independent string fields, star1 through star5. Nothing in this class links them to
         * score or to each other, so any consistency between them is up to whoever fills the
         * object.
         */
        private String star1;
        private String star2;
        private String star3;
        private String star4;
        private String star5;

        public String getDispFlg() {
            return FormatUtils.formatString(dispFlg);
        }

        public void setDispFlg(String dispFlg) {
            this.dispFlg = dispFlg;
        }

        public String getScoreId() {
            return FormatUtils.formatString(scoreId);
        }

        public void setScoreId(String scoreId) {
            this.scoreId = scoreId;
        }

        public String getName() {
            return FormatUtils.formatString(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return FormatUtils.formatString(score);
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStar1() {
            return FormatUtils.formatString(star1);
        }

        public void setStar1(String star1) {
            this.star1 = star1;
        }

        public String getStar2() {
            return FormatUtils.formatString(star2);
        }

        public void setStar2(String star2) {
            this.star2 = star2;
        }

        public String getStar3() {
            return FormatUtils.formatString(star3);
        }

        public void setStar3(String star3) {
            this.star3 = star3;
        }

        public String getStar4() {
            return FormatUtils.formatString(star4);
        }

        public void setStar4(String star4) {
            this.star4 = star4;
        }

        public String getStar5() {
            return FormatUtils.formatString(star5);
        }

        public void setStar5(String star5) {
            this.star5 = star5;
        }

    }

    /**
     * One entry of the label list, carrying labelId, desc and chooseFlg as strings. Like ScoreDef,
     * it stores values as set and formats them on read.
     */
    public static class Label {
        private String labelId;
        private String desc;
        private String chooseFlg;

        /**
         * The accessors for chooseFlg come before those for labelId and desc. Member order here
         * has no effect on behaviour.
         */
        public String getChooseFlg() {
            return FormatUtils.formatString(chooseFlg);
        }

        public void setChooseFlg(String chooseFlg) {
            this.chooseFlg = chooseFlg;
        }

        public String getLabelId() {
            return FormatUtils.formatString(labelId);
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getDesc() {
            return FormatUtils.formatString(desc);
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }
}

/*
 * Carries the data for saving an evaluation. It holds the user and pMiId, eval_id and
 * treatment_id, a grade, a list of Score pairs, an array of label ids, text content and an array
 * of images. It implements Serializable directly rather than extending BaseDTO. String getters
 * format their values through FormatUtils.formatString, while the list and both arrays are
 * returned exactly as stored.
 */
package com.valrevan.ebao123.std.evaluate.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class SaveEvalRequestDTO implements Serializable {

    private static final long serialVersionUID = 5345443883568034658L;
    private String userId;
    private String pMiId;
    private String eval_id;
    private String treatment_id;
    private String grade;
    /**
     * A list of scoreId and score pairs, held by reference and returned unchanged, possibly null
     * if never set.
     */
    private List<Score> scorelist;
    /**
     * A plain array returned by reference from getLabelids. Changes a caller makes to its elements
     * show up in this object, and no copy is taken on set or get.
     */
    private String[] labelids;
    private String content;
    private String[] images;

    public String getUserId() {
        return FormatUtils.formatString(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getpMiId() {
        return FormatUtils.formatString(pMiId);
    }

    public void setpMiId(String pMiId) {
        this.pMiId = pMiId;
    }

    /**
     * Returns the stored array itself, unformatted. Unlike the string getters, elements are not
     * passed through FormatUtils.
     */
    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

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

    public String getGrade() {
        return FormatUtils.formatString(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<Score> getScorelist() {
        return scorelist;
    }

    public void setScorelist(List<Score> scorelist) {
        this.scorelist = scorelist;
    }

    public String[] getLabelids() {
        return labelids;
    }

    public void setLabelids(String[] labelids) {
        this.labelids = labelids;
    }

    public String getContent() {
        return FormatUtils.formatString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * One scoreId and score pair for the list above. Both are stored as set and formatted on read.
     */
    public static class Score {
        private String scoreId;
        private String score;

        public String getScoreId() {
            return FormatUtils.formatString(scoreId);
        }

        public void setScoreId(String scoreId) {
            this.scoreId = scoreId;
        }

        public String getScore() {
            return FormatUtils.formatString(score);
        }

        public void setScore(String score) {
            this.score = score;
        }

    }
}

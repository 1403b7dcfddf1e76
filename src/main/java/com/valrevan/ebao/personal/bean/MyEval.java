/*
 * Holds one evaluation record as plain String fields, plus an image list and a type. Setters store
 * whatever they are given. Each String getter returns its field passed through
 * StringUtils.formatString, so callers see that helper's output rather than the raw stored value.
 * getImages is the exception: it hands back the stored list reference unchanged.
 */
package com.valrevan.ebao.personal.bean;

import com.valrevan.ebao.model.BaseEntity;
import com.valrevan.ebao.util.StringUtils;

import java.util.List;

public class MyEval extends BaseEntity {
	private String eval_id;

	private String treatment_id;

	/**
	 * Kept as text rather than a date, so any parsing or formatting is left to callers.
	 */
	private String treat_date;

	private String hosp;

	private String grade;

	private String content;

	private String check_state;

	private String eval_mode;

	private String user_id;

	private String user_name;

	private String eval_date;

	private String diagnosis;

	/**
	 * Kept as a String rather than a number, so callers must parse it before doing arithmetic.
	 */
	private String treat_cost;

	/**
	 * Stored and returned by reference, so edits made through a list obtained from getImages
	 * change this object's list too.
	 */
	private List<String> images;
	private String type;

	public String getEval_id() {
		return StringUtils.formatString(eval_id);
	}

	public void setEval_id(String eval_id) {
		this.eval_id = eval_id;
	}

	public String getTreatment_id() {
		return StringUtils.formatString(treatment_id);
	}

	public void setTreatment_id(String treatment_id) {
		this.treatment_id = treatment_id;
	}

	public String getTreat_date() {
		return StringUtils.formatString(treat_date);
	}

	public void setTreat_date(String treat_date) {
		this.treat_date = treat_date;
	}

	public String getHosp() {
		return StringUtils.formatString(hosp);
	}

	public void setHosp(String hosp) {
		this.hosp = hosp;
	}

	public String getGrade() {
		return StringUtils.formatString(grade);
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getContent() {
		return StringUtils.formatString(content);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCheck_state() {
		return StringUtils.formatString(check_state);
	}

	public void setCheck_state(String check_state) {
		this.check_state = check_state;
	}

	public String getEval_mode() {
		return StringUtils.formatString(eval_mode);
	}

	public void setEval_mode(String eval_mode) {
		this.eval_mode = eval_mode;
	}

	public String getUser_id() {
		return StringUtils.formatString(user_id);
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return StringUtils.formatString(user_name);
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getEval_date() {
		return StringUtils.formatString(eval_date);
	}

	public void setEval_date(String eval_date) {
		this.eval_date = eval_date;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public String getDiagnosis() {
		return StringUtils.formatString(diagnosis);
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public String getTreat_cost() {
		return StringUtils.formatString(treat_cost);
	}

	public void setTreat_cost(String treat_cost) {
		this.treat_cost = treat_cost;
	}

	/**
	 * 获得待评价类型
	 */
	public String getType() {
		return StringUtils.formatString(type);
	}

	public void setType(String type) {
		this.type = type;
	}

}

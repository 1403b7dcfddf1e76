/*
 * Holds one claim's analysis for display: identifiers, dates, hospital, diagnosis, treatment type,
 * the paid total and deductions, a fee breakdown, and a list of payment entries. Each String
 * getter passes the stored value through FormatUtils.formatString before returning it, while
 * setters store their argument unchanged, so a value read back can differ from the one set.
 * Amounts and dates stay strings, so nothing here parses them or does arithmetic on them. The
 * payment list is the only field returned as the stored reference.
 */
package com.valrevan.ebao123.std.clmana.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class ClmAnaDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;
	private String clm_id;         //  理赔号
	private String clm_date;       //  申请时间
	private String med_date;       //  就诊时间
	private String entr_date;      //  入院时间
	private String disch_date;     //  出院时间
	private String ent;            //  医院
	private String diag;           //  诊断
	private String med_type_id;    //  治疗类型id
	private String med_type;       //  治疗类型
	private String pay_tot;        //  支付总额
	private String deduc;          //  扣除金额
	private String drug_fee;       //  药物费用
	private String exam_fee;       //  检查费用
	private String csum_fee;       //  卫生耗材费用
	private String other_fee;      //  其它费用
	/**
	 * Payment entries, each of which may hold its own nested detail list. This field is null until
	 * setPay_list is called, unlike the list fields of ClmDocDTO, ClmDtlDTO and ClmListDTO, which
	 * start as empty ArrayLists.
	 */
	private List<ClmPayDTO> pay_list;
	public String getClm_id() {
		return FormatUtils.formatString(clm_id);
	}
	public void setClm_id(String clm_id) {
		this.clm_id = clm_id;
	}
	public String getClm_date() {
		return FormatUtils.formatString(clm_date);
	}
	public void setClm_date(String clm_date) {
		this.clm_date = clm_date;
	}
	public String getMed_date() {
		return FormatUtils.formatString(med_date);
	}
	public void setMed_date(String med_date) {
		this.med_date = med_date;
	}
	public String getEntr_date() {
		return FormatUtils.formatString(entr_date);
	}
	public void setEntr_date(String entr_date) {
		this.entr_date = entr_date;
	}
	public String getDisch_date() {
		return FormatUtils.formatString(disch_date);
	}
	public void setDisch_date(String disch_date) {
		this.disch_date = disch_date;
	}
	public String getEnt() {
		return FormatUtils.formatString(ent);
	}
	public void setEnt(String ent) {
		this.ent = ent;
	}
	public String getDiag() {
		return FormatUtils.formatString(diag);
	}
	public void setDiag(String diag) {
		this.diag = diag;
	}
	public String getMed_type_id() {
		return FormatUtils.formatString(med_type_id);
	}
	public void setMed_type_id(String med_type_id) {
		this.med_type_id = med_type_id;
	}
	public String getMed_type() {
		return FormatUtils.formatString(med_type);
	}
	public void setMed_type(String med_type) {
		this.med_type = med_type;
	}
	/**
	 * Formatted like the other strings. The fee fields below are separate values, and nothing in
	 * this class checks that they add up to this total or relate to the deduction.
	 */
	public String getPay_tot() {
		return FormatUtils.formatString(pay_tot);
	}
	public void setPay_tot(String pay_tot) {
		this.pay_tot = pay_tot;
	}
	public String getDeduc() {
		return FormatUtils.formatString(deduc);
	}
	public void setDeduc(String deduc) {
		this.deduc = deduc;
	}
	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this DTO's
	 * contents.
	 */
	public List<ClmPayDTO> getPay_list() {
		return pay_list;
	}
	public void setPay_list(List<ClmPayDTO> pay_list) {
		this.pay_list = pay_list;
	}
	public String getDrug_fee() {
		return FormatUtils.formatString(drug_fee);
	}
	public void setDrug_fee(String drug_fee) {
		this.drug_fee = drug_fee;
	}
	public String getExam_fee() {
		return FormatUtils.formatString(exam_fee);
	}
	public void setExam_fee(String exam_fee) {
		this.exam_fee = exam_fee;
	}
	public String getCsum_fee() {
		return FormatUtils.formatString(csum_fee);
	}
	public void setCsum_fee(String csum_fee) {
		this.csum_fee = csum_fee;
	}
	public String getOther_fee() {
		return FormatUtils.formatString(other_fee);
	}
	public void setOther_fee(String other_fee) {
		this.other_fee = other_fee;
	}
}

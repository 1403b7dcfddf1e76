/*
 * Supplies the label choices for filtering a document search as four independent lists of DocLabel
 * id and description pairs, grouped by insurance type, treatment type, treatment region and
 * enrolled insurance category. The lists are null until set, and their getters return the stored
 * references. Only DocLabel's getters pass values through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.docss.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

/**
 * 文档类型
 *
 */
public class DocSsFilterDTO extends BaseDTO  {
	private static final long serialVersionUID = 7949585219680762397L;
	private List<DocLabel> siTypeList;
	private List<DocLabel> medTypeList;
	private List<DocLabel> medRegnList;
	private List<DocLabel> pSiCatList;
	
	/**
	 * 参保类型
	 */
	public List<DocLabel> getSiTypeList() {
		return siTypeList;
	}
	public void setSiTypeList(List<DocLabel> siTypeList) {
		this.siTypeList = siTypeList;
	}
	
	/**
	 * 就医类型
	 */
	public List<DocLabel> getMedTypeList() {
		return medTypeList;
	}
	public void setMedTypeList(List<DocLabel> medTypeList) {
		this.medTypeList = medTypeList;
	}
	
	/**
	 * 就医地区
	 */
	public List<DocLabel> getMedRegnList() {
		return medRegnList;
	}
	public void setMedRegnList(List<DocLabel> medRegnList) {
		this.medRegnList = medRegnList;
	}
	
	/**
	 * 所参加的保险类型
	 */
	public List<DocLabel> getpSiCatList() {
		return pSiCatList;
	}
	public void setpSiCatList(List<DocLabel> pSiCatList) {
		this.pSiCatList = pSiCatList;
	}
	
	/**
	 * A label as an id paired with a description; the same shape is reused for all four groups.
	 */
	public static class DocLabel{
		private String labelId;
		private String labelDesc;
		public String getLabelId() {
			return FormatUtils.formatString(labelId);
		}
		public void setLabelId(String labelId) {
			this.labelId = labelId;
		}
		public String getLabelDesc() {
			return FormatUtils.formatString(labelDesc);
		}
		public void setLabelDesc(String labelDesc) {
			this.labelDesc = labelDesc;
		}
	}
}

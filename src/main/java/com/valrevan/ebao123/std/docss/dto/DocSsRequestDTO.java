/*
 * Carries the parameters of a document search: paging values, a title, label ids and an
 * institution id. It implements Serializable directly rather than extending BaseDTO.
 */
package com.valrevan.ebao123.std.docss.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class DocSsRequestDTO implements Serializable {
	private static final long serialVersionUID = -2077885665271475110L;
	private String count;//页尺寸
	private String start;//分页起始
	private String title;//标题
	/**
	 * These two fields have no access modifier, so classes in the same package can read or write
	 * them without the getters. getDocLableId returns the array itself, not a copy.
	 */
	String[] docLableId; //标签
	String micId;        //机构id
	public String getMicId() {
		return FormatUtils.formatString(micId);
	}
	public void setMicId(String micId) {
		this.micId = micId;
	}
	public String[] getDocLableId() {
		return docLableId;
	}
	public void setDocLableId(String[] docLableId) {
		this.docLableId = docLableId;
	}
	public String getTitle() {
		return FormatUtils.formatString(title);
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStart() {
		return FormatUtils.formatString(start);
	}
	public void setStart(String start) {
		this.start = start;
	}
	public String getCount() {
		return FormatUtils.formatString(count);
	}
	public void setCount(String count) {
		this.count = count;
	}
}

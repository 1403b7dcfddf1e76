/*
 * One dictionary entry of id, display name and order, all kept as strings and each read through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

/**
 * 字典实体行
 */
public class DictRecordDTO {

	private  String id ;// 字典行id
	private  String dispName ;//字典行名称
	/**
	 * Kept as a String, so any sort on it compares text: "10" comes before "9" unless it is
	 * converted to a number first.
	 */
	private  String dispOrder ;//序号
	
	
	public String getId() {
		return FormatUtils.formatString(id);
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDispName() {
		return FormatUtils.formatString(dispName);
	}
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}
	public String getDispOrder() {
		return FormatUtils.formatString(dispOrder);
	}
	public void setDispOrder(String dispOrder) {
		this.dispOrder = dispOrder;
	}
	
	
}

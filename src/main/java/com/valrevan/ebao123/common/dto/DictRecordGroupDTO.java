/*
 * A named dictionary group holding its DictRecordDTO entries; the id and name go through
 * FormatUtils.formatString on read, while the entry list is stored and returned as is.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

import java.util.List;

/**
 * 字典实体组
 */
public class DictRecordGroupDTO {

	private String groupId;//字典分组id
	private String groupName;//字典分组名称
	private List<DictRecordDTO> groupList;//字典行list
	
	public String getGroupId() {
		return FormatUtils.formatString(groupId);
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return FormatUtils.formatString(groupName);
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	/**
	 * Returns the stored list reference itself, so a caller that changes it also changes this
	 * group.
	 */
	public List<DictRecordDTO> getGroupList() {
		return groupList;
	}
	public void setGroupList(List<DictRecordDTO> groupList) {
		this.groupList = groupList;
	}
}

/*
 * Carries a list of SettingConditionDTO rows with the inherited return code; the rows have no code
 * of their own, and the getter returns the same list reference that was set.
 */
package com.valrevan.ebao123.common.dto.find.filter;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.SettingConditionDTO;

import java.util.ArrayList;

/**
 * 参保机构筛选父级查询条件（QCJS9400）(FIND)
 */
public class FindHosFilterParentListDTO extends BaseDTO{
	
	private static final long serialVersionUID = -9063070086992814419L;
	private ArrayList<SettingConditionDTO> list;    
	public ArrayList<SettingConditionDTO> getList() {
		return list;
	}
	public void setList(ArrayList<SettingConditionDTO> list) {
		this.list = list;
	}
	

}

/*
 * Wraps a HosFilterDataMap payload with the inherited return code; the map also extends BaseDTO,
 * so the outer and inner codes are separate values.
 */
package com.valrevan.ebao123.common.dto.find.filter;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 参保机构筛选查询条件（QCJS9500）(FIND)
 */
public class FindHosFilterInfoDTO extends BaseDTO{
	
	private static final long serialVersionUID = -3850729912646306491L;
	private HosFilterDataMap dataMap;    

	public HosFilterDataMap getDataMap() {
		return dataMap;
	}
	public void setDataMap(HosFilterDataMap dataMap) {
		this.dataMap = dataMap;
	}

}

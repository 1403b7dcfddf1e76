package com.valrevan.ebao123.common.dto.find.detail;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * Hospital detail reply (9102): the hospital, its evaluation scores and evaluations in dataMap.
 */
public class FindHospitalDetail extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing in this class assigns dataMap, so the getter returns null until the field is filled
	 * from outside.
	 */
	private DataMap dataMap;

	public DataMap getDataMap() {
		return dataMap;
	}
}

/*
 * Holds four dictionary groups, one for each fixed filter key, and each group is a
 * DictRecordGroupDTO with its own entry list. It extends BaseDTO, so it carries a code separate
 * from the one on the enclosing FindHosFilterInfoDTO.
 */
package com.valrevan.ebao123.common.dto.find.filter;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.DictRecordGroupDTO;

/**
 * 参保机构筛选查询条件详细数据（QCJS9500）（FIND）
 */
public class HosFilterDataMap extends BaseDTO{
	
	private static final long serialVersionUID = 4751711203531577714L;
	/**
	 * Fields keep upper-case key names, and the setter parameters differ from them only in letter
	 * case, which Java treats as distinct names, so REGN = rEGN writes the field.
	 */
	private DictRecordGroupDTO REGN;
	private DictRecordGroupDTO HOSP01;
	private DictRecordGroupDTO HOSP02;
	private DictRecordGroupDTO HOSP03;
	
	public DictRecordGroupDTO getREGN() {
		return REGN;
	}
	public void setREGN(DictRecordGroupDTO rEGN) {
		REGN = rEGN;
	}
	public DictRecordGroupDTO getHOSP01() {
		return HOSP01;
	}
	public void setHOSP01(DictRecordGroupDTO hOSP01) {
		HOSP01 = hOSP01;
	}
	public DictRecordGroupDTO getHOSP02() {
		return HOSP02;
	}
	public void setHOSP02(DictRecordGroupDTO hOSP02) {
		HOSP02 = hOSP02;
	}
	public DictRecordGroupDTO getHOSP03() {
		return HOSP03;
	}
	public void setHOSP03(DictRecordGroupDTO hOSP03) {
		HOSP03 = hOSP03;
	}
	

}

/*
 * Bundles four filter-configuration results into one response: two DocSsFilterDTO results, plus
 * the parent-condition and condition-detail results for institution filtering. The bundle has its
 * own return code from BaseDTO, and the two find results each carry a further code. Nothing links
 * these codes, so a success code on the outer object does not mean the inner results succeeded.
 */
package com.valrevan.ebao123.common.dto.global;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.common.dto.find.filter.FindHosFilterInfoDTO;
import com.valrevan.ebao123.common.dto.find.filter.FindHosFilterParentListDTO;
import com.valrevan.ebao123.std.docss.dto.DocSsFilterDTO;

/**
 * 全局一次性获取模块
 */
public class GlobalConfDTO extends BaseDTO{
	
	private static final long serialVersionUID = 8534186027468947137L;
	private DocSsFilterDTO data15203;//云病历(DOCSS)15203
	private DocSsFilterDTO data15303;//检查检验(DOCSS)15303
	private FindHosFilterParentListDTO data9400;//参保机构筛选父级查询条件（QCJS9400）(FIND)
	private FindHosFilterInfoDTO data9500;//参保机构筛选查询条件（QCJS9500）(FIND)
	public DocSsFilterDTO getData15203() {
		return data15203;
	}
	public void setData15203(DocSsFilterDTO data15203) {
		this.data15203 = data15203;
	}
	public DocSsFilterDTO getData15303() {
		return data15303;
	}
	public void setData15303(DocSsFilterDTO data15303) {
		this.data15303 = data15303;
	}
	public FindHosFilterParentListDTO getData9400() {
		return data9400;
	}
	public void setData9400(FindHosFilterParentListDTO data9400) {
		this.data9400 = data9400;
	}
	public FindHosFilterInfoDTO getData9500() {
		return data9500;
	}
	public void setData9500(FindHosFilterInfoDTO data9500) {
		this.data9500 = data9500;
	}

}

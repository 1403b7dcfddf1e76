/*
 * Carries the catalog entry ID for a detail query. The class implements Serializable directly
 * instead of extending BaseDTO, and the getter returns the ID through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.micat.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

/**
 * 医保目录信息明细查询
 */
public class MiCatDetailRequsetDTO implements Serializable {
	/** serialVersionUID. */
	private static final long serialVersionUID = -6754014763079946006L;

	   /**   
	* @Fields docId : 目录相关id   
	*/
	private String docId;

	public String getDocId() {
		return FormatUtils.formatString(docId);
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
	
	
}

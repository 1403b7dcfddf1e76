/*
 * Upload result that adds a file id to the inherited return code, with the id read through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

/**
 * 文件上传后返回数据
 */
public class FileUploadDTO extends BaseDTO{

	public FileUploadDTO(){
		super();
	}
	private String fileId;//文件Id
	
	public String getFileId() {
		return FormatUtils.formatString(fileId);
	}
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

}

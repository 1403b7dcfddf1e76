/*
 * Base response carrier holding a return code; subclasses add their payload fields and inherit the
 * code, which is read back through FormatUtils.formatString rather than as the raw field.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class BaseDTO implements Serializable{

	private static final long serialVersionUID = 5009158781596614991L;
	private String code ;//0000表示成功，其余根据文档返回码为准。
	
	public BaseDTO(){}
	public BaseDTO(String code){
		this.code = code ;
	}
	public String getCode() {
		return FormatUtils.formatString(code);
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}

/*
 * Standalone response carrier like BaseDTO that pairs a return code with a data text, and both
 * getters pass their stored values through FormatUtils.formatString.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

public class BaseDTO2 implements Serializable{


	private static final long serialVersionUID = 5009158781596614991L;
	private String code ;//0000表示成功，其余根据文档返回码为准。
	/**
	 * Starts as an empty string instead of null when the no-argument or one-argument constructor
	 * is used.
	 */
	private String data = "";//data 内容为打码前文本内容

	
	public BaseDTO2(){}
	public BaseDTO2(String code){
		this.code = code ;
	}
	public BaseDTO2(String code,String data){
		this.code = code ;
		this.data = data ;
	}
	public String getCode() {
		return FormatUtils.formatString(code);
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getData() {
		return FormatUtils.formatString(data);
	}
	public void setData(String data) {
		this.data = data;
	}

	

}

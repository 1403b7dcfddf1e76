package com.valrevan.ebao123.std.micat.dto;

import cn.leos.data.format.FormatUtils;

import java.io.Serializable;

/**
 * 医保目录列表查询
 */
public class MiCatListRequsetDTO implements Serializable {
	/** serialVersionUID. */
	private static final long serialVersionUID = 1721290663489740943L;

	    /**   
	* @Fields miCatTypeId : 类型代码   </br>
	PZ16  诊疗材料</br> 
	PZ05  西药目录 </br>
	PZ12  中药饮片目录</br>
    ZYZC  中药制剂目录</br>
	*/
	private String miCatTypeId;
	
	   /**   
	* @Fields miItem : 查询关键字   
	*/
	private String miItem;
	
	   /**   
	* @Fields start : 分页查询开始值   
	*/
	private String start;

	   /**   
	* @Fields count : 每页显示条数   
	*/
	private String count;

	/**
	 * miCatTypeId is expected to be one of the codes listed in its field comment. This class does
	 * not check it.
	 */
	public String getMiCatTypeId() {
		return FormatUtils.formatString(miCatTypeId);
	}

	public void setMiCatTypeId(String miCatTypeId) {
		this.miCatTypeId = miCatTypeId;
	}

	public String getMiItem() {
		return FormatUtils.formatString(miItem);
	}

	public void setMiItem(String miItem) {
		this.miItem = miItem;
	}

	public String getStart() {
		return FormatUtils.formatString(start);
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getCount() {
		return FormatUtils.formatString(count);
	}

	public void setCount(String count) {
		this.count = count;
	}

	
}

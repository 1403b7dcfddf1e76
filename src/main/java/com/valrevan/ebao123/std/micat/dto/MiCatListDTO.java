/*
 * Returns catalog search results as a list of MiCat entries, each with an ID, name, specification,
 * code, level and manufacturer held as strings. Each entry's getters format through
 * FormatUtils.formatString, and the list accessors hand over the list itself.
 */
package com.valrevan.ebao123.std.micat.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

/**
 * 医保目录列表返回对象
 */
public class MiCatListDTO extends BaseDTO {
	/** serialVersionUID. */
	private static final long serialVersionUID = 9093872791826449680L;
	   /**   
	* @Fields miCatList : 医保目录list   
	*/
	private List<MiCat> miCatList = null;
	
	
	
	
	/**
	 * Returns null until setMiCatList is called, because the field starts null rather than empty,
	 * so callers that iterate it must check for null first.
	 */
	public List<MiCat> getMiCatList() {
		return miCatList;
	}




	/**
	 * Stores the caller's list itself, so later changes to that list show up in this response.
	 */
	public void setMiCatList(List<MiCat> miCatList) {
		this.miCatList = miCatList;
	}




	/**
	 * Holds one search result row. Per their notes, miItemLvlId and miItemLvlValue are filled only
	 * for in-hospital preparations, so for other rows their getters receive null.
	 */
	public static class MiCat {
		   /**   
		* @Fields docId : 目录相关id   
		*/
		private String docId;
			   /**   
		* @Fields miItemName : 目录名称   
		*/
		private String miItemName;
		   /**   
		* @Fields specDesc : 规格   
		*/
		private String specDesc;
		   /**   
		* @Fields miItemCode : 目录编码   
		*/
		private String miItemCode;
		   /**   
		* @Fields miItemLvlId : 目录等级 id</br>
			仅院内制剂会返回，目录等级代码</br>
			1    一类</br>
			2    二类</br>
		*/
		private String miItemLvlId;
		   /**   
		* @Fields miItemLvlValue : 目录等级</br>
			仅院内制剂会返回，目录等级名称</br>
			一级</br>
			二级</br>
		*/
		private String miItemLvlValue;
		   /**   
		* @Fields manufName : 生产厂家   
		*/
		private String manufName;
		public String getDocId() {
			return FormatUtils.formatString(docId);
		}
		public void setDocId(String docId) {
			this.docId = docId;
		}
		public String getMiItemName() {
			return FormatUtils.formatString(miItemName);
		}
		public void setMiItemName(String miItemName) {
			this.miItemName = miItemName;
		}
		public String getSpecDesc() {
			return FormatUtils.formatString(specDesc);
		}
		public void setSpecDesc(String specDesc) {
			this.specDesc = specDesc;
		}
		public String getMiItemCode() {
			return FormatUtils.formatString(miItemCode);
		}
		public void setMiItemCode(String miItemCode) {
			this.miItemCode = miItemCode;
		}
		public String getMiItemLvlId() {
			return FormatUtils.formatString(miItemLvlId);
		}
		public void setMiItemLvlId(String miItemLvlId) {
			this.miItemLvlId = miItemLvlId;
		}
		public String getMiItemLvlValue() {
			return FormatUtils.formatString(miItemLvlValue);
		}
		public void setMiItemLvlValue(String miItemLvlValue) {
			this.miItemLvlValue = miItemLvlValue;
		}
		public String getManufName() {
			return FormatUtils.formatString(manufName);
		}
		public void setManufName(String manufName) {
			this.manufName = manufName;
		}
		
		
	}
}

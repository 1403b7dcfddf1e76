/*
 * Returns the detail of one medical insurance catalog entry, held as strings: item and product
 * names, English name, drug type, specification, dosage form, item code, manufacturer and catalog
 * level. Each getter passes its field through FormatUtils.formatString, so code that reads a field
 * directly sees the raw value set rather than the formatted one.
 */
package com.valrevan.ebao123.std.micat.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 医保目录信息明细返回对象
 */
public class MiCatDetailDTO extends BaseDTO {
	
	/**
	 * Java serialization uses this fixed value to check class compatibility, so it stays the same
	 * across field changes unless it is updated by hand.
	 */
	private static final long serialVersionUID = -8888372315424795420L;
	
	
	   /**   
	* @Fields miItemName : 项目名称   
	*/
	private String miItemName;
	   /**   
	* @Fields prodName : 商品名称   
	*/
	private String prodName;
	   /**   
	* @Fields enName : 英文名称   
	*/
	private String enName;
	   /**   
	* @Fields drugTypeValue : 药品类型</br>
	1　　    普通药品</br>
	2　　    经典名方</br>
	3　　    国家基本药物</br>
	4　　    特殊用药</br>
	6　　    甲类药品</br>
	7　　    乙类药品</br>
	   */
	private String drugTypeValue;
	   /**   
	* @Fields specDesc : 规格   
	*/
	private String specDesc;
	   /**   
	* @Fields drugForm : 剂型   
	*/
	private String drugForm;
	   /**   
	* @Fields miItemCode : 项目编码   
	*/
	private String miItemCode;
	   /**   
	* @Fields manufName : 生产厂家   
	*/
	private String manufName;
	   /**   
	* @Fields miItemLvlId : 目录等级 id</br>
	仅院内制剂会返回，目录等级代码</br>
	1    一类</br>
	2    二类</br>
	*/
	private String miItemLvlId;
	
	   /**   
	* @Fields drugTypeId : 药品id   
	*/
	private String drugTypeId;
	
	   /**   
	* @Fields miItemLvlValue : 目录等级</br>
	仅院内制剂会返回，目录等级名称</br>
	一级</br>
	二级</br>
	*/
	private String miItemLvlValue;
	public String getMiItemName() {
		return FormatUtils.formatString(miItemName);
	}
	public void setMiItemName(String miItemName) {
		this.miItemName = miItemName;
	}
	public String getProdName() {
		return FormatUtils.formatString(prodName);
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public String getEnName() {
		return FormatUtils.formatString(enName);
	}
	public void setEnName(String enName) {
		this.enName = enName;
	}
	/**
	 * drugTypeValue is a String, so the type codes listed on the field arrive and are compared as
	 * text, such as "6", not as numbers.
	 */
	public String getDrugTypeValue() {
		return FormatUtils.formatString(drugTypeValue);
	}
	public void setDrugTypeValue(String drugTypeValue) {
		this.drugTypeValue = drugTypeValue;
	}
	public String getSpecDesc() {
		return FormatUtils.formatString(specDesc);
	}
	public void setSpecDesc(String specDesc) {
		this.specDesc = specDesc;
	}
	public String getDrugForm() {
		return FormatUtils.formatString(drugForm);
	}
	public void setDrugForm(String drugForm) {
		this.drugForm = drugForm;
	}
	public String getMiItemCode() {
		return FormatUtils.formatString(miItemCode);
	}
	public void setMiItemCode(String miItemCode) {
		this.miItemCode = miItemCode;
	}
	public String getManufName() {
		return FormatUtils.formatString(manufName);
	}
	public void setManufName(String manufName) {
		this.manufName = manufName;
	}
	/**
	 * This field is unset for entries that are not in-hospital preparations, and the getter then
	 * passes null to FormatUtils.formatString.
	 */
	public String getMiItemLvlId() {
		return FormatUtils.formatString(miItemLvlId);
	}
	public void setMiItemLvlId(String miItemLvlId) {
		this.miItemLvlId = miItemLvlId;
	}
	public String getDrugTypeId() {
		return FormatUtils.formatString(drugTypeId);
	}
	public void setDrugTypeId(String drugTypeId) {
		this.drugTypeId = drugTypeId;
	}
	/**
	 * The level name pairs with miItemLvlId, with code 1 matching the first-level name and 2 the
	 * second, but nothing here checks that the two agree.
	 */
	public String getMiItemLvlValue() {
		return FormatUtils.formatString(miItemLvlValue);
	}
	public void setMiItemLvlValue(String miItemLvlValue) {
		this.miItemLvlValue = miItemLvlValue;
	}
	
	
}

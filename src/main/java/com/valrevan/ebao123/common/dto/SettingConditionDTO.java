/*
 * One filter-condition setting row with six string fields named like table columns, each read
 * through FormatUtils.formatString. Unlike the response classes it neither extends BaseDTO nor
 * implements Serializable, so it carries no return code of its own; FindHosFilterParentListDTO
 * holds a list of these rows.
 */
package com.valrevan.ebao123.common.dto;

import cn.leos.data.format.FormatUtils;

/**
 * 筛选条件设置
 */
public class SettingConditionDTO{

	public SettingConditionDTO(){
		// Here super() is Object's constructor, so every field starts as null.
		super();
	}
	
	private String fid;//唯一标识(流水号)
	private String pa_id;//父级筛选条件名称
	private String filt_page_id;//屏幕编号
	private String filt_name;//筛选名称(筛选项名称)
	private String dict_type_id;//字典id(字典类型编码)
	private String valid_flag;//是否可用(有效标识)
	
	
	public String getFid() {
		return FormatUtils.formatString(fid);
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getPa_id() {
		return FormatUtils.formatString(pa_id);
	}
	public void setPa_id(String pa_id) {
		this.pa_id = pa_id;
	}
	public String getFilt_page_id() {
		return FormatUtils.formatString(filt_page_id);
	}
	public void setFilt_page_id(String filt_page_id) {
		this.filt_page_id = filt_page_id;
	}
	public String getFilt_name() {
		return FormatUtils.formatString(filt_name);
	}
	public void setFilt_name(String filt_name) {
		this.filt_name = filt_name;
	}
	public String getDict_type_id() {
		return FormatUtils.formatString(dict_type_id);
	}
	public void setDict_type_id(String dict_type_id) {
		this.dict_type_id = dict_type_id;
	}
	public String getValid_flag() {
		return FormatUtils.formatString(valid_flag);
	}
	public void setValid_flag(String valid_flag) {
		this.valid_flag = valid_flag;
	}
	
	
}

/*
 * Holds one entity's evaluation summary as four strings: ent_id, star_lvl_all, disp_name and
 * star_lvl. Unlike the neighbouring organization DTOs, it neither extends BaseDTO nor declares a
 * serialVersionUID. Setters store values as given, and getters return them through
 * FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

public class TmEvEntSumDTO{

	
	/**
	 * 医院ID
	 */
	private String ent_id;

	/**
	 * 网院全平均得分
	 */
	private String star_lvl_all;

	/**
	 * 医院名称
	 */
	private String disp_name;
	/**
	 * 当前评分等级
	 */
	private String star_lvl;
    
    public String  getEnt_id() {
        return FormatUtils.formatString(ent_id);
    }
    
    public void setEnt_id(String ent_id) {
        this.ent_id= ent_id;
    }

    public String  getStar_lvl_all() {
        return FormatUtils.formatString(star_lvl_all);
    }
    
    public void setStar_lvl_all(String star_lvl_all) {
        this.star_lvl_all= star_lvl_all;
    }

    public String  getDisp_name() {
        return FormatUtils.formatString(disp_name);
    }
    
    public void setDisp_name(String disp_name) {
        this.disp_name= disp_name;
    }

    public String  getStar_lvl() {
        return FormatUtils.formatString(star_lvl);
    }
    
    public void setStar_lvl(String star_lvl) {
        this.star_lvl= star_lvl;
    }
	
}

/*
 * Carries one evaluation record: the ent_id it concerns, the user as both a numeric tm_user_id and
 * a user_code, an overall star level, the evaluation text and its time. String getters return
 * FormatUtils.formatString of their field, while the Long id is returned untouched.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class TmEvStarColDTO extends BaseDTO{

	private static final long serialVersionUID = -6055466649446814945L;

	
    private String ent_id;
    /**
     * A boxed Long, so it is null until set, and callers that unbox it must handle that case.
     */
    private Long tm_user_id;
    //用户账号
    private String user_code;
    //全部满意度
    private String star_lvl_all;
    //评价信息
    private String ev_content;
    //评价时间
    private String ev_time;
    
    
    public String  getEnt_id() {
        return FormatUtils.formatString(ent_id);
    }
    
    public void setEnt_id(String ent_id) {
        this.ent_id= ent_id;
    }

    public Long  getTm_user_id() {
        return tm_user_id;
    }
    
    public void setTm_user_id(Long tm_user_id) {
        this.tm_user_id= tm_user_id;
    }

    public String  getUser_code() {
        return FormatUtils.formatString(user_code);
    }
    
    public void setUser_code(String user_code) {
        this.user_code= user_code;
    }

    public String  getStar_lvl_all() {
        return FormatUtils.formatString(star_lvl_all);
    }
    
    public void setStar_lvl_all(String star_lvl_all) {
        this.star_lvl_all= star_lvl_all;
    }

    public String  getEv_content() {
        return FormatUtils.formatString(ev_content);
    }
    
    public void setEv_content(String ev_content) {
        this.ev_content= ev_content;
    }

    /**
     * The time is kept as text; no date parsing is applied here beyond formatString.
     */
    public String  getEv_time() {
        return FormatUtils.formatString(ev_time);
    }
    
    public void setEv_time(String ev_time) {
        this.ev_time= ev_time;
    }

	
	
	
	
    
}

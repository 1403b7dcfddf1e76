/*
 * Carries one hospital's listing data as strings: identity, grade and level, distance and
 * coordinates, image, address, first phone, region, ev_p_cnt, star_lvl_all, a self-pay flag and
 * treat_range_names. Each setter stores its argument as is. Each getter returns
 * FormatUtils.formatString applied to the field. Nothing is parsed or validated, so
 * numeric-looking values such as ev_p_cnt and star_lvl_all stay text, and any arithmetic on them
 * belongs to the caller.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class HospitalDTO extends BaseDTO {
    private static final long serialVersionUID = 3630453425834149777L;
    
    private String hosp_name;

    private String grade;

    private String level;

    private String distance;
    
    private String longitude;

    private String latitude;

    private String hosp_id;

    private String image;

    private String addr;

    private String phone1;

    private String regn_name;
    
    /**
     * Kept as a String, so a value read from getEv_p_cnt has to be parsed by the caller before it
     * is compared or summed; until set, the field itself is null.
     */
    private String ev_p_cnt;
    
    /**
     * Matches the field name used in TmEvEntSumDTO and TmEvStarColDTO, so name-based copying
     * between those classes carries it over; here too it is plain text.
     */
    private String star_lvl_all;
    
    private String is_selfpay;
    
    /**
     * Held as one string; if it holds several names, they are not split here.
     */
    private String treat_range_names;

    public String getHosp_name() {
        return FormatUtils.formatString(hosp_name);
    }

    public void setHosp_name(String hosp_name) {
        this.hosp_name = hosp_name;
    }

    public String getGrade() {
        return FormatUtils.formatString(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLevel() {
        return FormatUtils.formatString(level);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDistance() {
        return FormatUtils.formatString(distance);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLongitude() {
        return FormatUtils.formatString(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return FormatUtils.formatString(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHosp_id() {
        return FormatUtils.formatString(hosp_id);
    }

    public void setHosp_id(String hosp_id) {
        this.hosp_id = hosp_id;
    }

    public String getImage() {
        return FormatUtils.formatString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddr() {
        return FormatUtils.formatString(addr);
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone1() {
        return FormatUtils.formatString(phone1);
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getRegn_name() {
        return FormatUtils.formatString(regn_name);
    }

    public void setRegn_name(String regn_name) {
        this.regn_name = regn_name;
    }

    public String getEv_p_cnt() {
        return FormatUtils.formatString(ev_p_cnt);
    }

    public void setEv_p_cnt(String ev_p_cnt) {
        this.ev_p_cnt = ev_p_cnt;
    }

    public String getStar_lvl_all() {
        return FormatUtils.formatString(star_lvl_all);
    }

    public void setStar_lvl_all(String star_lvl_all) {
        this.star_lvl_all = star_lvl_all;
    }

    public String getIs_selfpay() {
        return FormatUtils.formatString(is_selfpay);
    }

    public void setIs_selfpay(String is_selfpay) {
        this.is_selfpay = is_selfpay;
    }

    public String getTreat_range_names() {
        return FormatUtils.formatString(treat_range_names);
    }

    public void setTreat_range_names(String treat_range_names) {
        this.treat_range_names = treat_range_names;
    }
}

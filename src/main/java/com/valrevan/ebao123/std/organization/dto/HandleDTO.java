/*
 * Carries one agency's listing data as strings, with the same shape as DrugstoreDTO but keyed by
 * agency_id and agency_name and holding a single phone field. Setters keep their argument as
 * given. Getters return FormatUtils.formatString of the field, so what is read back is the
 * formatted form of what was written. Coordinates and distance are kept as unparsed text.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

public class HandleDTO extends BaseDTO {
    private static final long serialVersionUID = -7451168687112751139L;
    
    
    private String agency_name;

    private String agency_id;

    private String distance;
    
    private String longitude;

    private String latitude;
    
    private String image;

    private String addr;

    private String phone;
    
    private String regn_name;
    
    /**
     * Held as a string like the others; no value set here is checked or restricted.
     */
    private String is_selfpay;
    
    

    public String getAgency_id() {
        return FormatUtils.formatString(agency_id);
    }

    public void setAgency_id(String drugstore_id) {
        this.agency_id = drugstore_id;
    }

    public String getAgency_name() {
        return FormatUtils.formatString(agency_name);
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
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

    /**
     * By JavaBeans naming this property is phone, not phone1 as in DrugstoreDTO and HospitalDTO,
     * so anything copying fields between these classes by property name will not match the two.
     */
    public String getPhone() {
        return FormatUtils.formatString(phone);
    }

    public void setPhone(String phone1) {
        this.phone = phone1;
    }

    public String getRegn_name() {
        return FormatUtils.formatString(regn_name);
    }

    public void setRegn_name(String regn_name) {
        this.regn_name = regn_name;
    }

    public String getIs_selfpay() {
        return FormatUtils.formatString(is_selfpay);
    }

    public void setIs_selfpay(String is_selfpay) {
        this.is_selfpay = is_selfpay;
    }

}

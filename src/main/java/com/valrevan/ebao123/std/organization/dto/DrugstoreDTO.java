/*
 * Carries one drugstore's listing data as plain strings: name, id, distance, coordinates, image,
 * address, first phone, region name and a self-pay flag. Every setter stores its argument
 * unchanged. Every getter returns the stored field passed through FormatUtils.formatString, so a
 * caller reads back whatever formatString makes of the raw value it set. No field is parsed or
 * checked here, and distance and coordinates stay text.
 */
package com.valrevan.ebao123.std.organization.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * Inherits whatever BaseDTO supplies; the fields below are null until their setter runs.
 */
public class DrugstoreDTO extends BaseDTO {
    private static final long serialVersionUID = -5880752081668026453L;
    
    
    private String drugstore_name;

    /**
     * Distance is held as text and nothing here computes or converts it, so its unit and format
     * are whatever the caller of setDistance supplied.
     */
    private String distance;
    
    private String longitude;

    private String latitude;

    private String drugstore_id;

    private String image;

    private String addr;

    private String phone1;
    
    private String regn_name;
    
    private String is_selfpay;

    public String getDrugstore_name() {
        return FormatUtils.formatString(drugstore_name);
    }

    public void setDrugstore_name(String drugstore_name) {
        this.drugstore_name = drugstore_name;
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

    public String getDrugstore_id() {
        return FormatUtils.formatString(drugstore_id);
    }

    public void setDrugstore_id(String drugstore_id) {
        this.drugstore_id = drugstore_id;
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

    public String getIs_selfpay() {
        return FormatUtils.formatString(is_selfpay);
    }

    public void setIs_selfpay(String is_selfpay) {
        this.is_selfpay = is_selfpay;
    }


}

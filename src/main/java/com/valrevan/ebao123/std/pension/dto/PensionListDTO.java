/*
 * Holds one year's pension summary, made up of the year, two flags, a month count, amounts, a
 * status string and a list of per-month entries with month and money. String fields, here and in
 * the entries, are read through FormatUtils.formatString. The entry list is returned as the live
 * reference and starts empty. The summary values are set independently of the list entries.
 */
package com.valrevan.ebao123.std.pension.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 养老金列表DTO.
 */
public class PensionListDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 年份. */
    private String year;
    // 退休标识
    private String retire_flag;

    // 显示标识
    private String show_flag;

    // 月份个数
    private String months;

    // 全部金额
    private String all_money;

    private String surplus_money;

    private String stat;

    private List<Pension> pension_list = new ArrayList<>();

    public String getYear() {
        return FormatUtils.formatString(year);
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRetire_flag() {
        return FormatUtils.formatString(retire_flag);
    }

    public void setRetire_flag(String retire_flag) {
        this.retire_flag = retire_flag;
    }

    public String getShow_flag() {
        return FormatUtils.formatString(show_flag);
    }

    public void setShow_flag(String show_flag) {
        this.show_flag = show_flag;
    }

    /**
     * months is a count string set by the caller rather than taken from pension_list.size(), so
     * the two can differ.
     */
    public String getMonths() {
        return FormatUtils.formatString(months);
    }

    public void setMonths(String months) {
        this.months = months;
    }

    /**
     * all_money is stored as given rather than summed from each pension_list entry's money;
     * surplus_money is also stored as given, with no relation to other fields computed here.
     */
    public String getAll_money() {
        return FormatUtils.formatString(all_money);
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getSurplus_money() {
        return FormatUtils.formatString(surplus_money);
    }

    public void setSurplus_money(String surplus_money) {
        this.surplus_money = surplus_money;
    }

    public String getStat() {
        return FormatUtils.formatString(stat);
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    /**
     * Returns the live list, so adding to it changes this DTO; a null passed to the setter makes
     * this return null.
     */
    public List<Pension> getPension_list() {
        return pension_list;
    }

    public void setPension_list(List<Pension> pension_list) {
        this.pension_list = pension_list;
    }

    /**
     * 单月养老金.
     */
    public static class Pension {
        /**
         * Each entry holds only month and money, unlike PensionDetDTO.PensionDet, which also
         * carries a type.
         */
        private String month;
        private String money;

        public String getMonth() {
            return FormatUtils.formatString(month);
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMoney() {
            return FormatUtils.formatString(money);
        }

        public void setMoney(String money) {
            this.money = money;
        }

    }

}

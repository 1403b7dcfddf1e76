/*
 * Holds one year's cost statistics: a year, a total, and a list of StatItem entries each with an
 * id, name, fee and percent. String getters pass values through FormatUtils.formatString, but
 * getList returns the stored list itself, which is null until setList is called.
 */
package com.valrevan.ebao123.std.statistics.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

/**
 * 年度费用统计
 */
public class YearStatDTO extends BaseDTO {
    private String year = null;
    /**
     * total is kept apart from the items; nothing here sums the item fees into it or checks the
     * percents.
     */
    private String total = null;
    private List<StatItem> list = null;

    public String getYear() {
        return FormatUtils.formatString(this.year);
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTotal() {
        return FormatUtils.formatString(this.total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the same list reference that was set, so changes a caller makes to it show up in
     * this object, and a caller must handle null.
     */
    public List<StatItem> getList() {
        return list;
    }

    public void setList(List<StatItem> list) {
        this.list = list;
    }

    /**
     * Being static nested, items can be created without an enclosing YearStatDTO.
     */
    public static class StatItem {
        private String item_id = null;
        private String item_name = null;
        private String fee = null;
        private String percent = null;

        public String getItem_id() {
            return FormatUtils.formatString(this.item_id);
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return FormatUtils.formatString(this.item_name);
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getFee() {
            return FormatUtils.formatString(this.fee);
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getPercent() {
            return FormatUtils.formatString(this.percent);
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

    }

}

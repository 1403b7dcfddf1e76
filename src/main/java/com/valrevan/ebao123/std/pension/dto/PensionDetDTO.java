/*
 * Holds a pension breakdown made up of a total amount and a list of entries, each with month,
 * amount and type strings. The list getter returns the live list, which starts as an empty
 * ArrayList, and the string getters pass values through FormatUtils.formatString.
 */
package com.valrevan.ebao123.std.pension.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 养老金详情DTO.
 */
public class PensionDetDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 合计金额. */
    private String sum_money;

    /** 费用明细列表. */
    private List<PensionDet> det_list = new ArrayList<>();

    /**
     * sum_money is stored as given and is never recomputed from det_list, so it can differ from
     * the total of the entries' money values unless the caller keeps them in step.
     */
    public String getSum_money() {
        return FormatUtils.formatString(sum_money);
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }

    public List<PensionDet> getDet_list() {
        return det_list;
    }

    /**
     * Passing null replaces the empty default, after which getDet_list returns null.
     */
    public void setDet_list(List<PensionDet> det_list) {
        this.det_list = det_list;
    }

    /**
     * 费用明细.
     */
    public static class PensionDet {
        // 月份
        private String month;
        // 金额
        private String money;
        // 类型
        private String type;

        /**
         * type is a free string, and no set of allowed values is checked here.
         */
        public String getType() {
            return FormatUtils.formatString(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return FormatUtils.formatString(money);
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMonth() {
            return FormatUtils.formatString(month);
        }

        public void setMonth(String month) {
            this.month = month;
        }

    }
}

/*
 * One filter option, made of a code and the text shown for it. Both can be set, but only the text
 * can be read here.
 */
package com.valrevan.ebao.model;

/**
 * 筛选条件中的一项：编码和显示文字
 */
public class FilterContent {

    private String code;
    private String item;

    public void setCode(String code) {
        this.code = code;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}

/*
 * Read-only holder of a filter condition's name and value and its list of options. The list field
 * is initialized to an empty ArrayList rather than null, so a newly constructed instance can be
 * iterated directly.
 */
package com.valrevan.ebao.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件：名称、取值和它的选项
 */
public class ConditionType {

    private String name;
    private String value;
    private List<FilterContent> list = new ArrayList<FilterContent>();

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<FilterContent> getList() {
        return list;
    }
}

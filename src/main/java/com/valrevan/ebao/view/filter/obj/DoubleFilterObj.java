/*
 * Holds a group's id, name and list of options. The list is kept by reference;
 * FilterDoubleListView copies it when it builds the grid.
 */
package com.valrevan.ebao.view.filter.obj;

import java.util.ArrayList;

/**
 * 一组筛选项：组 id、组名和组内的单个筛选项
 */
public class DoubleFilterObj {
	private String id;
	private String name;
	private ArrayList<SingleFilterObj> children;

	public DoubleFilterObj(String id, String name, ArrayList<SingleFilterObj> children) {
		this.id = id;
		this.name = name;
		this.children = children;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<SingleFilterObj> getChildren() {
		return children;
	}
}

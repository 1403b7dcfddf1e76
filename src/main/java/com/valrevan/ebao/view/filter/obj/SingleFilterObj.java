/*
 * Immutable pair of an option id and the name shown for it.
 */
package com.valrevan.ebao.view.filter.obj;

/**
 * 单个筛选项：id 与显示名称
 */
public class SingleFilterObj {
	private String id;
	private String name;

	public SingleFilterObj(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}

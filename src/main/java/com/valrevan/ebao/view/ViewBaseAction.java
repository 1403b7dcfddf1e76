/*
 * Show and hide contract, implemented here by SingleSelectedCondition as empty methods.
 */
package com.valrevan.ebao.view;

public interface ViewBaseAction {
	//定义控件的显示行为
	public void show();
	public void hide();
}

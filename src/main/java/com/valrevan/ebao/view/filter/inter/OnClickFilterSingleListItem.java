/*
 * Callback reporting which filter list, which row, and that row's object.
 */
package com.valrevan.ebao.view.filter.inter;

import com.valrevan.ebao.view.filter.obj.SingleFilterObj;

public interface OnClickFilterSingleListItem {
	
	void onClickFilterSingeItem(int index,int pos,SingleFilterObj obj);
}

/*
 * Callbacks from a two-level filter: a chosen child item with its positions, plus reset and
 * complete.
 */
package com.valrevan.ebao.view.filter.inter;

import com.valrevan.ebao.view.filter.obj.SingleFilterObj;

public interface OnClickFilterDoubleItem {
	/***筛选结果**/
	void onClickFilterDoubleItem(int index,int groupPosition,int childPosition,SingleFilterObj obj);
	/**重置**/
	void onClickReset();
	/**完成**/
	void onClickComplete();
}

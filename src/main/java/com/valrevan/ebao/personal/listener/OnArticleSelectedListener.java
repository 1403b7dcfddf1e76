/*
 * Single no-argument callback that implementers run on article selection.
 */
package com.valrevan.ebao.personal.listener;

public interface OnArticleSelectedListener {
	public void onArticleSelected();
}

/*
 * Package-private holder for one icon view and one title view.
 */
package com.valrevan.ebao.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView mIcon;
	TextView mTitle;
}

/*
 * A clickable-style row made of one TextView: a title with an icon on its left and an arrow on its
 * right. The icon and title come from XML attributes, and the icon falls back to ic_launcher when
 * none is given. setViewTitle changes only the text, and setViewInfo resets both the text and the
 * drawables.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

public class FacPeopleItemView extends LinearLayout {

	private TextView	tvTitle;

	public FacPeopleItemView(Context context) {
		// Passes null attrs. The attribute reads then return their defaults: ic_launcher for the
		// icon and null for the title.
		this(context, null);
	}

	public FacPeopleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.facpeople_common_item, this, true);
		tvTitle = (TextView) findViewById(R.id.tv_moduleName);
		tvTitle.setTextColor(getResources().getColor(R.color.module_title_black));
		// setCompoundDrawablePadding takes pixels, so the gap is 10 px whatever the screen
		// density.
		tvTitle.setCompoundDrawablePadding(10);


		TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.FacPeopleItemView);

		int iconId = t.getResourceId(R.styleable.FacPeopleItemView_itemIcon, R.drawable.ic_launcher);
		String textTiTle = t.getString(R.styleable.FacPeopleItemView_itemTitle);
		String textContent = t.getString(R.styleable.FacPeopleItemView_itemContent);
		// The values are already copied into locals, so the TypedArray can be recycled before
		// setViewInfo runs.
		t.recycle();
		
		setViewInfo(textTiTle, textContent, iconId);
	}

	public void setViewTitle(String title) {
		tvTitle.setText(title);
	}
	public void setViewInfo(String title, String content, int iconId) {
		tvTitle.setText(title);
		// Both drawables are drawn at their intrinsic size. iconId must name an existing drawable,
		// because getDrawable throws for an unknown id such as 0.
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconId), null,
				getResources().getDrawable(R.drawable.account_icon_arrow), null);
	}

}

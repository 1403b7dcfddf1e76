/*
 * A header block with an icon, a title and a content line, set from the same XML attributes as
 * FacPeopleItemView. Construction inflates the layout, colours both texts, then applies the
 * attributes through setViewInfo. Afterwards each part can be changed alone, or all three at once.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

public class FacPeopleTopItemView extends LinearLayout {

	private Context		mContext;
	private ImageView	ivIcon;
	private TextView	tvTitle, tvContent;

	public FacPeopleTopItemView(Context context) {
		this(context, null);
	}

	public FacPeopleTopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		mContext=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.facpeople_top_view, this, true);
		ivIcon = (ImageView) findViewById(R.id.img_icon);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvTitle.setTextColor(getResources().getColor(R.color.module_title_black));
		tvContent.setTextColor(getResources().getColor(R.color.module_title_gray));


		// Reads the FacPeopleItemView styleable, so the itemIcon, itemTitle and itemContent
		// attributes configure both views alike.
		TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.FacPeopleItemView);

		// The default is 0 rather than a drawable, and setImageResource(0) clears the image, so an
		// unset icon shows nothing.
		int iconId = t.getResourceId(R.styleable.FacPeopleItemView_itemIcon, 0);
		String textTiTle = t.getString(R.styleable.FacPeopleItemView_itemTitle);
		String textContent = t.getString(R.styleable.FacPeopleItemView_itemContent);
		t.recycle();
		
		// A missing title or content attribute arrives as null, and TextView.setText(null) shows
		// empty text.
		setViewInfo(textTiTle, textContent, iconId);
	}
	
	public void setViewTitle(String title) {
		tvTitle.setText(title);
	}

	public void setViewIcon(int iconId) {
		ivIcon.setImageResource(iconId);
	}

	public void setViewContent(String content) {
		tvContent.setText(content);
	}

	/**
	 * Sets title, icon and content together, whereas the single setters above change one part
	 * each.
	 */
	public void setViewInfo(String title, String content, int iconId) {
		tvTitle.setText(title);
		ivIcon.setImageResource(iconId);
		tvContent.setText(content);
	}

}

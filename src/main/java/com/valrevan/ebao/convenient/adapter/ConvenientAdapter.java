/*
 * Backs a list of convenience entries whose default rows are built from resource arrays: titles,
 * icons, and a set of titles that mark section tags. A row whose title is in the tag list uses a
 * text-only tag layout and view type 0; every other row uses the icon layout and view type 1, so a
 * recycled view always matches its row's kind. setData replaces the rows and addData appends to
 * them, but neither calls notifyDataSetChanged, so callers must do that themselves.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.convenient.bean.ConvenientShowBean;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConvenientAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * Icon resource ids in the order of the top-item icon array, filled by loadDefaultShow.
	 */
	private int[] itemIcon;

	private ArrayList<ConvenientShowBean> mDefaultShow = new ArrayList<ConvenientShowBean>();

	/**
	 * Titles that mark tag rows; any row whose title is in here is drawn with the tag layout.
	 */
	private List<String> tagList = new ArrayList<String>();

	public ConvenientAdapter(Context context) {
		super();
		this.mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadDefaultShow();
	}

	/**
	 * Icons and titles are paired by index, so title j gets icon j; the title array must not be
	 * longer than the icon array or the pairing loop runs out of icons.
	 */
	private void loadDefaultShow() {
		String[] tags = mContext.getResources().getStringArray(R.array.pac_people_tag);
		tagList = Arrays.asList(tags);

		TypedArray topIcon = mContext.getResources().obtainTypedArray(R.array.pac_people_top_item_icon);
		int arrayLength = topIcon.length();
		itemIcon = new int[arrayLength];
		for (int i = 0; i < arrayLength; i++) {
			// An entry with no resource id yields 0.
			itemIcon[i] = topIcon.getResourceId(i, 0);
		}
		// recycle it
		topIcon.recycle();
		String[] itemTitle = mContext.getResources().getStringArray(R.array.pac_people_item);

		for (int j = 0; j < itemTitle.length; j++) {
			mDefaultShow.add(new ConvenientShowBean(itemIcon[j], itemTitle[j]));
		}
	}

	/**
	 * Clears the defaults and adds the given beans' references; the view is not refreshed here.
	 */
	public void setData(ArrayList<ConvenientShowBean> mDataBeans) {
		mDefaultShow.clear();
		mDefaultShow.addAll(mDataBeans);
	}

	public void addData(ArrayList<ConvenientShowBean> mDataBeans) {
		mDefaultShow.addAll(mDataBeans);
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public int getCount() {
		return mDefaultShow.size();
	}

	@Override
	public ConvenientShowBean getItem(int position) {
		return mDefaultShow.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Tag rows and icon rows have layouts of their own, so each is recycled only for its kind. */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The same title test as in getView, so a title in pac_people_tag gives type 0 and the tag
		// layout, any other gives type 1.
		return tagList.contains(getItem(position).getTitle()) ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder mHolder;
		final ConvenientShowBean mShowBean = getItem(position);

		// Layout and holder fields depend on the row's kind; only item rows look up an ImageView,
		// so a tag row's holder keeps it null.
		if (convertView == null) {
			mHolder = new ViewHolder();
			if (tagList.contains(mShowBean.getTitle())) {
				convertView = mInflater.inflate(R.layout.facpeople_common_tag, null);
			} else {
				convertView = mInflater.inflate(R.layout.facpeople_common_item, null);
				mHolder.mImageView = (ImageView) convertView.findViewById(R.id.img_moduleIcon);
			}
			mHolder.mText = (TextView) convertView.findViewById(R.id.tv_moduleName);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// Each row's icon comes from its bean, so rows from setData or addData keep their own.
		convertView.setTag(R.id.comment_view_tag, Integer.valueOf(mShowBean.getIconRes()));
		// The title is set on every bind, since a recycled view still shows its previous row's
		// text.
		mHolder.mText.setText(mDefaultShow.get(position).getTitle());

		// Tag rows have no ImageView.
		if (!tagList.contains(getItem(position).getTitle()) && mHolder.mImageView != null) {
			mHolder.mImageView.setImageResource(mShowBean.getIconRes());
		}

		return convertView;
	}

	class ViewHolder {
		TextView mText;
		ImageView mImageView;
	}

}

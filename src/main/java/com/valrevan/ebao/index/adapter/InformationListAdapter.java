/*
 * Renders DbSsInfo news items in one of three layouts chosen by dispType: text only for "1", one
 * large image for "2", and three thumbnails for any other value. The adapter reads the list handed
 * to its constructor without copying it, so the owner's changes show up after
 * notifyDataSetChanged. Row views are recycled through a ViewHolder kept as the view's tag. Images
 * are loaded asynchronously with Universal Image Loader, using the shared informationPhotoOptions.
 */
package com.valrevan.ebao.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.sql.greendao.DbSsInfo;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<DbSsInfo> listDate;
	/**
	 * Application singleton, used here only to obtain the image loader.
	 */
	private AndroidApplication application = AndroidApplication.getInstance();
	private ImageLoader imageLoader;
	public InformationListAdapter(Context context,List<DbSsInfo> mList){
		mContext = context;
		imageLoader = application.initImageLoader(mContext);
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps the caller's list, so getCount and getView always see its current contents.
		listDate = mList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DbSsInfo mSsInfo = listDate.get(position);
		ViewHolder mViewHolder;
		// A row is inflated only when no recycled view is given; the null parent means the layout
		// root's own layout parameters are not applied.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.item_information_common, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tv_information_title = (TextView) convertView.findViewById(R.id.tv_information_title);
			mViewHolder.lay_information_photo = (LinearLayout) convertView.findViewById(R.id.lay_information_photo);
			mViewHolder.information_normal_lay = (LinearLayout) convertView.findViewById(R.id.information_normal_lay);
			mViewHolder.information_oneimg_lay = (RelativeLayout) convertView.findViewById(R.id.information_oneimg_lay);
			mViewHolder.tv_oneimg_title = (TextView) convertView.findViewById(R.id.tv_oneimg_title);
			mViewHolder.tv_information_icon = (ImageView) convertView.findViewById(R.id.tv_information_icon);
			mViewHolder.tv_information_one_icon = (ImageView) convertView.findViewById(R.id.tv_information_one_icon);
			mViewHolder.tv_information_two_icon = (ImageView) convertView.findViewById(R.id.tv_information_two_icon);
			mViewHolder.tv_information_three_icon = (ImageView) convertView.findViewById(R.id.tv_information_three_icon);
			// Storing the holder as the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		// dispType must be non-null here. "1" shows only the text layout and hides both image
		// layouts.
		if (mSsInfo.getDispType().equals("1")) {
			mViewHolder.lay_information_photo.setVisibility(View.GONE);
			mViewHolder.information_normal_lay.setVisibility(View.VISIBLE);
			mViewHolder.information_oneimg_lay.setVisibility(View.GONE);
		}else if (mSsInfo.getDispType().equals("2")) {
			mViewHolder.lay_information_photo.setVisibility(View.GONE);
			mViewHolder.information_normal_lay.setVisibility(View.GONE);
			mViewHolder.information_oneimg_lay.setVisibility(View.VISIBLE);
			imageLoader.displayImage(ImageDisplayOptions.getImageUrl(mSsInfo.getImgId1()),mViewHolder.tv_information_icon, ImageDisplayOptions.getInstance().informationPhotoOptions);
		}else{
			// Any other dispType shows the text layout plus the photo strip and loads imgId1,
			// imgId2 and imgId3 into the three thumbnails.
			mViewHolder.lay_information_photo.setVisibility(View.VISIBLE);
			mViewHolder.information_oneimg_lay.setVisibility(View.GONE);
			mViewHolder.information_normal_lay.setVisibility(View.VISIBLE);
			imageLoader.displayImage(ImageDisplayOptions.getImageUrl(mSsInfo.getImgId1()),  mViewHolder.tv_information_one_icon, ImageDisplayOptions.getInstance().informationPhotoOptions);
			imageLoader.displayImage(ImageDisplayOptions.getImageUrl(mSsInfo.getImgId2()),  mViewHolder.tv_information_two_icon, ImageDisplayOptions.getInstance().informationPhotoOptions);
			imageLoader.displayImage(ImageDisplayOptions.getImageUrl(mSsInfo.getImgId3()), mViewHolder.tv_information_three_icon, ImageDisplayOptions.getInstance().informationPhotoOptions);
			
		}
		
		// Both titles are set on every row because a recycled view may switch layouts.
		mViewHolder.tv_information_title.setText(mSsInfo.getInfoTitle());
		mViewHolder.tv_oneimg_title.setText(mSsInfo.getInfoTitle());
		return convertView;
	}
	
	@Override
	public long getItemId(int position) {
		// The row id is simply the position in the list.
		return position;
	}
	@Override
	public Object getItem(int position) {
		return listDate.get(position);
	}
	@Override
	public int getCount() {
		return listDate.size();
	}
	
	/**
	 * Caches one row's views: the text-layout title, the two layout containers, the one-image
	 * title and image, and the three thumbnails.
	 */
	class ViewHolder {
	    TextView tv_information_title;
	    LinearLayout lay_information_photo;
	    LinearLayout information_normal_lay;
	    RelativeLayout information_oneimg_lay;
	    TextView tv_oneimg_title;
	    ImageView tv_information_one_icon;
	    ImageView tv_information_two_icon;
	    ImageView tv_information_three_icon;
	    ImageView tv_information_icon;
	}
}

/*
 * Provides shared Universal Image Loader display options built once, plus static helpers that turn
 * an image id into a full or thumbnail URL.
 */
package com.valrevan.ebao.support;

import android.text.TextUtils;

import cn.valrevan.app.volley.RequestConfig;

import com.valrevan.ebao.standard.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayOptions {

	/**
	 * Created when the class loads, so the constructor and initDisplayImageOptions run once.
	 * getInstance returns this same object.
	 */
	public static final ImageDisplayOptions options = new ImageDisplayOptions();

	private ImageDisplayOptions() {
		initDisplayImageOptions();
	}

	public static ImageDisplayOptions getInstance() {
		return options;
	}

	/**
	 * 选择图片
	 */
	public DisplayImageOptions selectImageDisplayOptions;
	/**
	 * 资讯图片
	 */
	public DisplayImageOptions informationPhotoOptions;
	/**
	 * 默认图片
	 */
	public DisplayImageOptions defaultImageDisplayOptions;

	/**
	 * Both built options cache in memory and on disk and honour EXIF orientation. Only
	 * informationPhotoOptions shows list_default while loading, for an empty URI, or on failure.
	 */
	protected void initDisplayImageOptions() {
		this.selectImageDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).considerExifParams(true)
				.cacheOnDisk(true).build();

		this.informationPhotoOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.list_default).showImageForEmptyUri(R.drawable.list_default)
				.showImageOnFail(R.drawable.list_default).considerExifParams(true).cacheOnDisk(true).build();
	}

	/**
	 * Returns "" for null, empty, or the text "null" in any case, e.g. "NULL". Otherwise every
	 * "{image_id}" placeholder in RequestConfig.IMAGE is replaced with the id.
	 */
	public static String getImageUrl(String image_id) {
		if (TextUtils.isEmpty(image_id) || "null".equalsIgnoreCase(image_id)) {
			return "";
		} else {
			return RequestConfig.IMAGE.replace("{image_id}", image_id);
		}
	}

	/**
	 * Uses the same empty and "null" rule, but fills the thumbnail template instead.
	 */
	public static String getThumbUrl(String image_id) {
		if (TextUtils.isEmpty(image_id) || "null".equalsIgnoreCase(image_id)) {
			return "";
		} else {
			return RequestConfig.THUMBIMAGE.replace("{image_id}", image_id);
		}
	}
}

/*
 * Shows one ImageView per URL in a ViewPager, with a row of dots laid over its bottom edge; page
 * changes recolor the dots. Images are loaded, and clicks handled, through the listener, so pages
 * stay blank without one. Auto-advance runs on a Handler: mCycleTask moves to the next page,
 * wrapping from the last to the first, and reposts itself every 3 seconds while isCycling is true.
 * startImageCycle and pushImageCycle set that flag and remove any pending post before anything new
 * is queued.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 图片轮播：ViewPager 显示图片（由监听器的 displayImage 载入），底部圆点指示当前页，
 * startImageCycle 开始每 3 秒自动翻页，pushImageCycle 停止；点击图片回调 onImageClick。
 */
public class ImageCycleView extends FrameLayout {

	public interface ImageCycleViewListener {
		void onImageClick(int position, View imageView);

		void displayImage(String imageURL, ImageView imageView);
	}

	/**
	 * Delay in milliseconds between automatic page turns.
	 */
	private static final long CYCLE_DELAY = 3000;

	private ViewPager mViewPager;
	private LinearLayout mDotGroup;
	/**
	 * Replaced, not changed in place, on each setImageResources call; the adapter reads it for its
	 * count and its URLs.
	 */
	private ArrayList<String> mImageUrls = new ArrayList<String>();
	private ImageCycleViewListener mListener;
	private CycleAdapter mAdapter;
	private Handler mHandler = new Handler();
	/**
	 * Checked inside mCycleTask, so a task that is already running stops reposting after
	 * pushImageCycle.
	 */
	private boolean isCycling;

	private final Runnable mCycleTask = new Runnable() {
		@Override
		public void run() {
			int count = mImageUrls.size();
			if (count > 1) {
				// With 3 images the pages go 0, 1, 2, 0. With a single image the pager is not
				// moved, but the task still reposts.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
			}
			if (isCycling) {
				mHandler.postDelayed(this, CYCLE_DELAY);
			}
		}
	};

	public ImageCycleView(Context context) {
		super(context);
		init(context);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mViewPager = new ViewPager(context);
		mAdapter = new CycleAdapter();
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots(position);
			}
		});
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mDotGroup = new LinearLayout(context);
		mDotGroup.setGravity(Gravity.CENTER);
		LayoutParams dotLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM);
		dotLp.bottomMargin = dp(8);
		addView(mDotGroup, dotLp);
	}

	private int dp(float value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 设置要轮播的图片地址和监听器 */
	public void setImageResources(ArrayList<String> imageUrlList, ImageCycleViewListener imageCycleViewListener) {
		mListener = imageCycleViewListener;
		// Copied into a new list so later changes to the caller's list do not reach the pager
		// without a notify.
		mImageUrls = new ArrayList<String>();
		if (imageUrlList != null) {
			mImageUrls.addAll(imageUrlList);
		}
		mDotGroup.removeAllViews();
		for (int i = 0; i < mImageUrls.size(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
			lp.leftMargin = dp(4);
			lp.rightMargin = dp(4);
			mDotGroup.addView(dot, lp);
		}
		mAdapter.notifyDataSetChanged();
		// Returns to the first page after the data change, without animation.
		mViewPager.setCurrentItem(0, false);
		updateDots(0);
		// Restarting gives the new images a full 3 second delay before the first turn.
		if (isCycling) {
			startImageCycle();
		}
	}

	private void updateDots(int current) {
		for (int i = 0; i < mDotGroup.getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == current ? Color.WHITE : Color.GRAY);
			mDotGroup.getChildAt(i).setBackgroundDrawable(d);
		}
	}

	/** 开始轮播 */
	public void startImageCycle() {
		isCycling = true;
		mHandler.removeCallbacks(mCycleTask);
		mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
	}

	/** 停止轮播 */
	public void pushImageCycle() {
		isCycling = false;
		mHandler.removeCallbacks(mCycleTask);
	}

	private class CycleAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the ViewPager drop and recreate every page on
			// notifyDataSetChanged, so new URLs are loaded.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// position is captured when the page is created; pages are recreated on
						// each data change, so it matches the URL shown.
						mListener.onImageClick(position, v);
					}
				}
			});
			container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			if (mListener != null) {
				mListener.displayImage(mImageUrls.get(position), imageView);
			}
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}

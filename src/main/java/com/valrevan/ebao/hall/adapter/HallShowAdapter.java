/*
 * Supplies a grid of icon-and-title entries, seeded from a group code, and keeps the entry count a
 * multiple of three by padding with blank entries whose icon resource is 0. loadDefaultShow,
 * setData and addData all end by calling addRemainItem on the current size, and addData first
 * strips the trailing blanks so padding never piles up between real entries. getView treats icon 0
 * as the blank marker, hiding both child views while keeping their cell.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.hall.HallConfig;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;

public class HallShowAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private ArrayList<HallShowBean> mDefaultShow = new ArrayList<HallShowBean>();
	
	public HallShowAdapter(Context mContext, int group) {
		this.mContext = mContext;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.loadDefaultShow(group);
	}
	
	/**
	 * Only HallConfig's MEDICAL, TOTAL and OLD add items. Any other value leaves the list empty,
	 * and padding then adds nothing.
	 */
	private void loadDefaultShow(int group){
		switch(group){
		case HallConfig.MEDICAL: // 医保服务
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_account,
					"医保账户查询"));
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_healthinsurance,
					"医保报销查询"));
			break;
		case HallConfig.TOTAL: // 社保明细
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_information,
					"基本信息查询"));
			
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_security,
					"社保缴费查询"));
			
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_pay,
					"医保缴费查询"));
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_change,
					"社保卡信息变更"));
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_loss,
					"社保卡临时挂失"));
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_progress,
					"社保卡进度查询"));
			
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_complaint,
					"投诉举报"));
			break;
		case HallConfig.OLD: // 养老金
			mDefaultShow.add(new HallShowBean(R.drawable.hall_icon_aged,
					"养老金领取查询"));
			break;
		}
		// Worked counts: MEDICAL adds 2 entries, so 1 blank follows; TOTAL adds 7, so 2 blanks
		// make 9; OLD adds 1, so 2 blanks make 3.
		this.addRemainItem(mDefaultShow.size());
	}
	
	/**
	 * 传入数据
	 */
	public void setData(ArrayList<HallShowBean> mDataBeans){
		// The caller's list is copied into the adapter's own list, so later changes to the
		// caller's list do not reach the grid.
		this.mDefaultShow.clear();
		this.mDefaultShow.addAll(mDataBeans);
		this.addRemainItem(mDefaultShow.size());
	}
	
	/**
	 * 添加数据
	 */
	public void addData(ArrayList<HallShowBean> mDataBeans){
		// The blanks added earlier are dropped first, so new items follow the last real one.
		while (!mDefaultShow.isEmpty() && mDefaultShow.get(mDefaultShow.size() - 1).getIconRes() == 0) {
			mDefaultShow.remove(mDefaultShow.size() - 1);
		}
		this.mDefaultShow.addAll(mDataBeans);
		this.addRemainItem(mDefaultShow.size());
	}

	/**
	 * For size 4, 4 % 3 = 1, so 3 - 1 = 2 blanks are added for 6 in all; sizes 0, 3, 6 and so on
	 * add nothing.
	 */
	private void addRemainItem(int size) {
		// 用空项把子项个数补齐为 3 的倍数
		int mRemain = size % 3;
		if (mRemain == 0)
			return;
		mRemain = 3 - mRemain;
		for (int i = 0; i < mRemain; i++) {
			// Icon 0 is what marks a blank, so a real entry given icon 0 would be hidden, and
			// would be stripped by addData if it sat at the end.
			HallShowBean b = new HallShowBean(0, "");
			mDefaultShow.add(b);
		}
	}

	public int getCount() {
		return mDefaultShow.size();
	}

	public Object getItem(int i) {
		return mDefaultShow.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup parent) {

		ViewHolder mHolder;
		if (view == null) {
			mHolder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_hall_gridview, null);
			mHolder.mImg = (ImageView) view.findViewById(R.id.item_hall_img);
			mHolder.mText = (TextView) view.findViewById(R.id.item_hall_text);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		// Both branches set visibility because a reused row may last have shown a blank; without
		// the VISIBLE reset a real entry could stay hidden.
		if (mDefaultShow.get(i).getIconRes() == 0) {
			mHolder.mImg.setVisibility(View.INVISIBLE);
			mHolder.mText.setVisibility(View.INVISIBLE);
		} else {
			mHolder.mImg.setVisibility(View.VISIBLE);
			mHolder.mText.setVisibility(View.VISIBLE);
			mHolder.mImg.setImageResource(mDefaultShow.get(i).getIconRes());
			mHolder.mText.setText(mDefaultShow.get(i).getTitle());
		}
		return view;
	}

	class ViewHolder {
		ImageView mImg;

		TextView mText;
	}

}

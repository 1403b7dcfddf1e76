/*
 * Shows a fixed sequence of progress steps loaded from two array resources, colouring each against
 * a current step index. The constructor loads the titles and icon ids once. setListData parses the
 * current state into index and redraws. getView marks steps before index as done and the step at
 * index as current, showing its date and content views. Later steps are disabled. The row count is
 * the icon array's length, so the text array must have at least as many entries.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateQueryDTO;

/**
 * 社保卡进度查询
 * 
 */
public class ProgressQueryListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	int[] itemIcon;
	String[] itemText;

	/**
	 * -1 means no state yet: every position is then greater than index, so all steps take the
	 * disabled branch.
	 */
	int index = -1;

	public ProgressQueryListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		getListData();
	}

	public void setListData(SiCardStateQueryDTO state) {
		// The state must be a decimal integer string; Integer.valueOf throws NumberFormatException
		// otherwise.
		this.index = Integer.valueOf(state.getCurrentState());
		this.notifyDataSetChanged();
	}

	private void getListData() {
		itemText = mContext.getResources().getStringArray(
				R.array.progress_query_text);
		TypedArray itemIcons = mContext.getResources().obtainTypedArray(
				R.array.progress_query_img_num);
		int len = itemIcons.length();
		itemIcon = new int[len];
		for (int i = 0; i < len; i++) {
			// An entry that is not a resource reference yields the default 0.
			itemIcon[i] = itemIcons.getResourceId(i, 0);
		}
		// The TypedArray must be recycled after use; the ids were already copied into itemIcon.
		itemIcons.recycle();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder mViewHolder;

		if (view == null) {
			view = mInflater.inflate(R.layout.item_progress_query, null);
			mViewHolder = new ViewHolder();
			mViewHolder.imgNum = (ImageView) view.findViewById(R.id.img_num);
			mViewHolder.line = view.findViewById(R.id.line);
			mViewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_tag_name);
			mViewHolder.tvDate = (TextView) view.findViewById(R.id.tv_date);
			mViewHolder.tvContent = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		mViewHolder.tvTitle.setText(itemText[position]);
		mViewHolder.imgNum.setImageResource(itemIcon[position]);
		
		// The last step hides its connecting line, since no step follows it.
		if (position == itemIcon.length - 1) {
			mViewHolder.line.setVisibility(View.GONE);
		} else {
			mViewHolder.line.setVisibility(View.VISIBLE);
		}
		
		// Both are reset on every call because rows are reused; only the current step turns them
		// back on.
		mViewHolder.tvDate.setVisibility(View.INVISIBLE);
		mViewHolder.tvContent.setVisibility(View.GONE);
		// With index 2, positions 0 and 1 get the light green title and an enabled, unpressed
		// icon. Position 2 gets the darker green title, a pressed icon and visible date and
		// content. Positions 3 and up get a disabled icon and grey title.
		if (index > position) {
			mViewHolder.imgNum.setEnabled(true);
			mViewHolder.imgNum.setPressed(false);
			mViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_green_b7db82));
		} else if (index == position) {
			mViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_green_92cb2d));
			mViewHolder.tvDate.setVisibility(View.VISIBLE);
			mViewHolder.tvContent.setVisibility(View.VISIBLE);
			mViewHolder.imgNum.setEnabled(true);
			mViewHolder.imgNum.setPressed(true);
		} else {
			mViewHolder.imgNum.setEnabled(false);
			mViewHolder.imgNum.setPressed(false);
			mViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_black_666666));
		}
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return itemIcon[position];
	}

	@Override
	public int getCount() {
		return itemIcon.length;
	}

	class ViewHolder {
		View line;
		TextView tvTitle;
		TextView tvDate;
		TextView tvContent;
		ImageView imgNum;
	}
}

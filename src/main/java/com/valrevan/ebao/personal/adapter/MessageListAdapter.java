/*
 * Shows stored messages as rows with title, content and send time, greying the title once a
 * message is read. An edit mode toggled through setIsEdit shows a checkbox on every row. The tick
 * state comes from a selection map owned by the caller, which the adapter reads during each bind
 * and never changes.
 */
package com.valrevan.ebao.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrevan.app.sql.greendao.DbMessage;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	
	private boolean isEdit;
	/**
	 * Shared with the caller, which adds and removes entries as the user selects rows; only the
	 * presence of a key is read here.
	 */
	private HashMap<DbMessage, Boolean> selectMap;
	private boolean allSelect;
	
	/**
	 * The default empty list is replaced by the constructor's list, which is held by reference.
	 */
	private List<DbMessage> messages = new ArrayList<DbMessage>();
	private AndroidApplication application = AndroidApplication.getInstance();

	public MessageListAdapter(Context context, List<DbMessage> mList, HashMap<DbMessage, Boolean> selectMap, boolean allSelect) {
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.messages = mList;
		this.allSelect = allSelect;
		this.selectMap = selectMap;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The message is fetched before the view is recycled or inflated so both paths bind the
		// same object.
		final DbMessage dbMessage = messages.get(position);
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_message, null);

			mViewHolder = new ViewHolder();
			
			mViewHolder.tv_message_title = (TextView) convertView
					.findViewById(R.id.tv_message_title);
			mViewHolder.tv_message_content = (TextView) convertView
					.findViewById(R.id.tv_message_content);
			mViewHolder.tv_message_time = (TextView) convertView
					.findViewById(R.id.tv_message_time);			
			mViewHolder.img_message_photo = (ImageView) convertView
					.findViewById(R.id.img_message_photo);
			mViewHolder.message_checkbox = (CheckBox) convertView
					.findViewById(R.id.message_checkbox);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		mViewHolder.tv_message_title.setText(dbMessage.getTitle());
		mViewHolder.tv_message_content.setText(dbMessage.getContent());
		mViewHolder.tv_message_time.setText(dbMessage.getSend_time());
		// read_flag "1" gives a grey title and any other value black, so an unread message stands
		// out.
		if (dbMessage.getRead_flag().equals("1")) {
			mViewHolder.tv_message_title.setTextColor(mContext.getResources()
					.getColor(R.color.color_gray_9c9c9c));
		} else {
			mViewHolder.tv_message_title.setTextColor(mContext.getResources()
					.getColor(R.color.color_black_484747));
		}
		
		// Checkbox visibility follows the adapter-wide edit flag, so every row shows or hides it
		// together.
		if(isEdit){
			mViewHolder.message_checkbox.setVisibility(View.VISIBLE);
		}else{
			mViewHolder.message_checkbox.setVisibility(View.GONE);
		}
		
		// A row is ticked when the map holds any value for the message, regardless of what that
		// Boolean is; removing the key is what unticks it.
		if (selectMap.get(dbMessage) != null) {
			mViewHolder.message_checkbox.setChecked(true);
		} else {
			mViewHolder.message_checkbox.setChecked(false);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_message_title;
		TextView tv_message_content;
		TextView tv_message_time;
		CheckBox message_checkbox;
		ImageView img_message_photo;
	}
	
	/**
	 * notifyDataSetInvalidated makes the list rebuild its rows, so every visible checkbox picks up
	 * the new edit state at once.
	 */
	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
		notifyDataSetInvalidated();
	}

	public boolean isEdit() {
		return isEdit;
	}
}

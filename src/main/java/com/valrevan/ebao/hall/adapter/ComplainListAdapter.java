/*
 * Binds complaint-history records to list rows, showing each record's number, date, organisation
 * and team flag. setListData replaces the backing list and refreshes. getView reuses recycled rows
 * through a ViewHolder and tags each row with the record's bcId under R.id.comment_view_tag, where
 * click handling can read it.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintHistroyDTO;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintHistroyDTO.ComplainHistroy;

import java.util.ArrayList;
import java.util.List;

public class ComplainListAdapter extends BaseAdapter{
	
	private Context mContext;
	private LayoutInflater mInflater;
	
	/**
	 * Starts empty so getCount is 0 before any data arrives. setListData later swaps in the
	 * caller's list object.
	 */
	private List<ComplainHistroy> listDate = new ArrayList<ComplaintHistroyDTO.ComplainHistroy>();
	
	public ComplainListAdapter(Context context) {
		super();
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setListData( List<ComplainHistroy> mList) {
        // clear() empties the list from the previous call, not the new one. After the swap the
        // adapter holds the caller's list itself, so the caller's later changes appear on the next
        // refresh.
        this.listDate.clear();
        this.listDate = mList;
        this.notifyDataSetChanged();
    }
	
	@Override
	public int getCount() {
		// A null list is counted as 0 rows.
		return listDate == null ? 0 : listDate.size();
	}

	@Override
	public Object getItem(int position) {
		return listDate.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_complain, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvId = (TextView) convertView.findViewById(R.id.tv_complain_id);
            mViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            mViewHolder.tvOrgName = (TextView) convertView
                    .findViewById(R.id.tv_complain_org_name);
            mViewHolder.tvTeamFlg = (TextView) convertView.findViewById(R.id.tv_teamflag);

            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        ComplainHistroy info = (ComplainHistroy)getItem(position);

        mViewHolder.tvId.setText(info.getRecordNo());
        mViewHolder.tvDate.setText(info.getDate());
        mViewHolder.tvOrgName.setText(info.getOrg());
        // Only the exact string "1" shows 是. Any other value, including null, shows 否.
        mViewHolder.tvTeamFlg.setText("1".equals(info.getTeamFlg()) ? "是" : "否");
        
        // This uses a keyed tag, so the ViewHolder stored with setTag(holder) is kept.
        convertView.setTag(R.id.comment_view_tag, info.getBcId());

		return convertView;
		
	}
	
    class ViewHolder {
        TextView tvId;
        TextView tvDate;
        TextView tvOrgName;
        TextView tvTeamFlg;

    }
	

}

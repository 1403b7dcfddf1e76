package com.valrevan.ebao.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.index.Bean.IndexModuleBean;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;

/**
 * 首页服务模块格子适配器
 */
public class IndexModuleAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<IndexModuleBean> mList;

	public IndexModuleAdapter(Context context, ArrayList<IndexModuleBean> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_module, parent, false);
			holder = new ViewHolder();
			holder.mIcon = (ImageView) convertView.findViewById(R.id.img_moduleIcon);
			holder.mTitle = (TextView) convertView.findViewById(R.id.tv_moduleName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		IndexModuleBean bean = mList.get(position);
		holder.mIcon.setImageResource(bean.getModuleIcon());
		holder.mTitle.setText(bean.getModuleName());
		return convertView;
	}
}

/*
 * List adapter that collects pages of common-question docs and shows each as a title and
 * publish-time row, reusing row views through a ViewHolder kept in the view's tag.
 */
package com.valrevan.ebao.convenient.adapter;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

/**
 * 常见问题列表适配器，每行以 comment_view_tag 标记其 docSsId
 */
public class ProblemAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<DocSsListDTO.Doc> mDocs = new ArrayList<DocSsListDTO.Doc>();

	public ProblemAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/** 追加一页；新的查询换新的适配器 */
	public void setData(List<DocSsListDTO.Doc> docs) {
		// A null docs list makes addAll throw.
		mDocs.addAll(docs);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDocs.size();
	}

	@Override
	public DocSsListDTO.Doc getItem(int position) {
		return mDocs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while pages are appended.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_problem, null);
			holder = new ViewHolder();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.item_policy_lay_title);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			// The holder goes in the default tag and the docSsId in a keyed tag, so neither
			// overwrites the other.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DocSsListDTO.Doc doc = getItem(position);
		holder.tvTitle.setText(doc.getTitle());
		holder.tvDate.setText(doc.getPubTime());
		// Set on every bind, not only on inflation, because a recycled row must carry the id of
		// the doc it now shows.
		convertView.setTag(R.id.comment_view_tag, doc.getDocSsId());
		return convertView;
	}

	class ViewHolder {
		TextView tvTitle;
		TextView tvDate;
	}
}

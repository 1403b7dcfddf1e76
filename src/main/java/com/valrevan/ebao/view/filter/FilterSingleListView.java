/*
 * Wraps a ListView of filter options and highlights the tapped row. It reports that row, together
 * with this view's index, to an optional listener. setFilterData replaces the rows but keeps the
 * last tapped position highlighted, and onMeasure caps the height at two thirds of the screen.
 */
package com.valrevan.ebao.view.filter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.filter.adapter.FilterSingleListAdapter;
import com.valrevan.ebao.view.filter.inter.OnClickFilterSingleListItem;
import com.valrevan.ebao.view.filter.obj.SingleFilterObj;

import java.util.ArrayList;

public class FilterSingleListView extends LinearLayout{
	private ListView mListView;
	private int MaxHeight;
	private Context mContext;
	private FilterSingleListAdapter mAdapter;
	private OnClickFilterSingleListItem mListener;
	/**
	 * Own copy of the rows, used to look up the object reported on a tap.
	 */
	private ArrayList<SingleFilterObj> filterObjs = new ArrayList<SingleFilterObj>();
	/**
	 * index tells the listener which filter list was tapped; selectPos persists across
	 * setFilterData calls.
	 */
	private int index,selectPos = 0;
	
	public FilterSingleListView(Context context) {
		super(context);
		init(context);
	}
	
	public FilterSingleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context){
		this.mContext = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_filter_single_list, this,true);
		mListView = (ListView) findViewById(R.id.filter_listView);
		mAdapter = new FilterSingleListAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectPos = position;
						mAdapter.setSelectPosition(position);
						if(mListener != null){
							mListener.onClickFilterSingeItem(index, position,filterObjs.get(position));
						}
					}
				});
	}

	public void setFilterData(ArrayList<SingleFilterObj> filters) {
		filterObjs.clear();
		filterObjs.addAll(filters);
		mAdapter.setData(filters);
		// The earlier position is reapplied to the new rows, so a shorter list can leave it past
		// the end.
		mAdapter.setSelectPosition(selectPos);
		mAdapter.notifyDataSetChanged();
	}
	
	public void setOnClickFilterSingleListItem(OnClickFilterSingleListItem l){
		mListener = l;
	}
	
	public void setIndex(int index){
		this.index = index;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is capped with AT_MOST at two thirds of the display height, e.g. 1920 px
		// gives 1280 px; the context must be an Activity.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(((Activity) mContext)
				.getWindowManager().getDefaultDisplay().getHeight() * 2 / 3,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

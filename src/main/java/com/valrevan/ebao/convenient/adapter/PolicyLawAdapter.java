/*
 * Feeds a list view with document rows: setData replaces the backing list and refreshes, and
 * getView fills each row with the document's title and up to three coloured label chips. The
 * constructor reads the chip text size and three drawable/colour pairs from resources once. The
 * i-th label uses the i-th pair, so the colour list and the three-label cap must stay in step. Row
 * views are recycled through a ViewHolder kept as the view's tag, which is why the chip container
 * is emptied before each fill.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

import java.util.ArrayList;
import java.util.List;

public class PolicyLawAdapter extends BaseAdapter{
	private LayoutInflater mInflater; 
	private Context mContext;
	/**
	 * Owned by the adapter; setData copies element references in, so later changes to the caller's
	 * list are not seen until setData is called again.
	 */
	private ArrayList<DocSsListDTO.Doc> mDocs = new ArrayList<DocSsListDTO.Doc>();
	private float labelTexSize;
	/**
	 * Indexed by label position in getView; its three entries match the cap of three chips per
	 * row.
	 */
	private ArrayList<TextViewColor> mColors = new ArrayList<TextViewColor>();
	
	/**
	 * Note the constructor order: drawable resource id first, resolved colour value second.
	 */
	class TextViewColor{
		int textColor;
		int bgDraw;
		
		TextViewColor(int bgDraw,int txtCol){
			this.textColor = txtCol;
			this.bgDraw = bgDraw;
		}
	}
	
	public PolicyLawAdapter(Context context){
		mInflater = LayoutInflater.from(context);
		mContext = context;
		Resources res = context.getResources();
		// getDimension returns pixels already scaled for the screen density.
		labelTexSize = res.getDimension(R.dimen.pocliy_law_label_textsize);
		mColors.add(new TextViewColor(R.drawable.textview_bg_circle_conner1, res.getColor(R.color.textview_bg_circle_color1)));
		mColors.add(new TextViewColor(R.drawable.textview_bg_circle_conner2, res.getColor(R.color.textview_bg_circle_color2)));
		mColors.add(new TextViewColor(R.drawable.textview_bg_circle_conner3, res.getColor(R.color.textview_bg_circle_color3)));
	}
	
	/**
	 * A null list makes addAll throw after the old contents are already cleared.
	 */
	public void setData(List<DocSsListDTO.Doc> mdArrayList){
		mDocs.clear();
		mDocs.addAll( mdArrayList);
		notifyDataSetChanged();
	} 

	@Override
	public int getCount() {
		return mDocs.size();
	}

	@Override
	public Object getItem(int position) {
		return mDocs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not identify a document across setData calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_policy_law_adapter, null);
            mHolder.mTitle = (TextView) convertView.findViewById(R.id.item_policy_lay_title);
            mHolder.mLables = (LinearLayout)convertView.findViewById(R.id.item_policy_lay_labels);
            convertView.setTag(mHolder);
        } else {
        	mHolder = (ViewHolder) convertView.getTag();
        }
        
        mHolder.mTitle.setText(mDocs.get(position).getTitle());
        List<String> labels = mDocs.get(position).getLabels();
        if(labels!=null && labels.size()>0){
        	mHolder.mLables.setVisibility(View.VISIBLE);
        	// A recycled row still holds the previous document's chips; without clearing, chips
        	// would pile up.
        	mHolder.mLables.removeAllViews();
        	int len = labels.size();
        	for(int i=0;i<len;i++){
        		// Only labels 0 to 2 get chips because mColors has three entries; with five
        		// labels, labels 3 and 4 are skipped.
        		if(i<3){
	        		TextView mTextView = new TextView(mContext);
	        		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        		mTextView.setText(labels.get(i));
	        		// labelTexSize comes from getDimension in pixels, so it is set as pixels.
	        		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTexSize);
	        		mTextView.setTextColor(mColors.get(i).textColor);
	        		mTextView.setBackgroundResource(mColors.get(i).bgDraw);
	        		mHolder.mLables.addView(mTextView,mParams);
        		}
        	} 
        } else {
        	// Both a null and an empty label list hide the container; any old chips stay inside
        	// it, hidden.
        	mHolder.mLables.setVisibility(View.GONE);
        }
        return convertView;
	}
	
    class ViewHolder {  
        TextView mTitle;
        LinearLayout mLables;  
    }  
}

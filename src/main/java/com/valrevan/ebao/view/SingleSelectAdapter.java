/*
 * Backs a single-choice list of ConditionType items, read either from a List or from an array, and
 * draws each row as a text label with a selected or unselected icon. The chosen row is remembered
 * both as a position and as its name, and rows are marked selected by comparing their name to that
 * name. One shared click listener reads the row's position from its tag, updates the selection and
 * redraws. It then forwards the click to an optional OnItemClickListener.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.model.ConditionType;
import com.valrevan.ebao.standard.R;

import java.util.List;

public class SingleSelectAdapter extends ArrayAdapter<ConditionType> {
	private Context mContext;
	private List<ConditionType> mListData;
	private ConditionType[] mArrayData;
	/**
	 * -1 means nothing is selected; getSelectedPosition also returns -1 whenever the stored
	 * position falls outside the data.
	 */
	private int selectedPos = -1;// 不选中
	/**
	 * Color resource ids stay 0 when the constructor does not take them, and getView then sets
	 * neither a text color nor an icon.
	 */
	private int selTextColor;
	private int unSelTextColor;
	/**
	 * Name of the selected item; getView matches rows against it, so two items with the same name
	 * are both drawn selected.
	 */
	private String selectedText = "";
	/**
	 * Only mListData is set here, so getView and the selection methods take the list branch.
	 */
	public SingleSelectAdapter(Context context,List<ConditionType> objects,int selTextRes,int unSelTextRes){
		super(context, R.string.no_data, objects);
		mContext = context;
		mListData = objects;
		init();
	}
	
	public SingleSelectAdapter(Context context,List<ConditionType> objects,int selTextRes,int unSelTextRes,int rightDrawable){
		super(context, R.string.no_data, objects);
		mContext = context;
		mListData = objects;
		init();
	}

	public SingleSelectAdapter(Context context,List<ConditionType> objects,int selTextRes,int unSelTextRes,int selTextColor,int unSelTextColor){
		super(context, R.string.no_data, objects);
		mContext = context;
		mListData = objects;
		this.selTextColor = selTextColor;
		this.unSelTextColor = unSelTextColor;
		init();
	}
	
	public SingleSelectAdapter(Context context,List<ConditionType> objects,int selTextRes,int unSelTextRes,int selTextColor,int unSelTextColor,int rightDrawable){
		super(context, R.string.no_data, objects);
		mContext = context;
		mListData = objects;
		this.selTextColor = selTextColor;
		this.unSelTextColor = unSelTextColor;
		init();
	}
	
	/**
	 * Array-backed variant: mListData stays null, so every lookup falls through to mArrayData.
	 */
	public SingleSelectAdapter(Context context,ConditionType[]  objects,int selTextRes,int unSelTextRes){
		super(context, R.string.no_data, objects);
		mContext = context;
		mArrayData = objects;
		init();
	}
	
	private void init(){
		// Built once and shared by every row; the position comes from the tag that getView puts on
		// the row, so that tag must stay an Integer.
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPos = (Integer) v.getTag();
				setSelectedPosition(selectedPos);
				if(mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int pos);
	}

	/**
	 * A position at or beyond the data size is ignored and the previous selection stays; otherwise
	 * the position and its name are stored and notifyDataSetChanged makes the rows redraw.
	 */
	public void setSelectedPosition(int pos) {
		if (mListData != null && pos < mListData.size()) {
			selectedPos = pos;
			ConditionType type = mListData.get(pos);
			selectedText = type.getName();
			notifyDataSetChanged();
		}else if(mArrayData != null && pos < mArrayData.length){
			selectedPos = pos;
			ConditionType type = mArrayData[pos];
			selectedText = type.getName();
			notifyDataSetChanged();
		}
	}

	/**
	 * Unlike setSelectedPosition, pos is stored even when out of range and nothing is redrawn, so
	 * the caller refreshes the list; an out-of-range pos leaves selectedText at its old value.
	 */
	public void setSelectedPositionNoNotify(int pos) {
		selectedPos = pos;
		if(mListData != null && pos < mListData.size()){
			ConditionType type = mListData.get(pos);
			selectedText = type.getName();
		}else if(mArrayData != null && pos < mArrayData.length){
			ConditionType type = mArrayData[pos];
			selectedText = type.getName();
		}
	}

	public int getSelectedPosition() {
		// Example: with three list items and selectedPos 5, both range checks fail and -1 is
		// returned; with selectedPos 1 it returns 1.
		return mArrayData!=null && selectedPos<mArrayData.length? selectedPos :(mListData!=null && selectedPos < mListData.size()?selectedPos:-1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_selected, null);
	     ViewHolder holder = new ViewHolder(); 
	     holder.img = (ImageView) view.findViewById(R.id.item_single_img);
	     holder.text = (TextView) view.findViewById(R.id.item_single_tv);
	     // The row tag carries its position for the shared click listener.
	     view.setTag(position);
	     String mString = "";
	     if (mListData != null){
	    	 if (position < mListData.size()) {
	    		 ConditionType type = mListData.get(position);
	    		 mString = type.getName();
	    	 }
		}else if (mArrayData != null && position < mArrayData.length) {
			ConditionType type = mArrayData[position];
			mString = type.getName();
		}
	     
	    // A label containing 不限 anywhere is shown as just 不限, but the selection match below still
	    // uses the full name.
	    if (mString.contains("不限")) {
			holder.text.setText("不限");
		} else {
			holder.text.setText(mString);
		}

	    // Selection is decided by name, not by position.
	    if(selectedText != null && selectedText.equals(mString) ){
	      if(selTextColor!=0){
		      holder.text.setTextColor(mContext.getResources().getColor(selTextColor));
		      holder.img.setImageResource(R.drawable.fyfx_selected);
	      }
	    }else{
	      if(unSelTextColor!=0){
		      holder.text.setTextColor(mContext.getResources().getColor(unSelTextColor));
		      holder.img.setImageResource(R.drawable.fyfx_unselected);
	      }
	    }
		view.setOnClickListener(onClickListener);
		return view;
	}

	class ViewHolder {
		TextView text;
		ImageView img;
	}

	private View.OnClickListener onClickListener;
	private OnItemClickListener mOnItemClickListener;
	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}
}

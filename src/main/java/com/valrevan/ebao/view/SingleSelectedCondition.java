/*
 * Hosts a ListView of single-choice ConditionType items and keeps the selected item's name in
 * showText for a caller to display, starting as 类别. Its types list is the same list object handed
 * to SingleSelectAdapter, so setData refills it in place and the adapter sees the new items. A row
 * click passes from the adapter to the inner listener here, which records the position and, when
 * an OnSelectListener is set, reports the item's value and name.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrevan.ebao.model.ConditionType;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectedCondition extends LinearLayout implements ViewBaseAction {

	public interface OnSelectListener {
		public void getValue(String value, String text);
	}

	private OnSelectListener mOnSelectListener;

	private ListView mListView;
	private List<ConditionType> types = new ArrayList<ConditionType>();
	private int selectPos;
	private String mDistance;
	private SingleSelectAdapter adapter;
	private String showText = "类别";
	public String getShowText() {
		return showText;
	}

	/**
	 * Marks the row in the adapter and copies its name into showText; the name is read only when
	 * types is non-empty.
	 */
	public void updateShow(int position) {
		if (adapter != null) {
			adapter.setSelectedPosition(position);
		}

		if (types != null && types.size() > 0) {
			showText = types.get(position).getName();
		}
	}

	
	public SingleSelectedCondition(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SingleSelectedCondition(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_single_select, this);
		/*******************初始化view********************/
		mListView = (ListView) findViewById(R.id.listView);

		adapter = new SingleSelectAdapter(context, types,
				R.color.transparentcolor, R.color.transparentcolor,
				R.color.type_selected, R.color.black);
		if (mDistance != null) {
			for (int i = 0; i < types.size(); i++) {
				String name = types.get(i).getName();
				if (name.equals(mDistance)) {
					adapter.setSelectedPositionNoNotify(i);
					showText = name;
					break;
				}
			}
		}
		mListView.setAdapter(adapter);

		// selectPos is kept even without a listener, so a later setData selects it again; showText
		// changes only when a listener is registered.
		adapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int pos) {
				selectPos = pos;
				if (mOnSelectListener != null) {
					showText = types.get(pos).getName();
					mOnSelectListener.getValue(types.get(pos).getValue(),showText);
				}
			}
		});
	}

	/**
	 * Null or empty input is ignored and the old items stay. The stored selectPos is applied
	 * again, and it is 0 before any click, so the first item shows as selected after the first
	 * load.
	 */
	public void setData(List<ConditionType> types) {
		if (types != null && types.size() > 0) {
			this.types.clear();
			this.types.addAll(types);
			adapter.setSelectedPosition(selectPos);
		}

	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	/**
	 * Both actions are empty here, so showing or hiding is left to the hosting code.
	 */
	@Override
	public void show() {

	}

	@Override
	public void hide() {
	}
}

/*
 * Builds a filter panel with one row per condition group. Each row holds a grid that lists that
 * group's items as text cells. The constructors without a list first fill the groups with built-in
 * sample data, while the list constructor uses the caller's groups. init reads the groups once, so
 * groups must be complete before construction ends. The view also stores two completion listeners
 * with getters and setters.
 */
package com.valrevan.ebao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.model.ConditionType;
import com.valrevan.ebao.model.FilterContent;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseDetailFilterView extends LinearLayout implements ViewBaseAction {

	private OnCompleteListener	completeListener1;
	private OnCompleteListener	completeListener2;
	private TextView			resetTv;
	private TextView			completeTv;
	private Context				mContext;
	/**
	 * Starts empty. The list constructor replaces it with the caller's list, which must not be
	 * null because init reads its size.
	 */
	private List<ConditionType>		types	= new ArrayList<ConditionType>();

	/**
	 * The positions start at 0 and both texts at the 不限 label.
	 */
	private int					seletePos1;
	private String				selectedText1	= "不限";
	private int					seletePos2;
	private String				selectedText2	= "不限";

	public DiagnoseDetailFilterView(Context context) {
		super(context);
		// initData1 must run before init, since init builds rows only for the groups already in
		// types.
		initData1();
		init(context);
	}

	public DiagnoseDetailFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData1();
		init(context);
	}

	public DiagnoseDetailFilterView(Context context, List<ConditionType> types) {
		super(context);
		// The caller's list is kept as is, not copied, and rows are built only here in init.
		// Groups added to it later get no row.
		this.types = types;
		init(context);

	}
	/**
	 * Adds three built-in sample groups with 5, 4 and 4 items, in that order, when no conditions
	 * are given. Their codes are "0" to "n-1".
	 */
	private void initData1() {
		ConditionType gtype1 = new ConditionType();
		for (int i = 0; i < 4; i++) {
			FilterContent ftype1 = new FilterContent();
			ftype1.setCode(i + "");
			ftype1.setItem("内容" + i);
			gtype1.getList().add(ftype1);

		}
		ConditionType type2 = new ConditionType();
		for (int i = 0; i < 5; i++) {
			FilterContent ftype1 = new FilterContent();
			ftype1.setCode(i + "");
			ftype1.setItem("不限" + i);
			type2.getList().add(ftype1);

		}
		ConditionType type3 = new ConditionType();
		for (int i = 0; i < 4; i++) {
			FilterContent ftype1 = new FilterContent();
			ftype1.setCode(i + "");
			ftype1.setItem("不限sefsf" + i);
			type3.getList().add(ftype1);

		}
		types.add(type2);
		types.add(gtype1);
		types.add(type3);
	}
	private void init(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates the filter layout into this view and finds its layout_filter container, which
		// receives one row per group.
		LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.filter, this, true).findViewById(R.id.layout_filter);
		for (int i = 0; i < types.size(); i++) {
			// Each row is inflated without a parent and then added, so its layout params come from
			// addView rather than the XML root.
			View detailView = inflater.inflate(R.layout.filter_item, null, true);
			mainLayout.addView(detailView);
			GridView mainView = (GridView) detailView.findViewById(R.id.filter_grid);
			// Each grid gets its own adapter over that group's item list, with type 2 stored in
			// the adapter.
			CateAdapter adapter = new CateAdapter(mContext, types.get(i), 2);
			mainView.setAdapter(adapter);

			mainView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
				}
			});
		}

	}

	/**
	 * Lists one group's FilterContent items as text cells. The superclass gets the same list, so
	 * the cell count follows item.getList().
	 */
	class CateAdapter extends ArrayAdapter<FilterContent> implements OnClickListener {
		ConditionType	item	= new ConditionType();
		int				type	= 0;

		public CateAdapter(Context context, ConditionType item, int type) {
			super(context, R.string.no_data, item.getList());
			this.item = item;
			this.type = type;
			// Writes the enclosing view's mContext, which getView uses to inflate cells.
			mContext = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view;
			// Reuses a recycled TextView when one is offered. Text, listener and tag are all reset
			// below, so nothing stays from an earlier position.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				view = (TextView) inflater.inflate(R.layout.popu_years_picker_item, parent, false);
			} else {
				view = (TextView) convertView;
			}
			view.setText(this.item.getList().get(position).getItem());
			view.setOnClickListener(this);
			// The tag carries the cell's position, which onClick reads back as an Integer.
			view.setTag(position);
			return view;
		}

		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();
		}
	}

	public interface OnCompleteListener {
		void onComplete(boolean action, String cate);
	}

	@Override
	public void hide() {
	}

	@Override
	public void show() {
	}

	public OnCompleteListener getCompleteListener1() {
		return completeListener1;
	}

	public void setCompleteListener2(OnCompleteListener completeListener) {
		this.completeListener2 = completeListener;
	}

	public OnCompleteListener getCompleteListener2() {
		return completeListener2;
	}

	public void setCompleteListener1(OnCompleteListener completeListener) {
		this.completeListener1 = completeListener;
	}

}

package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MIPaymentTest extends HallScreen {

	/** The detail rows (one per insurance type) of the expanded month, as the list shows it. */
	private static ViewGroup types(ExpandableListView months, int group) {
		// Expanding alone lays out nothing, so the looper is idled before the child row is looked
		// up.
		months.expandGroup(group);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The flat position of the group's first child, less the first visible position, gives the
		// child's index among the views on screen.
		int flat = months.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
		View child = months.getChildAt(flat - months.getFirstVisiblePosition());
		// layout_type holds one view per insurance type of that month.
		return (ViewGroup) child.findViewById(R.id.layout_type);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** 15/2: the months of the latest year; a month opens its rows per type, another month (a reused row) its own rows. */
	@Test
	public void monthsWithTheirDetailRows() {
		TotalMIPaymentQueryActivity a = openHall(R.id.hall_gridview_total, 2, TotalMIPaymentQueryActivity.class);
		ExpandableListView months = (ExpandableListView) a.findViewById(R.id.mi_payment_lv);
		// The adapter is null until the months arrive; the latest year has six.
		waitFor(() -> months.getExpandableListAdapter() != null && months.getExpandableListAdapter().getGroupCount() == 6);
		// Drawn with no convertView. Group 0 is June, the first row of the list.
		View june = months.getExpandableListAdapter().getGroupView(0, false, null, months);
		assertEquals("2026-06-01", text(june, R.id.tv_date));
		assertEquals("未缴费", text(june, R.id.tv_pay_statu));
		ViewGroup march = types(months, 3);
		assertEquals(3, march.getChildCount());
		assertEquals("补充医疗保险", text(march.getChildAt(2), R.id.tv_type));
		assertEquals("240.00", text(march.getChildAt(2), R.id.tv_org_coll));
		// With March collapsed, June's child row can reuse March's view. June must show its two
		// rows, not keep March's third.
		months.collapseGroup(3);
		ViewGroup june2 = types(months, 0);
		assertEquals(2, june2.getChildCount());
		assertEquals("大额医疗互助", text(june2.getChildAt(1), R.id.tv_type));
		assertEquals("3.00", text(june2.getChildAt(1), R.id.tv_self_coll));
		// and March again in June's row view: all three rows come back
		months.collapseGroup(0);
		assertEquals(3, types(months, 3).getChildCount());
	}
}

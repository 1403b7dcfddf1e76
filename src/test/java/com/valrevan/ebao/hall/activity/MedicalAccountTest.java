/*
 * Checks the medical account screen from cell 0 of the medical hall grid. It waits until the year
 * label shows the loaded year, compares both balances, then checks the expandable list's group
 * counts. It switches to the second tab, then picks the previous year, and the tab stays chosen
 * across the year change.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicalAccountTest extends HallScreen {

	private static String text(MedicalAccountQueryActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Counts groups only; the children of expanded groups are not counted.
	 */
	private static int rows(ExpandableListView list) {
		return list.getExpandableListAdapter().getGroupCount();
	}

	/** 47/0: both balances and the current-year account's movements; the past-years tab, kept when the year changes. */
	@Test
	public void balancesAndMovementsByYearAndTab() {
		MedicalAccountQueryActivity a = openHall(R.id.hall_gridview_medical, 0, MedicalAccountQueryActivity.class);
		ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listview);
		waitFor(() -> text(a, R.id.tv_year).equals("2026年度"));
		assertEquals("257.70", text(a, R.id.tv_current_balance));
		assertEquals("1044.50", text(a, R.id.tv_total_balance));
		assertEquals(4, rows(list));
		// Switching tab changes the count with no wait, so the tab filters data already loaded.
		a.findViewById(R.id.radiobt_tab2).performClick();
		assertEquals(2, rows(list));
		// pickYear taps the year in the title bar's popup. The new year's data loads anew, so the
		// label is awaited before counting.
		pickYear(a, "2025");
		waitFor(() -> text(a, R.id.tv_year).equals("2025年度"));
		assertEquals(1, rows(list));
		// The only group left is drawn fresh from the adapter to read its amount.
		assertEquals("230.00", ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.amount)).getText().toString());
		assertEquals("1270.00", text(a, R.id.tv_total_balance));
	}
}

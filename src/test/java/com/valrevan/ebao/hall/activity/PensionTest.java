/*
 * Checks the pension screen from cell 0 of the retirement hall grid. The first test logs in as a
 * retired user, waits for four month rows, and reads the summary from the window. It then opens a
 * month's detail list and checks its parts and their total. The second test logs in as a user who
 * is not retired, is refused before any screen starts, and gets a toast instead.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PensionTest extends HallScreen {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** 31/0 for a retired person: the summary and the months of the year; a month opens its parts and their total (5702). */
	@Test
	public void pensionMonthsAndAMonthsParts() {
		OldPensionGetQueryActivity a = openHall("lisi", "qwe456", R.id.hall_gridview_old, 0, OldPensionGetQueryActivity.class);
		ListView months = (ListView) a.findViewById(R.id.listview);
		waitFor(() -> count(months) == 4);
		// The summary sits outside the list, so it is looked up from the decor view.
		View top = a.getWindow().getDecorView();
		assertEquals("6", text(top, R.id.tv_accumulative_years));
		assertEquals("96000.00", text(top, R.id.tv_total_personal_account));
		assertEquals("90480.00", text(top, R.id.tv_pension_account_balance));
		assertEquals("正常领取", text(top, R.id.tv_pension_status_value));
		assertEquals("3200.00", text(row(months, 0), R.id.tv_amount));
		// tapRow asserts that the tapped month starts the detail screen and builds it from that
		// intent.
		PensionDetailsActivity d = tapRow(a, months, 0, PensionDetailsActivity.class);
		ListView parts = (ListView) d.findViewById(R.id.listview);
		// Five rows in all. Row 3 holds the total, which must equal the month's 3200.00 in the
		// list.
		waitFor(() -> count(parts) == 1 + 3 + 1);
		assertEquals("基础养老金", text(row(parts, 0), R.id.tv_type));
		assertEquals("2026-04", text(row(parts, 0), R.id.tv_year));
		assertEquals("共计：", text(row(parts, 3), R.id.tv_type));
		assertEquals("3200.00", text(row(parts, 3), R.id.tv_amount));
	}

	/** The window is for retired persons only: anyone else gets the notice and no screen. */
	@Test
	public void notRetiredIsTurnedAway() {
		// tapHall answers null when the cell started no activity.
		assertNull(tapHall("zhangsan", "abc123", R.id.hall_gridview_old, 0));
		waitForToast("养老金领取服务窗口仅对离（退）休人员开放");
	}
}

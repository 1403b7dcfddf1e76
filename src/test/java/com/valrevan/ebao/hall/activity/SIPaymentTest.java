package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SIPaymentTest extends HallScreen {

	/** 15/1: the months of the latest year with each type's state; a month opens its amounts (5202). */
	@Test
	public void monthsOfTheYearAndAMonthsDetail() {
		TotalSIPaymentQueryActivity a = openHall(R.id.hall_gridview_total, 1, TotalSIPaymentQueryActivity.class);
		ListView months = (ListView) a.findViewById(R.id.payment_content);
		// The latest year has 11 months.
		waitFor(() -> count(months) == 11);
		// Row 1 is opened, not row 0.
		TotalSIPaymentDetailActivity d = tapRow(a, months, 1, TotalSIPaymentDetailActivity.class);
		ListView types = (ListView) d.findViewById(R.id.nsl_si_payment_detail);
		waitFor(() -> count(types) == 5 + 1);
		assertEquals("2026", ((TextView) d.findViewById(R.id.tv_year)).getText().toString());
		assertEquals("北京示例科技有限公司", ((TextView) d.findViewById(R.id.tv_company)).getText().toString());
		View pension = row(types, 0);
		assertEquals("养老保险", ((TextView) pension.findViewById(R.id.si_type)).getText().toString());
		assertEquals("6000.00", ((TextView) pension.findViewById(R.id.si_base_line)).getText().toString());
		assertEquals("960.00", ((TextView) pension.findViewById(R.id.si_unity)).getText().toString());
		assertEquals("480.00", ((TextView) pension.findViewById(R.id.si_person)).getText().toString());
		// its row view reused for 生育保险, which has no personal amount, keeps none of the pension's
		View maternity = types.getAdapter().getView(3, pension, types);
		assertEquals("", ((TextView) maternity.findViewById(R.id.si_person)).getText().toString());
	}

	/** A year of the picker with no records shows the empty view, not the months shown before. */
	@Test
	public void yearWithNoRecords() {
		TotalSIPaymentQueryActivity a = openHall(R.id.hall_gridview_total, 1, TotalSIPaymentQueryActivity.class);
		ListView months = (ListView) a.findViewById(R.id.payment_content);
		waitFor(() -> count(months) == 11);
		// The picker offers the year, and no siPayments row has a coll_mon in it.
		pickYear(a, offeredYearWithout("siPayments", "coll_mon"));
		waitFor(() -> count(months) == 0);
		// The empty view shows once the earlier months are cleared.
		assertEquals(View.VISIBLE, months.getEmptyView().getVisibility());
	}
}

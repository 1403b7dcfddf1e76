/*
 * Checks the reimbursement screen from cell 1 of the medical hall grid. After the three claim rows
 * load, it reads the year's sums from the window and the first row's fields from its adapter view.
 * The first row carries the newest date.
 */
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
public class ReimbursementTest extends HallScreen {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** 47/1: the year's sums and its claims, newest first, each with its own and the fund's share. */
	@Test
	public void claimsOfTheYear() {
		MedicalSubmitAccountQueryActivity a = openHall(R.id.hall_gridview_medical, 1, MedicalSubmitAccountQueryActivity.class);
		ListView claims = (ListView) a.findViewById(R.id.listview);
		waitFor(() -> count(claims) == 3);
		View top = a.getWindow().getDecorView();
		assertEquals("2026年报销费用(元)", text(top, R.id.tv_year_cost));
		// The sums agree: 1521.30 self + 9440.70 fund = 10962.00 in all.
		assertEquals("10962.00", text(top, R.id.tv_all_pay_sum));
		assertEquals("1521.30", text(top, R.id.tv_self_pay_sum));
		assertEquals("9440.70", text(top, R.id.tv_fund_pay_sum));
		// Drawn from the adapter at position 0, the newest claim.
		View first = row(claims, 0);
		assertEquals("2026-09-12", text(first, R.id.tv_date));
		// Each row text carries its label, and 85.00 self + 410.00 fund = 495.00 total.
		assertEquals("总费用：495.00", text(first, R.id.tv_cost));
		assertEquals("个人自付:85.00", text(first, R.id.tv_pay));
		assertEquals("基金支付:410.00", text(first, R.id.tv_fund_pay));
		assertEquals("门诊特殊病", text(first, R.id.tv_med_type));
	}
}

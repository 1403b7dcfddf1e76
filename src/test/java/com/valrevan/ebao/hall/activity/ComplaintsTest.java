/*
 * Drives the complaints list and its edit and detail screens. Each complaint is filled in and
 * submitted on the edit screen. The list is then opened again from the hall grid and awaited until
 * it holds one more row, which shows the new entry was stored. Rows are drawn from the adapter
 * with row rather than taken from the visible children. The last test covers when the submit
 * button is enabled, including a company name of only a space.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends HallScreen {

	/**
	 * Finds the TextView under any view, so adapter rows and whole windows share one helper.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the decor view so the whole window is covered.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** The user's complaints (15/6), waiting for the given number of rows. */
	private ListView list(TotalComplainReportActivity a, int rows) {
		ListView list = (ListView) a.findViewById(R.id.listview);
		// Waits on the adapter's count, since the list fills after the screen opens.
		waitFor(() -> count(list) == rows);
		return list;
	}

	/** Fills the new complaint's form from the list's bottom bar and submits it. */
	private void complain(TotalComplainReportActivity a, String ent, boolean anonymous) {
		// The bottom bar starts the edit screen, and its intent is taken from the list screen's
		// shadow.
		a.findViewById(R.id.layout_bottom).performClick();
		ComplainReportEditActivity edit = open(shadowOf(a).getNextStartedActivity(), ComplainReportEditActivity.class);
		((EditText) edit.findViewById(R.id.et_complain_entname)).setText(ent);
		((EditText) edit.findViewById(R.id.et_complain_factdesc)).setText("未签订劳动合同，未参加社会保险。");
		((ToggleButton) edit.findViewById(R.id.toggle_anmflag)).setChecked(anonymous);
		edit.findViewById(R.id.btn_submit).performClick();
		// The edit screen finishing is the sign that the submit was accepted.
		waitFor(edit::isFinishing);
	}

	/** 15/6: the list (12301); a new complaint (12302) then shows in it; a row opens its detail (12303). */
	@Test
	public void newComplaintShowsInTheListAndItsDetail() {
		TotalComplainReportActivity a = openHall(R.id.hall_gridview_total, 6, TotalComplainReportActivity.class);
		// The user starts with two complaints. Row 0's id is checked before a new one is added.
		assertEquals("TS20261105002", text(row(list(a, 2), 0), R.id.tv_complain_id));
		complain(a, "北京某快递公司", false);
		TotalComplainReportActivity again = open(tap(R.id.hall_gridview_total, 6), TotalComplainReportActivity.class);
		// Three rows: the new complaint added to the two there before.
		ListView list = list(again, 3);
		// Row 0 is the new complaint, as the detail opened from it below shows.
		assertEquals("市社会保险投诉受理中心", text(row(list, 0), R.id.tv_complain_org_name));
		ComplainReportDetailActivity d = tapRow(again, list, 0, ComplainReportDetailActivity.class);
		waitFor(() -> text(d, R.id.tv_complain_entname).equals("北京某快递公司"));
		assertEquals("4", text(d, R.id.tv_complain_id));
		assertEquals("否", text(d, R.id.tv_complain_anmflag));
		assertEquals(View.VISIBLE, d.findViewById(R.id.layout_base_info).getVisibility());
		// Not anonymous, so the person block is visible and shows the login name.
		assertEquals("zhangsan", text(d, R.id.tv_complain_name));
	}

	/** An anonymous complaint is still the user's: it shows in the list, its detail without the person. */
	@Test
	public void anonymousComplaintKeepsThePersonOut() {
		TotalComplainReportActivity a = openHall(R.id.hall_gridview_total, 6, TotalComplainReportActivity.class);
		// Only waits for the first load, so the later count of three is an increase of one.
		list(a, 2);
		complain(a, "北京某保洁公司", true);
		TotalComplainReportActivity again = open(tap(R.id.hall_gridview_total, 6), TotalComplainReportActivity.class);
		ComplainReportDetailActivity d = tapRow(again, list(again, 3), 0, ComplainReportDetailActivity.class);
		waitFor(() -> text(d, R.id.tv_complain_entname).equals("北京某保洁公司"));
		assertEquals("是", text(d, R.id.tv_complain_anmflag));
		// The detail hides the person block even though the complaint still shows in the user's
		// list.
		assertEquals(View.GONE, d.findViewById(R.id.layout_base_info).getVisibility());
	}

	/** Submit stays off until the company and the facts are given, and goes off again when either is emptied. */
	@Test
	public void emptyFieldIsRefused() {
		TotalComplainReportActivity a = openHall(R.id.hall_gridview_total, 6, TotalComplainReportActivity.class);
		a.findViewById(R.id.layout_bottom).performClick();
		ComplainReportEditActivity edit = open(shadowOf(a).getNextStartedActivity(), ComplainReportEditActivity.class);
		View submit = edit.findViewById(R.id.btn_submit);
		EditText ent = (EditText) edit.findViewById(R.id.et_complain_entname);
		EditText facts = (EditText) edit.findViewById(R.id.et_complain_factdesc);
		facts.setText("未参加社会保险。");
		// The facts alone leave submit off; both fields must be filled.
		assertFalse(submit.isEnabled());
		ent.setText("北京某快递公司");
		assertTrue(submit.isEnabled());
		// A company of only a space is treated as empty and turns submit off again.
		ent.setText(" ");
		assertFalse(submit.isEnabled());
		ent.setText("北京某快递公司");
		// Emptying the facts turns submit off even with the company filled.
		facts.setText("");
		assertFalse(submit.isEnabled());
	}
}

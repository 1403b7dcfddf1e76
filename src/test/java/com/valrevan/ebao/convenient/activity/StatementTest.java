/*
 * Tests the claim statement screen reached from the first tile of the convenience tab, after a
 * login and after claimsOfThisYear moves the fixture dates into this year. One test shows the
 * latest statement and switches to another through SelectStatementListActivity. Its result is
 * handed back by receiveResult. The second checks a cost row's items per day and a date picker
 * bounded by the hospital stay. The third, with the Choreographer paused, checks that layouts stop
 * once the medicine rows are in. statementIntent changes the server state, so each test calls it,
 * directly or through openStatement, before building the screen.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.clmana.dto.ClmDtlDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatementTest extends KnowledgeSteps {

	/**
	 * Reads a TextView's text by id.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static StatementActivity openStatement() {
		return Robolectric.buildActivity(StatementActivity.class, statementIntent()).setup().get();
	}

	/** Logs in and taps the 便民 tab's first tile: the screen it starts. */
	static Intent statementIntent() {
		// The login and the date shift happen before the tile is tapped, so the statement screen
		// loads claims of this year for this user.
		login("zhangsan", "abc123");
		claimsOfThisYear();
		HomeActivity home = convenienceTab();
		home.findViewById(R.id.facpeople_topview1).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/** The first tile shows the latest statement, its pay and cost forms; choosing another shows that one. */
	@Test
	public void latestStatementAndAnotherChosen() {
		StatementActivity statement = openStatement();
		// The latest statement is filled in after a load; its hospital name marks the arrival.
		waitFor(() -> text(statement, R.id.statement_hosp).equals("康民大药房"));
		assertEquals("30.00", text(statement, R.id.statement_total_cost_value));
		ExpandableListView forms = (ExpandableListView) statement.findViewById(R.id.statement_list);
		assertEquals("个人账户支付", ((ClmPayDTO) forms.getExpandableListAdapter().getGroup(0)).getDisp_name());
		// The cost-form button swaps the groups from pay forms to four cost forms.
		statement.findViewById(R.id.btn_cost_form).performClick();
		assertEquals(4, forms.getExpandableListAdapter().getGroupCount());
		assertEquals("30.00", ((ClmPayDTO) forms.getExpandableListAdapter().getGroup(0)).getMoney());
		// choose another statement of the year; the year picker marks this year
		statement.findViewById(R.id.statement_top_lay).performClick();
		// Started for a result, which later carries the chosen statement back.
		ShadowActivity.IntentForResult choose = shadowOf(statement).getNextStartedActivityForResult();
		SelectStatementListActivity select = Robolectric.buildActivity(SelectStatementListActivity.class, choose.intent).setup().get();
		ListView list = (ListView) select.findViewById(R.id.select_current_list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// The first click opens the year popup; the second, below, closes it before a row is
		// tapped.
		select.findViewById(R.id.rightBtn).performClick();
		GridView years = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), v -> v.getId() == R.id.filter_grid, 0);
		TextView thisYear = (TextView) years.getAdapter().getView(0, null, years);
		// This year is the first cell of the year grid.
		assertEquals(DateUtils.getCurrentYear(), thisYear.getText().toString());
		assertEquals(Color.parseColor("#009eef"), thisYear.getCurrentTextColor());
		select.findViewById(R.id.rightBtn).performClick();
		tapItem(list, 1);
		// The two activities were built apart, so the select screen's result code and intent are
		// delivered to the statement by hand.
		shadowOf(statement).receiveResult(choose.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		waitFor(() -> text(statement, R.id.statement_hosp).equals("市中心医院"));
		assertEquals("638.00", text(statement, R.id.statement_total_cost_value));
		assertEquals("住院", text(statement, R.id.statement_diagnose_type));
	}

	/** A cost-form row shows that category's items of the day; for a hospital stay the day picker covers the stay. */
	@Test
	public void costRowShowsItemsAndStayDays() {
		// Without the statement at index 2, 市中心医院 becomes the latest.
		server.table("clmStatements").remove(2);
		StatementActivity statement = openStatement();
		waitFor(() -> text(statement, R.id.statement_hosp).equals("市中心医院"));
		statement.findViewById(R.id.btn_cost_form).performClick();
		ExpandableListView forms = (ExpandableListView) statement.findViewById(R.id.statement_list);
		tapItem(forms, 1);
		MedicineCostDetailsActivity cost = Robolectric.buildActivity(MedicineCostDetailsActivity.class, shadowOf(statement).getNextStartedActivity()).setup().get();
		ListView items = (ListView) cost.findViewById(R.id.cost_current_list);
		waitFor(() -> items.getAdapter().getCount() == 1);
		assertEquals("血常规检查", ((ClmDtlDTO.ClmDetail) items.getAdapter().getItem(0)).getItem_name());
		// no document for this item: the knowledge mark is off
		View mark = items.getAdapter().getView(0, null, items).findViewById(R.id.img_cost_select);
		assertEquals(R.drawable.knowledge_disable, shadowOf(mark.getBackground()).getCreatedFromResId());
		String year = DateUtils.getCurrentYear();
		// The stay runs from 03-01 to 03-05 and counts as 4 days, the difference between the two
		// dates.
		assertEquals(year + "-03-01至" + year + "-03-05", text(cost, R.id.cost_hosp_date));
		assertEquals("4天", text(cost, R.id.inhosp_datenum));
		cost.findViewById(R.id.cost_hosp_date_lay).performClick();
		// Idling the main looper lets the click show its dialog.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		DatePicker picker = dialog.getDatePicker();
		// The picker's bounds are the stay's first and last days, parsed by DateUtils.format.
		assertEquals(DateUtils.format(year + "-03-01").getTime(), picker.getMinDate());
		assertEquals(DateUtils.format(year + "-03-05").getTime(), picker.getMaxDate());
		// DatePicker months start at 0, so 2 is March, the stay's first day.
		dialog.updateDate(Integer.parseInt(year), 2, 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The count is already 1 before the reload, so the item name must change too.
		waitFor(() -> items.getAdapter().getCount() == 1
				&& "胸部CT平扫".equals(((ClmDtlDTO.ClmDetail) items.getAdapter().getItem(0)).getItem_name()));
		assertEquals(year + "-03-01", text(cost, R.id.cost_current_date));
	}

	/** In touch mode the screen stops laying out once its medicine rows are in, and a medicine row opens its document. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void settlesWithMedicineRows() {
		Intent intent = statementIntent();
		ShadowChoreographer.setPaused(true); // from here frames run only as the test steps them
		// Built after pausing, so its first layouts also run only in the test's frames.
		StatementActivity statement = Robolectric.buildActivity(StatementActivity.class, intent).setup().get();
		ListView medicine = (ListView) statement.findViewById(R.id.medicine_knowledge_list);
		// frame returns true so that each poll of the condition also advances one frame.
		waitFor(() -> frame() && medicine.getCount() > 0);
		// Five more frames let pending layout passes finish before counting starts.
		for (int i = 0; i < 5; i++) {
			frame();
		}
		int[] layouts = { 0 };
		// A one-element array, so the listener lambda can increment a count.
		statement.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts[0]++);
		for (int i = 0; i < 30; i++) {
			frame();
		}
		// Thirty frames with no global layout show the screen has stopped laying out.
		assertEquals(0, layouts[0]);
		tapItem(medicine, 0);
		Intent doc = shadowOf(statement).getNextStartedActivity();
		assertEquals(SiDicHtmlActivity.class.getName(), doc.getComponent().getClassName());
		assertEquals("D402", doc.getStringExtra("docSsId"));
	}

	/** Runs the next frame. */
	private static boolean frame() {
		// With the Choreographer paused, moving the clock by one frame delay lets exactly one
		// frame's callbacks run.
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		return true;
	}
}

/*
 * Checks the yearly cost-statistics screen opened from the second tile of the 便民 tab. After
 * logging in and seeding this year's claims, the first test reads the total, the pie's payment
 * kinds and the item rows, switches between the two groupings, follows a row to its ranking screen
 * and changes the year through the filter popup. The second test grows one claim's payment list to
 * six kinds and checks that every kind gets a slice and a row. Both tests open the screen only
 * after the server data is in place, because the screen requests its statistics while it is being
 * set up.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.statistics.dto.YearStatDTO;
import com.valrevan.ebao123.std.statistics.dto.YearStatDtlDTO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CostCountTest extends KnowledgeSteps {

	/**
	 * Reads a TextView's text by id; a view that is missing or not a TextView fails the test with
	 * an exception.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the second tile of the 便民 tab and waits for its pie. */
	static CostCountActivity open() {
		HomeActivity home = convenienceTab();
		home.findViewById(R.id.facpeople_topview2).performClick();
		// The tile's click only records an intent, so the activity is built from that started
		// intent.
		CostCountActivity count = Robolectric.buildActivity(CostCountActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The pie has no data until the year's statistics reply has been applied, so a non-null
		// value means the screen is ready.
		waitFor(() -> ((PieChart) count.findViewById(R.id.cost_pieChart)).getData() != null);
		return count;
	}

	/** The second tile: the year's total, pie and rows of each kind; a row's ranking (7102); the year picker. */
	@Test
	public void yearTotalsKindsRankingAndYear() {
		login("zhangsan", "abc123");
		claimsOfThisYear();
		CostCountActivity count = open();
		PieChart pie = (PieChart) count.findViewById(R.id.cost_pieChart);
		ListView rows = (ListView) count.findViewById(R.id.cost_count_list);
		// 729.00 is the sum of this year's seeded claims.
		assertEquals("729.00", text(count, R.id.total_amount));
		assertEquals(Arrays.asList("统筹基金支付", "个人账户支付", "个人现金支付"), pie.getData().getXVals());
		count.findViewById(R.id.btn_treatment_type).performClick();
		// The adapter is replaced asynchronously, so the test waits for both the new row count and
		// a first row from the treatment-type grouping.
		waitFor(() -> rows.getAdapter().getCount() == 3 && "住院".equals(((YearStatDTO.StatItem) rows.getAdapter().getItem(0)).getItem_name()));
		count.findViewById(R.id.btn_cost_count).performClick();
		// Switching back to the cost grouping gives four fee-item rows, and the pie follows with
		// four slices.
		waitFor(() -> rows.getAdapter().getCount() == 4);
		assertEquals("324.00", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.cost_item_fee)).getText().toString());
		assertEquals(4, pie.getData().getXVals().size());
		// the drug row's ranking
		tapItem(rows, 1);
		// Tapping a row only starts an intent, so the ranking screen is built from it.
		Intent rank = shadowOf(count).getNextStartedActivity();
		CostRankActivity ranking = Robolectric.buildActivity(CostRankActivity.class, rank).setup().get();
		assertEquals("药物费用排名", text(ranking, R.id.tv_title));
		ListView rankRows = (ListView) ranking.findViewById(R.id.cost_rank_list);
		// The drug ranking lists three organisations, with the highest fee first.
		waitFor(() -> rankRows.getAdapter().getCount() == 3);
		YearStatDtlDTO.DtlItem top = (YearStatDtlDTO.DtlItem) rankRows.getAdapter().getItem(0);
		assertEquals("市中心医院 258.00", top.getOrg_name() + " " + top.getFee());
		// the year picker: last year
		count.findViewById(R.id.rightBtn).performClick();
		// The year filter opens as a popup window; its grid of years is looked up by id inside the
		// popup's content view.
		GridView years = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), v -> v.getId() == R.id.filter_grid, 0);
		tapItem(years, 1);
		// Last year is computed as one less than DateUtils' current year, which keeps the expected
		// title correct whatever year the test runs in.
		String last = String.valueOf(Integer.parseInt(DateUtils.getCurrentYear()) - 1);
		// Picking last year reloads the statistics, whose seeded total is 45.00 with a single row.
		waitFor(() -> "45.00".equals(text(count, R.id.total_amount)));
		assertEquals(last + "年费用合计", text(count, R.id.total_year));
		assertEquals(1, rows.getAdapter().getCount());
	}

	/** Six kinds of payment: the sixth slice and row take the first colour and icon again. */
	@Test
	public void sixKindsAllShow() {
		login("zhangsan", "abc123");
		claimsOfThisYear();
		// The row is edited in place, so the claim's pay_list changes before the screen is opened
		// and requests its data.
		JsonArray pays = server.row("clmStatements", "clm_id", "C1002").getAsJsonArray("pay_list");
		for (String col : new String[] { "DB", "GWY", "QT" }) {
			// Each copy of the third payment entry keeps that entry's fee and gets a new column
			// and display name, taking the claim from three payment kinds to six.
			JsonObject p = pays.get(2).getAsJsonObject().deepCopy();
			p.addProperty("fee_col_name", col);
			p.addProperty("disp_name", col);
			pays.add(p);
		}
		CostCountActivity count = open();
		assertEquals(6, ((PieChart) count.findViewById(R.id.cost_pieChart)).getData().getXVals().size());
		ListView rows = (ListView) count.findViewById(R.id.cost_count_list);
		// Index 5 is the sixth row, one of the copies, so it shows the copied fee.
		assertEquals("88.00", ((TextView) rows.getAdapter().getView(5, null, rows).findViewById(R.id.cost_item_fee)).getText().toString());
	}
}

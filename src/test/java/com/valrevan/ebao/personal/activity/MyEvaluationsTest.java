/*
 * Tests MineEvaluateActivity's two lists, to evaluate and evaluated, against the server's
 * treatments and treatmentEvals tables. Each test adds rows before the screen opens, waits for the
 * adapter to reach a page, then clicks the footer to load the next page. row and text read a row
 * view (after the header) and a TextView's text. Every count adds 2 for the header and the footer
 * rows.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.KnowledgeSteps;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.AutoListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationsTest extends ServerTest {

	/** Row i (after the header) of a list. */
	static View row(AutoListView list, int i) {
		return list.getAdapter().getView(i + 1, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The drawer's row (and the 便民 tab's third tile) opens the two tabs; the to-evaluate tab loads more; the evaluated tab shows audit state and reject reason. */
	@Test
	public void twoTabsLoadMoreAuditAndReason() {
		login("zhangsan", "abc123");
		// Adds twenty visits with evaluated "0", T1910 to T1929, dated 2015-01-10 to 2015-01-29.
		// With the server's own rows, the pending list totals 23: a page of 20, then 3.
		for (int i = 10; i < 30; i++) {
			JsonObject t = new JsonObject();
			t.addProperty("userId", "1001");
			t.addProperty("treatment_id", "T19" + i);
			t.addProperty("hosp", "社区卫生服务中心");
			t.addProperty("treat_type", "门诊");
			t.addProperty("treat_date", "2015-01-" + i);
			t.addProperty("evaluated", "0");
			server.table("treatments").add(t);
		}
		// the 便民 tab's third tile opens it too
		HomeActivity home = KnowledgeSteps.convenienceTab();
		home.findViewById(R.id.facpeople_topview3).performClick();
		// The tile's intent is consumed here, so the intent built below is the one from the
		// drawer's layout_appraise click.
		assertEquals(MineEvaluateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.layout_appraise).performClick();
		MineEvaluateActivity a = Robolectric.buildActivity(MineEvaluateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		AutoListView would = (AutoListView) a.findViewById(R.id.evaluate_listview);
		// 20 + 2: a first page of 20 rows plus header and footer.
		waitFor(() -> would.getAdapter().getCount() == 20 + 2);
		// The 2016-06-10 visit comes first, ahead of the added 2015 rows.
		assertEquals("市第一人民医院", text(row(would, 0), R.id.would_treatment_hop));
		assertEquals("2016-06-10", text(row(would, 0), R.id.would_treatment_date_value));
		// load more: the footer row
		would.getAdapter().getView(21, null, would).performClick();
		// The second page brings the remaining 3; row 22, the last, is one of the added community
		// centre visits.
		waitFor(() -> would.getAdapter().getCount() == 23 + 2);
		assertEquals("社区卫生服务中心", text(row(would, 22), R.id.would_treatment_hop));

		a.findViewById(R.id.btn_have_evaluate).performClick();
		// Switching tabs loads the evaluated list; the test waits for it to show and checks that
		// the pending list is hidden.
		waitFor(() -> a.findViewById(R.id.have_evaluate_listview).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, would.getVisibility());
		AutoListView have = (AutoListView) a.findViewById(R.id.have_evaluate_listview);
		// The first four evaluated rows cover four audit states. Rejected shows its reason and a
		// re-evaluate button; passed has used up its edits; default is past the time limit and has
		// no content; under review hides its not-pass area.
		View rejected = row(have, 0);
		assertEquals("西城区人民医院", text(rejected, R.id.have_treatment_hop));
		assertEquals("未通过", text(rejected, R.id.have_audit_status));
		assertEquals(View.VISIBLE, rejected.findViewById(R.id.reason_lay).getVisibility());
		assertEquals("评价内容含有不文明用语，请修改后重新提交", text(rejected, R.id.reason_content));
		assertEquals(View.VISIBLE, rejected.findViewById(R.id.btn_revaluation).getVisibility());
		assertEquals("已通过", text(row(have, 1), R.id.have_audit_status));
		assertEquals("已超出评价修改次数", text(row(have, 1), R.id.explain_content));
		assertEquals("默认评价", text(row(have, 2), R.id.have_audit_status));
		assertEquals("已超出评价修改时限", text(row(have, 2), R.id.explain_content));
		assertEquals("用户没有填写评价内容", text(row(have, 2), R.id.have_evaluate_content));
		assertEquals("审核中", text(row(have, 3), R.id.have_audit_status));
		assertEquals(View.GONE, row(have, 3).findViewById(R.id.not_pass_lay).getVisibility());
	}

	/** The evaluated tab's load more appends the next page and ends its footer. */
	@Test
	public void evaluatedLoadMoreEnds() {
		login("zhangsan", "abc123");
		for (int i = 10; i < 30; i++) {
			// Each added evaluation is a deep copy of the first row with a new id and date, so the
			// rows don't share one JsonObject.
			JsonObject e = server.table("treatmentEvals").get(0).getAsJsonObject().deepCopy();
			e.addProperty("eval_id", "E19" + i);
			e.addProperty("eval_date", "2015-01-" + i);
			server.table("treatmentEvals").add(e);
		}
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.layout_appraise).performClick();
		MineEvaluateActivity a = Robolectric.buildActivity(MineEvaluateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		a.findViewById(R.id.btn_have_evaluate).performClick();
		AutoListView have = (AutoListView) a.findViewById(R.id.have_evaluate_listview);
		waitFor(() -> have.getAdapter().getCount() == 20 + 2);
		TextView footer = (TextView) have.getAdapter().getView(21, null, have);
		footer.performClick();
		// The footer click brings the total to 24 rows, so the table held 4 before the copies. The
		// same footer view then reports that everything has loaded.
		waitFor(() -> have.getAdapter().getCount() == 24 + 2);
		assertEquals("已加载全部", footer.getText().toString());
	}
}

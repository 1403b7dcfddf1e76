/*
 * Tests the evaluations list and the evaluation detail screen for zhangsan, including the writes
 * the server stores in its treatmentEvals table. openEvaluations logs in, opens the home drawer
 * and draws it until the user info with its to-evaluate count is fetched, then opens the list and
 * waits for its rows. It keeps home in a field so tests can read the drawer's count after a
 * submission. submit clears the toast shadow before tapping, so it returns only the toast of that
 * submission. limitsShowTheirTexts edits the stored row between submits to make the server refuse.
 */
package com.valrevan.ebao.personal.activity;

import static com.valrevan.ebao.personal.activity.MyEvaluationsTest.row;
import static com.valrevan.ebao.personal.activity.MyEvaluationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.view.AutoListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends ServerTest {

	/**
	 * Set by openEvaluations; it stays null in tests that do not call it.
	 */
	private HomeActivity home;

	/** Logs in, opens the drawer (its count comes from 3101) and the evaluations screen from it. */
	private ActivityController<MineEvaluateActivity> openEvaluations() {
		login("zhangsan", "abc123");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.onArticleSelected();
		// Serves only as a drawing target; its pixels are never read.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		waitFor(() -> {
			home.getWindow().getDecorView().draw(canvas); // the drawer slides open while it is drawn
			frame();
			return UserHelper.getInstance().getMyInfoDTO() != null;
		});
		home.findViewById(R.id.layout_appraise).performClick();
		ActivityController<MineEvaluateActivity> c = Robolectric.buildActivity(MineEvaluateActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		AutoListView would = (AutoListView) c.get().findViewById(R.id.evaluate_listview);
		// The adapter counts two rows on top of the entries, so 3 entries to evaluate give a count
		// of 5.
		waitFor(() -> would.getAdapter().getCount() == 3 + 2);
		return c;
	}

	/** Lets the clock run on to the next frame (a list lays out its rows again in one). */
	private static boolean frame() {
		// Advances the main looper's clock by 50 ms and runs what falls due; it returns true so it
		// can be chained with && inside a waitFor condition.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return true;
	}

	/** The view the list shows for row i (after the header). */
	private static View shown(AutoListView list, int i) {
		// Child views exist only for visible rows, starting at the first visible position. With
		// the header at position 0 and no scrolling, row 0 is child 1.
		return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
	}

	private static EstimateDetailActivity openDetail(Intent intent) {
		EstimateDetailActivity d = Robolectric.buildActivity(EstimateDetailActivity.class, intent).setup().get();
		// The hospital text is filled only once the detail reply arrives.
		waitFor(() -> ((TextView) d.findViewById(R.id.detail_hosptal)).length() > 0);
		return d;
	}

	private static String submit(EstimateDetailActivity d) {
		// Without the reset, an older toast would satisfy the wait at once.
		ShadowToast.reset();
		d.findViewById(R.id.estimate_submit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// Trimmed so surrounding whitespace does not affect the comparison.
		return ShadowToast.getTextOfLatestToast().trim();
	}

	/** A to-evaluate row: stars, labels and comment go to 8202; 评价成功, the drawer's count drops, the treatment moves tabs. */
	@Test
	public void evaluateATreatment() {
		ActivityController<MineEvaluateActivity> mine = openEvaluations();
		assertEquals("3条待评价", ((TextView) home.findViewById(R.id.tv_appr_num)).getText().toString());
		AutoListView would = (AutoListView) mine.get().findViewById(R.id.evaluate_listview);
		AutoListView have = (AutoListView) mine.get().findViewById(R.id.have_evaluate_listview);
		mine.get().findViewById(R.id.btn_have_evaluate).performClick();
		// Showing the evaluated tab first makes its list build row views, which are later reused
		// for other rows; the final assertion depends on that reuse.
		waitFor(() -> have.getChildCount() > 2); // the header and the first two rows show
		mine.get().findViewById(R.id.btn_would_evaluate).performClick();
		// The position counts the header, so position 1 is the first entry.
		would.performItemClick(row(would, 0), 1, 1);
		EstimateDetailActivity d = openDetail(shadowOf(mine.get()).getNextStartedActivity());
		assertEquals("市第一人民医院", text(d.getWindow().getDecorView(), R.id.detail_hosptal));
		assertEquals("门诊", text(d.getWindow().getDecorView(), R.id.detail_in_treatment_type));
		assertEquals("上呼吸道感染", text(d.getWindow().getDecorView(), R.id.detail_diagnose_result));
		assertEquals("非常满意", text(d.getWindow().getDecorView(), R.id.detail_ratingBar_value));

		((RatingBar) d.findViewById(R.id.detail_ratingBar)).setRating(4);
		// Setting 4 stars changes the grade text at once, before any submit.
		assertEquals("满意", text(d.getWindow().getDecorView(), R.id.detail_ratingBar_value));
		ListView items = (ListView) d.findViewById(R.id.other_estimate_list);
		// getView builds the first item's view straight from the adapter, so its rating can be set
		// without a laid-out row.
		View environment = items.getAdapter().getView(0, null, items);
		assertEquals("医院环境", text(environment, R.id.detail_other_tex));
		((RatingBar) environment.findViewById(R.id.detail_other_ratingBar)).setRating(2);
		assertEquals("较脏", text(environment, R.id.detail_other_value));
		ViewGroup labels = (ViewGroup) d.findViewById(R.id.estimate_flow);
		// Clicking the first and last of the five labels chooses L1 and L5, as the saved row shows
		// below.
		assertEquals(5, labels.getChildCount());
		labels.getChildAt(0).performClick();
		labels.getChildAt(4).performClick();
		EditText comment = (EditText) d.findViewById(R.id.estimate_edittext);
		// new char[201] holds 201 NUL characters; replace turns each into 好, giving a comment one
		// over the 200 limit the counter shows.
		comment.setText(new String(new char[201]).replace('\0', '好'));
		assertEquals("201/200", text(d.getWindow().getDecorView(), R.id.estimate_edittext_num));
		// The overlong comment must be refused with its toast before the real one is sent.
		assertEquals("内容已超过最大限制", submit(d));
		comment.setText("医生很耐心");
		assertEquals("评价成功", submit(d));
		assertTrue(d.isFinishing());

		// The stored count drops from 3 to 2, and the drawer's header follows without being
		// reopened.
		assertEquals("2", UserHelper.getInstance().getMyInfoDTO().getEval_count());
		assertEquals("2条待评价", ((TextView) home.findViewById(R.id.tv_appr_num)).getText().toString());
		// server.row returns the stored JSON row that matches the key, so the sent fields can be
		// checked as saved.
		JsonObject saved = server.row("treatmentEvals", "treatment_id", "T1001");
		assertEquals("4", saved.get("grade").getAsString());
		assertEquals("2", saved.getAsJsonObject("scores").get("S1").getAsString());
		assertEquals("[\"L1\",\"L5\"]", saved.get("labelids").toString());
		assertEquals("医生很耐心", saved.get("content").getAsString());

		// After the pause and resume, the to-evaluate list drops from 3 entries to 2.
		mine.pause().resume();
		waitFor(() -> would.getAdapter().getCount() == 2 + 2);
		mine.get().findViewById(R.id.btn_have_evaluate).performClick();
		// frame runs on each poll so the list can lay out its rows again before the text is read.
		waitFor(() -> frame() && "市第一人民医院".equals(text(shown(have, 0), R.id.have_treatment_hop)));
		assertEquals("审核中", text(shown(have, 0), R.id.have_audit_status));
		// the rejected one, now in the row view that showed one without changes left, keeps its button
		assertEquals(View.VISIBLE, shown(have, 1).findViewById(R.id.btn_revaluation).getVisibility());
	}

	/** An evaluated row's 重新评价: the server's chosen labels stay chosen, the drawer's count stays. */
	@Test
	public void reEvaluate() {
		ActivityController<MineEvaluateActivity> mine = openEvaluations();
		mine.get().findViewById(R.id.btn_have_evaluate).performClick();
		AutoListView have = (AutoListView) mine.get().findViewById(R.id.have_evaluate_listview);
		waitFor(() -> have.getAdapter().getCount() == 4 + 2);
		row(have, 0).findViewById(R.id.btn_revaluation).performClick();
		EstimateDetailActivity d = openDetail(shadowOf(mine.get()).getNextStartedActivity());
		assertEquals("排队太久，医生态度差", ((EditText) d.findViewById(R.id.estimate_edittext)).getText().toString());
		// tag_isclick marks a chosen label; the fourth label, L4, arrives already chosen from the
		// server.
		assertEquals(Boolean.TRUE, ((ViewGroup) d.findViewById(R.id.estimate_flow)).getChildAt(3).getTag(R.id.tag_isclick));
		((EditText) d.findViewById(R.id.estimate_edittext)).setText("排队久，但医生耐心");
		assertEquals("评价成功", submit(d));
		// Re-evaluating leaves the count at 3.
		assertEquals("3", UserHelper.getInstance().getMyInfoDTO().getEval_count());
		JsonObject saved = server.row("treatmentEvals", "eval_id", "E1004");
		assertEquals("[\"L4\"]", saved.get("labelids").toString());
		assertEquals("1", saved.get("check_state").getAsString());
		assertEquals(2, saved.get("edit_times").getAsInt());
	}

	/** 45005 and 45006: the changes left or the time ran out while the screen was open. */
	@Test
	public void limitsShowTheirTexts() {
		login("zhangsan", "abc123");
		// Builds the detail screen's intent by hand, with no list in between.
		Intent intent = new Intent().setClassName("com.valrevan.ebao.standard", EstimateDetailActivity.class.getName())
				.putExtra("type", "1").putExtra("treatment_id", "T1004").putExtra("eval_id", "E1004");
		EstimateDetailActivity d = openDetail(intent);
		// The row is changed after the screen has loaded, so the server refuses only at submit.
		JsonObject eval = server.row("treatmentEvals", "eval_id", "E1004");
		eval.addProperty("edit_times", 3);
		assertEquals("超出评价修改次数", submit(d));
		eval.addProperty("edit_times", 1);
		// Putting edit_times back to 1 leaves the deadline as the only cause of the second
		// refusal.
		eval.addProperty("deadline", "2016-01-01");
		assertEquals("超出评价修改时限", submit(d));
		// The refused submit must not count as an edit.
		assertEquals(1, eval.get("edit_times").getAsInt());
	}
}

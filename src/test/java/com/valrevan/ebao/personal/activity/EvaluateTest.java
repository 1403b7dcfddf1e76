package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends ServerTest {

	private static EstimateDetailActivity openDetail(Intent intent) {
		EstimateDetailActivity d = Robolectric.buildActivity(EstimateDetailActivity.class, intent).setup().get();
		waitFor(() -> ((TextView) d.findViewById(R.id.detail_hosptal)).length() > 0);
		return d;
	}

	private static String submit(EstimateDetailActivity d) {
		ShadowToast.reset();
		d.findViewById(R.id.estimate_submit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast().trim();
	}

	/** 45005 and 45006: the changes left or the time ran out while the screen was open. */
	@Test
	public void limitsShowTheirTexts() {
		login("zhangsan", "abc123");
		Intent intent = new Intent().setClassName("com.valrevan.ebao.standard", EstimateDetailActivity.class.getName())
				.putExtra("type", "1").putExtra("treatment_id", "T1004").putExtra("eval_id", "E1004");
		EstimateDetailActivity d = openDetail(intent);
		JsonObject eval = server.row("evaluations", "eval_id", "E1004");
		eval.addProperty("edit_times", 3);
		assertEquals("超出评价修改次数", submit(d));
		eval.addProperty("edit_times", 1);
		eval.addProperty("deadline", "2016-01-01");
		assertEquals("超出评价修改时限", submit(d));
		assertEquals(1, eval.get("edit_times").getAsInt());
	}
}

package com.valrevan.ebao.convenient.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;

import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Test helper: the 便民 tab of the home screen, list rows, and claim dates moved to this year. */
public abstract class KnowledgeSteps extends ServerTest {

	/** HomeActivity showing the 便民 tab. */
	public static HomeActivity convenienceTab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		// Runs the tab switch so the tab's list is attached before the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Taps the tab's list row whose icon is the given drawable and answers the screen it starts. */
	public static Intent tapRow(HomeActivity home, int icon) {
		ListView list = (ListView) home.findViewById(R.id.listview);
		// There is no break, so every row with that icon is clicked. If none matches, no screen
		// was started and the result is null.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// The tag may be null; calling equals on the Integer avoids an unboxing failure.
			if (Integer.valueOf(icon).equals(row.getTag(R.id.comment_view_tag))) {
				list.performItemClick(row, i, i);
			}
		}
		return shadowOf(home).getNextStartedActivity();
	}

	/** Taps the list's row at the position (header rows counted) as a person does. */
	public static void tapItem(AdapterView<?> list, int position) {
		Adapter a = list.getAdapter();
		// Passes the adapter's own id, as a real tap would.
		list.performItemClick(a.getView(position, null, list), position, a.getItemId(position));
	}

	/** Adds forty copies of a document to siDocs, after it in its series: D101 gives D110 to D149. */
	public static void fortyCopiesOf(String docSsId) {
		// Suffixes run from 10 to 49, so two digits replace the last two characters: D101 gives
		// D110 to D149. The id needs at least two characters.
		for (int i = 10; i < 50; i++) {
			// Each copy is deep, so editing one never changes the original or another copy. No
			// copy matches the looked-up id.
			JsonObject d = server.row("siDocs", "docSsId", docSsId).deepCopy();
			d.addProperty("docSsId", docSsId.substring(0, 2) + i);
			server.table("siDocs").add(d);
		}
	}

	/** The claims' data are of 2025 and 2026: moves them by whole years so that 2026 is this year. */
	public static void claimsOfThisYear() {
		// In 2027, shift is 1, and "2025-03-01" becomes "2026-03-01". Each call shifts again, and
		// each date must start with a four-digit year.
		int shift = Integer.parseInt(DateUtils.getCurrentYear()) - 2026;
		for (String[] t : new String[][] { { "clmStatements", "clm_date", "med_date", "entr_date", "disch_date" }, { "clmItems", "chrg_time" } }) {
			for (JsonElement e : server.table(t[0])) {
				JsonObject r = e.getAsJsonObject();
				for (int k = 1; k < t.length; k++) {
					String d = r.get(t[k]).getAsString();
					r.addProperty(t[k], (Integer.parseInt(d.substring(0, 4)) + shift) + d.substring(4));
				}
			}
		}
	}

	/** The n-th view (0 first) of the tree, in depth-first order, that the condition holds for; null if none. */
	@SuppressWarnings("unchecked")
	public static <V extends View> V find(View root, Predicate<View> condition, int n) {
		java.util.List<View> found = new java.util.ArrayList<>();
		collect(root, condition, found);
		// An n beyond the matches answers null rather than throwing. Order is parent before
		// children.
		return n < found.size() ? (V) found.get(n) : null;
	}

	private static void collect(View v, Predicate<View> condition, java.util.List<View> found) {
		if (condition.test(v)) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), condition, found);
			}
		}
	}
}

package com.valrevan.ebao.convenient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.KnowledgeSteps;
import com.valrevan.ebao.standard.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helper for the finders: the 便民 tab's rows, the device position, the rows a list shows. */
public class ConvenientTab {

	/** The device position the location stand-in reports, and places at known distances from it. */
	public static final String HERE = "30.75,120.75";

	/** Opens HomeActivity's 便民 tab, taps the list row with the given icon and returns the screen it starts. */
	public static <T extends Activity> T open(int icon, Class<T> screen) {
		HomeActivity home = KnowledgeSteps.convenienceTab();
		ListView list = (ListView) home.findViewById(R.id.listview);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows are matched by the icon id stored under R.id.comment_view_tag. Only rows laid
			// out as children are searched, and if none matches, follow fails with "nothing
			// started".
			if (Integer.valueOf(icon).equals(row.getTag(R.id.comment_view_tag))) {
				// The adapter position is the first visible position plus the child index. Every
				// matching row is clicked, not just the first.
				list.performItemClick(row, list.getFirstVisiblePosition() + i, i);
			}
		}
		return follow(home, screen);
	}

	/** Builds the screen that the activity started last, which must be of the given class. */
	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** The shown texts of each data row of a list (header and footer rows left out). */
	public static List<List<String>> rows(ListView list) {
		ListAdapter a = list.getAdapter();
		List<List<String>> rows = new ArrayList<List<String>>();
		int headers = list.getHeaderViewsCount();
		// Example: 1 header, 6 rows and 1 footer give a count of 8 and positions 1 to 6.
		for (int i = headers; i < a.getCount() - list.getFooterViewsCount(); i++) {
			// Each row is built fresh with no convertView, so rows off screen are included.
			rows.add(ScreenText.of(a.getView(i, null, list)));
		}
		return rows;
	}

	/** The views of a type in a view tree, in drawing order. */
	public static <V extends View> List<V> views(View root, Class<V> type) {
		List<V> found = new ArrayList<V>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** The shown view in a view tree whose text is the given one. */
	public static View text(View root, String text) {
		// Visibility is not checked. The first exact match in depth-first order wins.
		for (TextView v : views(root, TextView.class)) {
			if (text.equals(v.getText().toString())) {
				return v;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	/** Waits until the list holds the given number of data rows. */
	public static void waitRows(ListView list, int n) {
		// The adapter is still null until the first reply arrives.
		ServerTest.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == n);
	}
}

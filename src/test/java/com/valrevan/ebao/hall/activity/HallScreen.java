package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helper of the hall screens: opens them as the app does, from the hall tab's grids. */
public abstract class HallScreen extends ServerTest {

	protected HomeActivity home;

	/** Logs in from the home screen, shows the hall tab and taps the grid's cell; answers the intent it started (null: none). */
	protected Intent tapHall(String user, String password, int grid, int position) {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		login(user, password);
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		return tap(grid, position);
	}

	/** Taps the cell of a hall grid again; answers the intent it started. */
	protected Intent tap(int grid, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		GridView cells = (GridView) home.findViewById(grid);
		cells.performItemClick(cells.getChildAt(position), position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Opens the hall cell as zhangsan, checks the screen it starts and builds that screen. */
	protected <T extends Activity> T openHall(int grid, int position, Class<T> screen) {
		return openHall("zhangsan", "abc123", grid, position, screen);
	}

	protected <T extends Activity> T openHall(String user, String password, int grid, int position, Class<T> screen) {
		return open(tapHall(user, password, grid, position), screen);
	}

	/** Builds the screen an intent names, after checking that it names that screen. */
	protected static <T extends Activity> T open(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The row of a list as its adapter draws it. */
	protected static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the row of a list and builds the screen it starts. */
	protected static <T extends Activity> T tapRow(Activity from, ListView list, int position, Class<T> screen) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		return open(shadowOf(from).getNextStartedActivity(), screen);
	}

	/** Chooses a year in the title bar's year picker, as the user does. */
	protected static void pickYear(BaseActivity screen, String year) {
		screen.findViewById(R.id.rightBtn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView years = (GridView) popup.getContentView().findViewById(R.id.filter_grid);
		ListAdapter adapter = years.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (year.equals(adapter.getItem(i))) {
				years.performItemClick(adapter.getView(i, null, years), i, i);
				return;
			}
		}
		throw new AssertionError("the year picker does not offer " + year);
	}

	protected static int count(AdapterView<?> list) {
		return list.getAdapter().getCount();
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void assertVisible(boolean visible, View v) {
		assertTrue(v.getVisibility() == (visible ? View.VISIBLE : View.GONE));
	}
}

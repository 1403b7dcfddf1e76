/*
 * Drives the app's start under Robolectric. The first test follows LaunchActivity's started intent
 * into HomeActivity, switches its tab host through every tab and back, and checks that each page
 * is the expected fragment and that the screen shows the logged-out layout. The second test
 * recreates HomeActivity before logging in, to check that only the new instance reacts to the
 * login.
 */
package com.valrevan.ebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {

	/** LaunchActivity opens HomeActivity, whose three tabs each show their page, again when switched back to. */
	@Test
	public void startsIntoHomeWithThreeTabs() {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = shadowOf(launch).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// HomeActivity is built from the captured intent, so it receives whatever extras
		// LaunchActivity put in it.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
		String[] pages = { "IndexFragment", "HallFragment", "ConvenienPeopleFragment" };
		// The order 0, 1, 2, 1, 0 revisits tabs 1 and 0, so a page that fails to show again after
		// being switched away from would fail here.
		for (int i : new int[] { 0, 1, 2, 1, 0 }) {
			tabs.setCurrentTab(i);
			// Idling the main looper lets the tab switch's fragment transaction commit before the
			// fragment is looked up by tag.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(pages[i], home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getClass().getSimpleName());
			assertTrue(ScreenText.of(home.getWindow().getDecorView()).size() > 3);
		}
		assertEquals(View.VISIBLE, home.findViewById(R.id.unlogin_lay).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.login_lay).getVisibility());
	}

	/** After a rotation only the new home screen follows a login; the destroyed one is no longer told. */
	@Test
	public void recreatedHomeLeavesTheLoginListeners() {
		// The controller is kept because recreate() swaps the instance it returns from get(),
		// while old still refers to the destroyed one.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity old = controller.get();
		controller.recreate();
		login("zhangsan", "abc123");
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.login_lay).getVisibility());
		// The old instance's logged-in layout stays GONE, which shows that its login listener no
		// longer fires after destruction.
		assertEquals(View.GONE, old.findViewById(R.id.login_lay).getVisibility());
	}
}

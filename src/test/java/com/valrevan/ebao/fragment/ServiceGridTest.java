package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.CostCountActivity;
import com.valrevan.ebao.convenient.activity.StatementActivity;
import com.valrevan.ebao.hall.activity.MedicalSubmitAccountQueryActivity;
import com.valrevan.ebao.hall.activity.OldPensionGetQueryActivity;
import com.valrevan.ebao.hall.activity.TotalBasicInfoActivity;
import com.valrevan.ebao.hall.activity.TotalSIPaymentQueryActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks the home screen's six-cell service grid. With no user logged in, a click on the first
 * cell starts LoginActivity. After login, each cell i is clicked through performItemClick with
 * position and id i. It must start the activity at index i of the screens array, read from the
 * next started intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceGridTest extends ServerTest {

	/** Logged out a cell opens login; logged in the six cells open their screens. */
	@Test
	public void cellsOpenTheirScreensForTheLoggedInUser() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.index_module_gridview);
		// All six cells must be laid out as children, because getChildAt below only reaches
		// attached views.
		assertEquals(6, grid.getChildCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		login("zhangsan", "abc123");
		Class<?>[] screens = { TotalBasicInfoActivity.class, TotalSIPaymentQueryActivity.class, OldPensionGetQueryActivity.class,
				MedicalSubmitAccountQueryActivity.class, StatementActivity.class, CostCountActivity.class };
		// Each click's intent is read right after that click, so a mismatch points to that cell.
		for (int i = 0; i < 6; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.FindAgenciesActivity;
import com.valrevan.ebao.convenient.activity.FindHospitalActivity;
import com.valrevan.ebao.convenient.activity.FindPharmacyActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks that each of the home screen's three nearby cards starts its own finder activity. The
 * cards and the expected classes are paired by index in two arrays. After each click, the next
 * started intent is read from the shadow activity, so each assertion sees only the intent from
 * that click.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyCardsTest extends ServerTest {

	/** The hospital, pharmacy and agency cards open their finders. */
	@Test
	public void cardsOpenTheFinders() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int[] cards = { R.id.img_card1, R.id.img_card2, R.id.img_card3 };
		Class<?>[] finders = { FindHospitalActivity.class, FindPharmacyActivity.class, FindAgenciesActivity.class };
		// The loop bound 3 matches the length of both arrays.
		for (int i = 0; i < 3; i++) {
			home.findViewById(cards[i]).performClick();
			assertEquals(finders[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

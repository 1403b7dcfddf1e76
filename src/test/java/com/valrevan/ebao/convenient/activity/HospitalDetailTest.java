/*
 * Tests the hospital detail screen reached from the hospital finder. openFirst opens
 * FindHospitalActivity at a fixed location, taps the first hospital and follows the started intent
 * into HospitalDetailActivity. It returns once the name has arrived. The first test reads the
 * header, ratings and scores, then the three evaluation rows, and opens the full list from one of
 * them. The second edits two evaluation rows on the test server before calling openFirst, so its
 * edits are in place when the detail loads.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.AutoListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone with room for the evaluations under the scores
public class HospitalDetailTest extends ServerTest {

	/** Taps the finder's first hospital and waits for its detail. */
	static HospitalDetailActivity openFirst() {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		// Built directly rather than through ConvenientTab.open, so the test can click a row
		// itself.
		FindHospitalActivity find = Robolectric.buildActivity(FindHospitalActivity.class).setup().get();
		AutoListView list = (AutoListView) find.findViewById(R.id.listview);
		// Six rows in the adapter do not mean views are laid out; performItemClick needs a child
		// view, hence the second wait for more than two children.
		ConvenientTab.waitRows(list, 6);
		waitFor(() -> list.getChildCount() > 2);
		list.performItemClick(list.getChildAt(1), 1, 1); // header, 市第一人民医院
		HospitalDetailActivity detail = ConvenientTab.follow(find, HospitalDetailActivity.class);
		TextView name = (TextView) detail.findViewById(R.id.tv_hospital_name);
		// The detail fills in after a load, so an empty name means its data has not arrived.
		waitFor(() -> name.getText().length() > 0);
		return detail;
	}

	/** A tapped hospital shows its detail and scores, its three newest evaluations, and all of them on a tap; back on the detail, its three stay. */
	@Test
	public void showsTheTappedHospitalAndItsEvaluations() {
		HospitalDetailActivity detail = openFirst();
		assertEquals("市第一人民医院", ((TextView) detail.findViewById(R.id.tv_hospital_name)).getText().toString());
		assertEquals("东城区中山路1号", ((TextView) detail.findViewById(R.id.tv_hospital_addr)).getText().toString());
		assertEquals("三级", ((TextView) detail.findViewById(R.id.tv_hospital_level)).getText().toString());
		assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.ratingBar_honpital)).getRating(), 0.01f); // 4.3 in half stars
		assertEquals("医疗技术", ((TextView) detail.findViewById(R.id.tv_evaluate1)).getText().toString());
		assertEquals("4.7", ((TextView) detail.findViewById(R.id.tv_evaluate1_vaule)).getText().toString());
		assertEquals("就医流程", ((TextView) detail.findViewById(R.id.tv_evaluate5)).getText().toString());
		assertEquals("4.2", ((TextView) detail.findViewById(R.id.tv_evaluate5_vaule)).getText().toString());

		ListView evaluations = (ListView) detail.findViewById(R.id.listView);
		ConvenientTab.waitRows(evaluations, 3);
		// The detail lists the newest evaluations first: U1006 here, while U1001 is last of the
		// six in the full list.
		assertEquals(Arrays.asList("U1006", "2016-05-30 11:05:00", "手术很成功，感谢医生。"), ConvenientTab.rows(evaluations).get(0));
		waitFor(() -> evaluations.getChildCount() > 0);
		evaluations.performItemClick(evaluations.getChildAt(0), 0, 0);
		HospitalEvaluateActivity all = ConvenientTab.follow(detail, HospitalEvaluateActivity.class);
		ListView allList = (ListView) all.findViewById(R.id.listview);
		ConvenientTab.waitRows(allList, 6);
		assertEquals("U1001", ConvenientTab.rows(allList).get(5).get(0));
		// Opening the full list leaves the detail's own list at three rows.
		assertEquals(3, ConvenientTab.rows(evaluations).size());
	}

	/** Each evaluation shows its own stars, half ones too, also in a row view that last showed one without. */
	@Test
	public void evaluationsShowTheirStars() {
		// Evaluations 5 and 4 get 4.5 and 0 stars; with newest first they are the second and third
		// rows.
		server.row("evaluations", "ev_id", "5").addProperty("star_lvl_all", "4.5");
		server.row("evaluations", "ev_id", "4").addProperty("star_lvl_all", "0");
		ListView evaluations = (ListView) openFirst().findViewById(R.id.listView);
		ConvenientTab.waitRows(evaluations, 3);
		ListAdapter rows = evaluations.getAdapter();
		assertEquals(5f, stars(rows.getView(0, null, evaluations)).getRating(), 0.01f);
		assertEquals(View.VISIBLE, stars(rows.getView(0, null, evaluations)).getVisibility());
		assertEquals(4.5f, stars(rows.getView(1, null, evaluations)).getRating(), 0.01f);
		// A zero rating hides the bar.
		View none = rows.getView(2, null, evaluations);
		assertEquals(View.GONE, stars(none).getVisibility());
		// The hidden row is passed as convertView for a row with stars, so a recycled view must be
		// made visible again.
		assertEquals(View.VISIBLE, stars(rows.getView(0, none, evaluations)).getVisibility());
	}

	/**
	 * Finds an evaluation row's RatingBar by id.
	 */
	static RatingBar stars(View row) {
		return (RatingBar) row.findViewById(R.id.ratingBar_evaluate);
	}
}

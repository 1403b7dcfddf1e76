package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.ImageCycleView;
import com.valrevan.ebao.view.RefreshScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks pull-to-refresh on the home screen. After the first load, the server's data is changed by
 * adding a news row and removing a banner image. A drag on RefreshScrollView then starts both
 * requests, and a Reply subclass records the spinner's visibility at each reply callback. The test
 * checks that the spinner stayed visible after the first reply and was gone after the second, and
 * that the news list and the banner both show the new data.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest extends ServerTest {

	/** A pull loads news and banner again; the spinner stays until both replies are in. */
	@Test
	public void pullLoadsBothAgain() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.index_recommend_listview);
		ViewPager pager = (ViewPager) ((ImageCycleView) home.findViewById(R.id.ad_view)).getChildAt(0);
		waitFor(() -> list.getChildCount() == 6 && pager.getAdapter().getCount() == 3);
		HomeNewsTest.addNews("N0009", "社保卡挂失办理说明", "2016-05-01 09:00");
		server.table("turnImgs").remove(2);

		RefreshScrollView scroll = (RefreshScrollView) home.findViewById(R.id.scrollView);
		TextView spinner = (TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
		List<Integer> spinnerAfterEachReply = new ArrayList<>();
		// Each callback appends the spinner's visibility at that moment, so the list keeps the
		// order in which the replies arrived.
		new Reply("") {
			@Override
			public void onFinishCallBack(String action, String code, Object obj, String... others) {
				spinnerAfterEachReply.add(spinner.getVisibility());
			}
		};
		// The pull is 100 dp converted to pixels, for example 200 px at density 2, so the drag
		// covers the same distance at any density.
		float pull = 100 * scroll.getResources().getDisplayMetrics().density;
		// Down, move and up at the same x make a straight downward drag. Event times 0, 10 and 20
		// keep the events in order.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + pull, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10 + pull, 0));
		assertEquals(View.VISIBLE, spinner.getVisibility());
		waitFor(() -> spinnerAfterEachReply.size() == 2);
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE), spinnerAfterEachReply);
		assertEquals("社保卡挂失办理说明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_information_title)).getText().toString());
		// Removing one of the three banner rows leaves two pages.
		assertEquals(2, pager.getAdapter().getCount());
	}
}

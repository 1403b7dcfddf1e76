/*
 * Tests the full news list opened from the home screen's more button. It seeds extra news rows on
 * the test server through HomeNewsTest and opens the list screen. Paging is checked by the
 * adapter's count. A HeaderViewListAdapter adds one header and one footer around the rows, so a
 * first page of 40 counts 42. The second test reopens the same intent with the server down, then
 * with the network off, to show pages coming from the local table.
 */
package com.valrevan.ebao.index.activity;

import static com.valrevan.ebao.fragment.HomeNewsTest.networkOff;
import static com.valrevan.ebao.fragment.HomeNewsTest.withServerDown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.valrevan.app.sql.greendao.DbSsInfo;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.SiDicHtmlActivity;
import com.valrevan.ebao.fragment.HomeNewsTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllNewsTest extends ServerTest {

	/** Adds older news rows 往期资讯 1..count, newest first. */
	static void addNews(int count) {
		// Each row is an hour older than the one before. i=1 gives N0101 at 2015-12-28 22:00, i=23
		// gives 00:00 that day, and i=24 rolls back to 2015-12-27 23:00.
		for (int i = 1; i <= count; i++) {
			HomeNewsTest.addNews(String.format("N%04d", 100 + i), "往期资讯 " + i, String.format("2015-12-%02d %02d:00", 28 - i / 24, 23 - i % 24));
		}
	}

	/** Opens the list screen and waits for its first page: header, 40 rows, footer. */
	static ListView open(Intent intent) {
		InformationListActivity screen = Robolectric.buildActivity(InformationListActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.information_listview);
		// 42 = header + 40 news rows + footer.
		waitFor(() -> list.getAdapter().getCount() == 42);
		return list;
	}

	static String title(ListView list, int row) {
		// Reads the wrapped adapter, so row 0 is the first news item, not the header.
		return ((DbSsInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(row)).getInfoTitle();
	}

	/** 更多 opens pages of 40: load more, pull to refresh, and a row opens its article; the home keeps its six. */
	@Test
	public void pagesLoadMoreRefreshAndOpenArticles() {
		addNews(42); // 50 in all
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView homeList = (ListView) home.findViewById(R.id.index_recommend_listview);
		// The home list shows six news rows, counted as drawn children.
		waitFor(() -> homeList.getChildCount() == 6);
		home.findViewById(R.id.btn_index_more).performClick();
		ListView list = open(shadowOf(home).getNextStartedActivity());
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		// Position 41 is the footer, after the header and 40 rows.
		TextView footer = (TextView) rows.getView(41, null, null);
		assertEquals("加载更多", footer.getText().toString());

		footer.performClick();
		// The second page adds the remaining ten rows, and the footer then reports that all are
		// loaded.
		waitFor(() -> rows.getWrappedAdapter().getCount() == 50);
		assertEquals("已加载全部", footer.getText().toString());
		// Row 49, the last, is the oldest of the added rows.
		assertEquals("往期资讯 42", title(list, 49));
		// Paging the full list leaves the home list's six rows as they were.
		assertEquals(6, homeList.getAdapter().getCount());

		// A newer item is added so the refresh can be seen to load the first page anew.
		HomeNewsTest.addNews("N0009", "社保卡挂失办理说明", "2016-05-01 09:00");
		((ViewGroup) rows.getView(0, null, null)).getChildAt(0).performClick(); // the pull-to-refresh header
		// The refresh drops back to one page of 40, with the new item first.
		waitFor(() -> rows.getWrappedAdapter().getCount() == 40 && "社保卡挂失办理说明".equals(title(list, 0)));

		// Child 1 is the first news row after the header, so its intent carries that item's id.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent article = shadowOf((InformationListActivity) list.getContext()).getNextStartedActivity();
		assertEquals(SiDicHtmlActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("N0009", article.getStringExtra("infoId"));
	}

	/** The pages are kept in the local table: shown from it when the server is down and with no network. */
	@Test
	public void offlinePagesComeFromTheLocalTable() throws Exception {
		addNews(42);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationListActivity.class);
		open(intent);
		// With the server down, the page still opens from rows stored by the first open.
		withServerDown(() -> assertEquals("社保卡申领指南", title(open(intent), 0)));
		networkOff();
		// The 8 rows newer than the added ones fill the first places of the page, so 40 - 8 = 32
		// added rows fit and row 39 is 往期资讯 32.
		assertEquals("往期资讯 32", title(open(intent), 39));
	}
}

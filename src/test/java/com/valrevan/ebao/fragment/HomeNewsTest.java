package com.valrevan.ebao.fragment;

import static com.valrevan.ebao.fragment.BannerTest.width;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.SiDicHtmlActivity;
import com.valrevan.ebao.standard.R;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.EbaoServer;

/**
 * Exercises the home screen's news list against the replacement server and the local table.
 * openHomeNews builds a fresh HomeActivity and waits until six rows are laid out. The tests check
 * each row's layout by dispType, the widths of the loaded images, and that a click starts
 * SiDicHtmlActivity, whose WebView URL serves the article. They also check that rows still appear
 * with the server stopped or the network off. addNews, withServerDown and networkOff are public
 * static helpers that change the server's data, stop and restart the server, or cut the network.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest extends ServerTest {

	/**
	 * Each call builds a new activity, so a later call loads the list again from whatever source
	 * is reachable at that moment.
	 */
	static ListView openHomeNews() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.index_recommend_listview);
		waitFor(() -> list.getChildCount() == 6);
		return list;
	}

	/** Adds a text-only news row to the replacement's table. */
	public static void addNews(String infoId, String title, String pubTime) {
		JsonObject n = new JsonObject();
		// Empty image ids with dispType 1 give a text-only row. The content is the title followed
		// by a full stop.
		for (String[] kv : new String[][] { { "infoId", infoId }, { "infoTitle", title }, { "imgId1", "" }, { "imgId2", "" },
				{ "imgId3", "" }, { "dispType", "1" }, { "pubTime", pubTime }, { "content", title + "。" } }) {
			n.addProperty(kv[0], kv[1]);
		}
		// Adding to the server's news table means the next news request returns this row.
		server.table("news").add(n);
	}

	static String title(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.tv_information_title)).getText().toString();
	}

	/** 14101's six newest rows show by their dispType with their own images; a row opens its article. */
	@Test
	public void sixNewestRowsWithTheirImagesOpenTheirArticle() throws Exception {
		ListView list = openHomeNews();
		assertEquals("社保卡申领指南", title(list, 0));
		assertEquals("定点医院名单更新", title(list, 5));
		// Rows 0, 1 and 2 are, in that order, the three-image, one-image and text-only layouts.
		View three = list.getChildAt(0), one = list.getChildAt(1), text = list.getChildAt(2);
		assertEquals(View.VISIBLE, three.findViewById(R.id.lay_information_photo).getVisibility());
		// The distinct widths 3, 4 and 5 tell the stored images apart, showing that each slot
		// received its own image.
		waitFor(() -> width((ImageView) three.findViewById(R.id.tv_information_one_icon)) == 3 // P1, P2, P3
				&& width((ImageView) three.findViewById(R.id.tv_information_two_icon)) == 4
				&& width((ImageView) three.findViewById(R.id.tv_information_three_icon)) == 5);
		assertEquals(View.VISIBLE, one.findViewById(R.id.information_oneimg_lay).getVisibility());
		waitFor(() -> width((ImageView) one.findViewById(R.id.tv_information_icon)) == 6); // P4
		assertEquals(View.GONE, text.findViewById(R.id.lay_information_photo).getVisibility());
		assertEquals(View.GONE, text.findViewById(R.id.information_oneimg_lay).getVisibility());

		// performItemClick takes the view, the position and the id; both numbers are 1 here, for
		// the one-image row.
		list.performItemClick(one, 1, 1);
		Intent intent = shadowOf((HomeActivity) list.getContext()).getNextStartedActivity();
		assertEquals("N0007", intent.getStringExtra("infoId"));
		SiDicHtmlActivity page = Robolectric.buildActivity(SiDicHtmlActivity.class, intent).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.si_dic_html_webview)).getLastLoadedUrl();
		// The loaded URL is fetched from the running server so the body's text can be checked.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("医保报销比例提高"));
		}
	}

	/** Runs the step with the replacement stopped, then starts it again on its port. */
	public static void withServerDown(Runnable step) throws Exception {
		// The port is kept so that the restarted server listens at the same base URL the app
		// already uses.
		int port = URI.create(server.baseUrl()).getPort();
		server.stop();
		try {
			step.run();
		} finally {
			// The restart is in finally, so later tests get a server even if the step throws. The
			// static server field is replaced with the new instance.
			server = EbaoServer.start(EbaoServer.defaultDataFile(), port);
		}
	}

	public static void networkOff() {
		// A null active network makes the ConnectivityManager report no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The rows are kept in the local table: shown from it when the server is down and with no network. */
	@Test
	public void offlineShowsTheLocalRows() throws Exception {
		// This first open, with the server up, fills the local table that the offline opens read.
		openHomeNews();
		withServerDown(() -> assertEquals("社保卡申领指南", title(openHomeNews(), 0)));
		networkOff();
		// The server is running again by now, so the rows shown with no network must come from the
		// local table.
		assertEquals("定点医院名单更新", title(openHomeNews(), 5));
	}
}

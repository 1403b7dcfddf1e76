package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.index.activity.BrowserActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.ImageCycleView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks the home screen's banner. It waits until the ViewPager inside ImageCycleView has three
 * pages and its first image has loaded. Then it advances the main looper by three seconds to see
 * the pager turn, clicks the first image, and builds the started BrowserActivity from that intent.
 * Last, it checks the URL the WebView loaded against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends ServerTest {

	/** The width of the image an ImageView shows (the stored PNGs differ in width). */
	static int width(ImageView v) {
		// Returns -1 when no drawable or a non-bitmap drawable is set. A wait for a given width
		// therefore keeps polling until a bitmap of that width is shown.
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : -1;
	}

	/** 2101's slides show the replacement's images and turn; a tap opens the slide's link in the browser. */
	@Test
	public void slidesTurnAndOpenTheirLink() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = (ViewPager) ((ImageCycleView) home.findViewById(R.id.ad_view)).getChildAt(0);
		// Both conditions are needed: the adapter must have all three pages and a child must be
		// attached before getChildAt(0) below can be read.
		waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
		ImageView first = (ImageView) pager.getChildAt(0);
		waitFor(() -> width(first) == 8); // B1.png, 8 px wide
		// Three seconds of main-looper time lets the timed turn run, moving the pager from item 0
		// to item 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, pager.getCurrentItem());

		first.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
		WebView web = (WebView) browser.findViewById(R.id.webview);
		// The expected URL is the server's base URL followed by the slide's link path.
		assertEquals(server.baseUrl() + "/docssinfo/detail.htm?infoId=N0008", shadowOf(web).getLastLoadedUrl());
	}
}

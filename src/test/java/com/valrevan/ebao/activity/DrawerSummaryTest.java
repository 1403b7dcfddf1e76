/*
 * Checks that the side drawer's user summary comes from the 3101 reply, first after logging in and
 * again when the drawer is opened after the server's data has changed. The test edits the server's
 * user and treatment tables in place between the two reads, so the second reply carries new
 * counts.
 */
package com.valrevan.ebao.activity;

import static com.valrevan.ebao.login.activity.LoginTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerSummaryTest extends ServerTest {

	/** 3101 fills the drawer on login and again on each opening: name, unread messages, treatments to evaluate. */
	@Test
	public void drawerShowsNameAndCounts() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		login("zhangsan", "abc123");
		// Login and the summary reply arrive asynchronously, so the test waits for the name before
		// reading the counts.
		waitFor(() -> "张三".equals(text(home, R.id.tex_username)));
		assertEquals("2条新消息", text(home, R.id.tv_mes_num));
		assertEquals("3条待评价", text(home, R.id.tv_appr_num));
		// 120 messages is above the drawer's display cap, so the count is expected as "99+" rather
		// than the number.
		server.row("users", "id", "1001").addProperty("msg_count", "120");
		JsonObject treatment = new JsonObject();
		treatment.addProperty("userId", "1001");
		treatment.addProperty("evaluated", false);
		// One more unevaluated treatment for user 1001 raises the pending-evaluation count from 3
		// to 4.
		server.table("treatments").add(treatment);
		((DrawerLayout) home.findViewById(R.id.drawerlayout)).openDrawer(Gravity.START);
		// the drawer slides while the window draws
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		// The drawer refreshes while it slides open, so each wait step draws the window to advance
		// the slide before reading the count.
		waitFor(() -> {
			home.getWindow().getDecorView().draw(canvas);
			return "99+条新消息".equals(text(home, R.id.tv_mes_num));
		});
		assertEquals("4条待评价", text(home, R.id.tv_appr_num));
	}
}

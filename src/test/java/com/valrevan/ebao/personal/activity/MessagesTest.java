/*
 * Checks the message list reached from the home drawer's message row, using messages saved
 * straight into DBHelper. It checks their order and read colours, marking as read on leaving, edit
 * mode, select all and delete. open clicks the row and builds MessageListActivity from the started
 * intent. title reads a row's title view through the list adapter. A second test covers the
 * logged-out paths.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbMessage;

import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.AutoListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTest {

	private static ActivityController<MessageListActivity> open(HomeActivity home) {
		home.findViewById(R.id.layout_message).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(MessageListActivity.class, next).setup();
	}

	/**
	 * row + 1 skips the header that comes first in the adapter, so row 0 is the first message.
	 */
	private static TextView title(MessageListActivity a, int row) {
		AutoListView list = (AutoListView) a.findViewById(R.id.message_listview);
		return (TextView) list.getAdapter().getView(row + 1, null, list).findViewById(R.id.tv_message_title);
	}

	/** The user's own messages newest first, read ones grey; leaving marks them read; 编辑 turns to 取消; select all and delete after the dialog. */
	@Test
	public void listReadAndDelete() {
		login("zhangsan", "abc123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
		// m1 is already read (flag "1") and m2 unread. m3 is stored under MI1002, so it must not
		// appear for zhangsan, whose messages are under MI1001.
		db.saveMessage(new DbMessage(null, "m1", "MI1001", "密码修改成功", "您的密码已修改", "1", "2016-06-01 10:00"));
		db.saveMessage(new DbMessage(null, "m2", "MI1001", "缴费提醒", "请按时缴纳医保", "0", "2016-06-02 09:00"));
		db.saveMessage(new DbMessage(null, "m3", "MI1002", "李四的消息", "别人的", "0", "2016-06-03 09:00"));

		ActivityController<MessageListActivity> first = open(home);
		ListAdapter rows = ((AutoListView) first.get().findViewById(R.id.message_listview)).getAdapter();
		assertEquals(2 + 2, rows.getCount()); // header and footer rows around two messages
		// m2 is newer (06-02), so it comes first in the unread colour; the older, read m1 follows
		// in grey.
		assertEquals("缴费提醒", title(first.get(), 0).getText().toString());
		assertEquals(0xFF484747, title(first.get(), 0).getCurrentTextColor());
		assertEquals("密码修改成功", title(first.get(), 1).getText().toString());
		assertEquals(0xFF9C9C9C, title(first.get(), 1).getCurrentTextColor());
		// Destroying the list marks what it showed as read; the first message loaded for MI1001
		// then has flag "1".
		first.pause().stop().destroy();
		assertEquals("1", db.loadAllMessage("MI1001").get(0).getRead_flag());

		MessageListActivity a = open(home).get();
		// A second list shows even the top row grey.
		assertEquals(0xFF9C9C9C, title(a, 0).getCurrentTextColor());
		// rightTv turns on edit mode: the edit bar appears, and the text 编辑 is gone from the whole
		// window.
		a.findViewById(R.id.rightTv).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.message_edit_lay).getVisibility());
		assertFalse(ScreenText.of(a.getWindow().getDecorView()).contains("编辑"));
		a.findViewById(R.id.btn_message_all).performClick();
		assertTrue(((CheckBox) a.findViewById(R.id.allselect_checkbox)).isChecked());
		a.findViewById(R.id.btn_message_delete).performClick();
		// Deleting needs the confirm button in the dialog. Afterwards only MI1002's message is
		// left, and the edit toggle is hidden on the empty list.
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_cache_ok).performClick();
		assertEquals(0, db.loadAllMessage("MI1001").size());
		assertEquals(1, db.loadAllMessage("MI1002").size());
		assertEquals(View.GONE, a.findViewById(R.id.rightTv).getVisibility());
	}

	/** Logged out: the drawer asks for the login, the home page's message button opens the list with its toast. */
	@Test
	public void loggedOut() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Logged out, the drawer row starts the login screen. The home page's rightBtn still opens
		// the list, which shows the login toast on setup.
		home.findViewById(R.id.layout_message).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.rightBtn).performClick();
		Robolectric.buildActivity(MessageListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		assertEquals("用户未登录，请登录", ShadowToast.getTextOfLatestToast());
	}
}

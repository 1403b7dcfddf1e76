package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbMessage;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.personal.activity.AccountManagementActivity;
import com.valrevan.ebao.personal.activity.MessageListActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks the count badge beside the home screen's right button. Three messages for two user ids
 * are stored before zhangsan logs in, and the badge shows that user's count. It hides after logout
 * through AccountManagementActivity and shows the second user's count once lisi logs in. The right
 * button's click must start MessageListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest extends ServerTest {

	/** The right button opens the messages; its badge counts the user's stored messages and follows logout and login. */
	@Test
	public void badgeFollowsTheUser() {
		DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
		// Two messages belong to MI1001 and one to MI1002, matching the badge values 2 and 1
		// below. The status values differ, and both MI1001 messages are counted.
		db.saveMessage(new DbMessage(null, "M1", "MI1001", "密码修改", "您的密码已修改", "0", "2016-04-01 10:00"));
		db.saveMessage(new DbMessage(null, "M2", "MI1001", "缴费提醒", "请按时缴费", "1", "2016-04-02 10:00"));
		db.saveMessage(new DbMessage(null, "M3", "MI1002", "缴费提醒", "请按时缴费", "0", "2016-04-02 10:00"));
		login("zhangsan", "abc123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View message = home.findViewById(R.id.rightBtn);
		// The badge has no id lookup here: it is taken as the second child of the button's parent.
		TextView badge = (TextView) ((ViewGroup) message.getParent()).getChildAt(1);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
		message.performClick();
		assertEquals(MessageListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		waitFor(() -> home.findViewById(R.id.login_lay).getVisibility() == View.VISIBLE);
		home.findViewById(R.id.login_lay).performClick();
		AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		account.findViewById(R.id.acc_logout).performClick();
		// The account screen finishes after logout; only then is the badge expected to be hidden.
		waitFor(account::isFinishing);
		assertEquals(View.GONE, badge.getVisibility());

		login("lisi", "qwe456");
		// A wait is used because the badge changes after login completes, not immediately.
		waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
	}
}

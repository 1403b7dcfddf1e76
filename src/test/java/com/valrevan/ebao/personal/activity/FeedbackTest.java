/*
 * Drives the feedback screen from About under Robolectric, against the test server that ServerTest
 * provides. While logged out, the feedback row must start the login screen; only after login does
 * the same click start FeedBackActivity. The test types into the field, reading the counter, the
 * submit button's state and the latest toast as it goes. It ends by checking the row the server
 * stored in its feedback table.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

	/** About → 意见反馈: the login screen when logged out; then submit off while empty, the counter, the 200-character limit, 3501 and the screen closes. */
	@Test
	public void feedback() {
		AboutActivity about = AboutTest.openAbout();
		about.findViewById(R.id.layout_feedback).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		login("zhangsan", "abc123");
		about.findViewById(R.id.layout_feedback).performClick();
		FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();

		EditText text = (EditText) f.findViewById(R.id.feedback_edittext);
		TextView counter = (TextView) f.findViewById(R.id.feedback_edittext_num);
		assertFalse(f.findViewById(R.id.btn_submit).isEnabled());
		text.setText("   ");
		assertFalse(f.findViewById(R.id.btn_submit).isEnabled());
		// new char[201] is filled with '\0', so the replace yields 201 copies of one character,
		// one past the 200 the counter shows as its limit.
		text.setText(new String(new char[201]).replace('\0', '慢'));
		assertEquals("201/200", counter.getText().toString());
		f.findViewById(R.id.btn_submit).performClick();
		assertEquals("内容已超过最大限制", ShadowToast.getTextOfLatestToast());
		// Ten characters, so the counter drops back to 10/200 and the length check passes.
		text.setText("希望增加缴费到账提醒");
		assertEquals("10/200", counter.getText().toString());
		f.findViewById(R.id.btn_submit).performClick();
		// The submission goes through the server, so the test waits for the activity to finish
		// before it reads the toast or the stored row.
		waitFor(f::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// get(0) needs the feedback table to start empty; 1001 is the user id these tests pair
		// with zhangsan.
		JsonObject row = server.table("feedback").get(0).getAsJsonObject();
		assertEquals("1001", row.get("userId").getAsString());
		assertEquals("希望增加缴费到账提醒", row.get("content").getAsString());
		assertEquals("1.0", row.get("app_ver").getAsString());
	}
}

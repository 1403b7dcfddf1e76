/*
 * Covers the gesture password settings for user 1001: turning it on through GestureEditActivity,
 * and changing it or turning it off through GestureVerifyActivity. Each step builds the next
 * activity from the intent that the previous one started. Patterns are drawn with
 * GestureLockTest.draw, and the test checks the tips and what SpUtils stores. openWithPattern logs
 * in and stores a pattern first, so the screen opens switched on. verify also asserts the flag the
 * check screen was started with.
 */
package com.valrevan.ebao.personal.activity;

import static com.valrevan.ebao.gesture.ui.GestureLockTest.draw;
import static com.valrevan.ebao.login.activity.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.gesture.ui.GestureEditActivity;
import com.valrevan.ebao.gesture.ui.GestureVerifyActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GesturePwdTest extends ServerTest {

	/** Turn on: the switch opens the edit screen; a differing second drawing starts again; a match saves it, shown on. */
	@Test
	public void turnsOn() {
		login("zhangsan", "abc123");
		ActivityController<AccountManagementActivity> account = Robolectric.buildActivity(AccountManagementActivity.class).setup();
		assertEquals("未开启", text(account.get(), R.id.gesture_pwd_value));
		account.get().findViewById(R.id.gesture_pwd_lay).performClick();
		ActivityController<GesturePwdActivity> pwd = Robolectric.buildActivity(GesturePwdActivity.class, shadowOf(account.get()).getNextStartedActivity()).setup();
		// Set to 2, not 5, so the later assert shows that saving a pattern sets the count itself.
		SpUtils.setGestureCount("1001", 2);
		pwd.get().findViewById(R.id.gesture_switchd).performClick();
		GestureEditActivity edit = Robolectric.buildActivity(GestureEditActivity.class, shadowOf(pwd.get()).getNextStartedActivity()).setup().get();
		// The first drawing only asks for a repeat. A differing second drawing (1239 after 1236)
		// sends the screen back to the start, and the next matching pair completes it.
		draw(edit, "1236");
		assertEquals("请再次绘制手势密码", text(edit, R.id.text_tip));
		draw(edit, "1239");
		assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
		draw(edit, "1478");
		draw(edit, "1478");
		assertTrue(edit.isFinishing());
		assertEquals("1478", SpUtils.getGesturePwd("1001"));
		assertEquals(5, SpUtils.getGestureCount("1001"));
		// The settings screen is paused and resumed before it is read, so it shows the pattern
		// just saved: switch on, change row visible.
		pwd.pause().resume();
		assertTrue(((ToggleButton) pwd.get().findViewById(R.id.gesture_switchd)).isChecked());
		assertEquals(View.VISIBLE, pwd.get().findViewById(R.id.alter_gesture_lay).getVisibility());
		// The account screen is stopped and restarted before its label is read again.
		account.pause().stop().start().resume();
		assertEquals("已开启", text(account.get(), R.id.gesture_pwd_value));
	}

	/** Change: the row opens the check (flag 0); the right pattern opens the edit screen. */
	@Test
	public void changes() {
		GesturePwdActivity pwd = openWithPattern("2589");
		pwd.findViewById(R.id.alter_gesture_lay).performClick();
		// verify fails if the intent carries another flag, or none, since a missing extra reads as
		// -1.
		GestureVerifyActivity verify = verify(pwd, GestureVerifyActivity.MODIFY_GESTURE);
		draw(verify, "2589");
		assertTrue(verify.isFinishing());
		assertEquals(GestureEditActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
	}

	/** Turn off: the switch opens the check (flag 1); the right pattern clears it. */
	@Test
	public void turnsOff() {
		GesturePwdActivity pwd = openWithPattern("2589");
		pwd.findViewById(R.id.gesture_switchd).performClick();
		// Drawing the stored pattern on the turn-off check empties the stored pattern.
		draw(verify(pwd, GestureVerifyActivity.Verify_GESTURE), "2589");
		assertEquals("", SpUtils.getGesturePwd("1001"));
		// A freshly built settings screen shows the switch off once the stored pattern is empty.
		assertFalse(((ToggleButton) Robolectric.buildActivity(GesturePwdActivity.class).setup().get().findViewById(R.id.gesture_switchd)).isChecked());
	}

	/**
	 * Logs in before storing the pattern, so the screen, built last, finds a pattern for 1001.
	 */
	private static GesturePwdActivity openWithPattern(String pattern) {
		login("zhangsan", "abc123");
		SpUtils.setGesturePwd("1001", pattern);
		return Robolectric.buildActivity(GesturePwdActivity.class).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so call this once per click, before
	 * any other started intent is read.
	 */
	private static GestureVerifyActivity verify(GesturePwdActivity pwd, int flag) {
		Intent intent = shadowOf(pwd).getNextStartedActivity();
		assertEquals(flag, intent.getIntExtra(GestureVerifyActivity.PARAM_INTENT_FLAG, -1));
		return Robolectric.buildActivity(GestureVerifyActivity.class, intent).setup().get();
	}
}

package com.valrevan.ebao.gesture.ui;

import static com.valrevan.ebao.login.activity.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.activity.LaunchActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.login.activity.LoginTest;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the gesture lock screen. startLocked logs in, stores a pattern for id 1001, starts
 * LaunchActivity, and builds Home and GestureVerifyActivity from the intents it started. draw
 * turns a digit string into touch events over a 3 by 3 grid. The tests cover a correct pattern,
 * including a server-side password change that forces a new login. They also cover wrong patterns
 * counting down to the login dialog, and the forgotten-pattern link with request codes 2 and 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest extends ServerTest {

	/** Flag 2 opens over Home when the app starts with a pattern; the right one logs in again (4201) and leaves Home. */
	@Test
	public void unlocksAndLogsInAgain() {
		GestureVerifyActivity verify = startLocked("1235");
		draw(verify, "1235");
		waitFor(verify::isFinishing);
		// After a correct unlock the stored try count is 5, the same total that the wrong-pattern
		// countdown starts from.
		assertEquals(5, SpUtils.getGestureCount("1001"));
		verify = startLocked("1235");
		// Changing the stored password on the server makes the next unlock's login with the saved
		// credentials fail, which shows as the re-login toast.
		server.row("users", "id", "1001").addProperty("password", "changed elsewhere");
		draw(verify, "1235");
		waitFor(() -> "请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A wrong pattern counts the tries down with the shake; at 0 the pattern is wiped and the dialog sends to login. */
	@Test
	public void wrongPatternCountsDownToLogin() {
		GestureVerifyActivity verify = startLocked("1235");
		draw(verify, "159");
		// One wrong try out of five leaves four.
		assertEquals("密码错误，还可以再输入4次", text(verify, R.id.text_tip));
		assertNotNull(verify.findViewById(R.id.text_tip).getAnimation());
		// Four more wrong tries take the count from 4 to 0, which wipes the pattern.
		for (int i = 0; i < 4; i++) {
			draw(verify, "159");
		}
		assertEquals("", SpUtils.getGesturePwd("1001"));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_login).performClick();
		ShadowActivity.IntentForResult login = shadowOf(verify).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// This is the same request code 2 that the forgotten-pattern link uses in
		// forgottenPatternLogsIn.
		assertEquals(2, login.requestCode);
	}

	/** Forgotten pattern: login for a result; request 2 clears the pattern and answers OK, request 1 (change) edits anew. */
	@Test
	public void forgottenPatternLogsIn() {
		GestureVerifyActivity verify = startLocked("1235");
		verify.findViewById(R.id.text_forget_gesture).performClick();
		ShadowActivity.IntentForResult forResult = shadowOf(verify).getNextStartedActivityForResult();
		assertEquals(2, forResult.requestCode);
		LoginActivity login = LoginTest.open(forResult.intent, "zhangsan", "abc123");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("", SpUtils.getGesturePwd("1001"));
		// The result is handed to the lock screen by hand: the finished login activity is
		// separate, so its result is delivered through receiveResult.
		shadowOf(verify).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		assertTrue(verify.isFinishing());
		GestureVerifyActivity change = Robolectric.buildActivity(GestureVerifyActivity.class,
				new Intent().putExtra(GestureVerifyActivity.PARAM_INTENT_FLAG, GestureVerifyActivity.MODIFY_GESTURE)).setup().get();
		change.findViewById(R.id.text_forget_gesture).performClick();
		forResult = shadowOf(change).getNextStartedActivityForResult();
		assertEquals(1, forResult.requestCode);
		// An OK result on request code 1 is enough, with no data, for the screen to start
		// GestureEditActivity.
		shadowOf(change).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		assertEquals(GestureEditActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
	}

	/** Logs zhangsan in with the pattern set, starts the app and opens the lock screen that it starts over Home. */
	private static GestureVerifyActivity startLocked(String pattern) {
		login("zhangsan", "abc123");
		SpUtils.setGesturePwd("1001", pattern);
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// The next call then yields the Home intent, so Home is built first and the lock screen
		// opens over it.
		Intent lock = shadowOf(launch).getNextStartedActivity(); // the last started
		assertEquals(GestureVerifyActivity.class.getName(), lock.getComponent().getClassName());
		Robolectric.buildActivity(HomeActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
		return Robolectric.buildActivity(GestureVerifyActivity.class, lock).setup().get();
	}

	/** Draws the pattern (points 1..9 by rows) with touch events on the screen's GestureContentView. */
	public static void draw(Activity screen, String pattern) {
		// The container's first child is the gesture content view, and that view's first child is
		// used to size the grid.
		ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
		View line = content.getChildAt(0);
		// Without a layout pass the view has zero size and every point would map to 0,0, so it is
		// measured and laid out at 300 by 300.
		if (line.getWidth() == 0) {
			content.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
			content.layout(0, 0, 300, 300);
		}
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < pattern.length(); i++) {
			// Digits 1 to 9 become indices 0 to 8, read row by row: column n % 3, row n / 3. For
			// example, '5' gives n = 4, column 1, row 1, the centre cell, at (150, 150) on a 300
			// px grid.
			int n = pattern.charAt(i) - '1';
			x = (n % 3 + 0.5f) * line.getWidth() / 3;
			y = (n / 3 + 0.5f) * line.getHeight() / 3;
			// The first point presses down and the rest move, all with the same timestamp t.
			content.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// Releasing at the last point ends the gesture, after which the screen checks the pattern.
		content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}
}

/*
 * Exercises the login screen against the test server: logging in from the home drawer, the gate on
 * a screen meant for users, the error toasts and the login button's colour. The static helper open
 * builds LoginActivity, fills both fields and taps login without waiting. Callers therefore poll
 * with waitFor for finishing, a toast or stored state. ForgotPasswordTest and RegisterTest reuse
 * open, and the personal-screen tests reuse text. Assertions read the UserHelper singleton, which
 * holds the logged-in user across screens.
 */
package com.valrevan.ebao.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.UserParamsHelper;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.personal.activity.MessageListActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

	/** Drawer 登录 opens the login screen; user, key and current user are stored; the drawer turns to its logged-in panel. */
	@Test
	public void logsInFromTheDrawer() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.bt_login).performClick();
		// The intent the drawer started is passed on, so LoginActivity sees the same extras it
		// would get in the app.
		LoginActivity login = open(shadowOf(home).getNextStartedActivity(), "zhangsan", "abc123");
		// Finishing is the sign that the login reply has been handled and stored.
		waitFor(login::isFinishing);
		UserHelper helper = UserHelper.getInstance();
		assertEquals("1001", helper.getUserDTO().getId());
		assertEquals("1001", helper.getCurrentUser());
		assertEquals("zhangsan", helper.getUserLoginKey().getUserName());
		// The home activity was built before the login, so the drawer must switch its panels in
		// place.
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_lay).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.unlogin_lay).getVisibility());
	}

	/** A screen for users opens the login screen while logged out, and itself once logged in. */
	@Test
	public void screenForUserOpensLoginWhenLoggedOut() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.layout_message).performClick();
		// While logged out, the tap starts LoginActivity instead of the message list.
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		login("zhangsan", "abc123");
		home.findViewById(R.id.layout_message).performClick();
		assertEquals(MessageListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/** Wrong password (25008 with the tries left), unknown user (25009), empty name (25006): ResponseCodeAgent's toasts. */
	@Test
	public void loginErrorsShowTheirToasts() {
		open(null, "zhangsan", "wrong1");
		waitFor(() -> "密码错误,还可输入4次".equals(ShadowToast.getTextOfLatestToast()));
		// Each open builds a fresh LoginActivity, and only the latest toast is compared.
		open(null, "nobody", "abc123");
		waitFor(() -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The empty name is sent straight through CommonUser, not typed into the screen.
		CommonUser.getCommonUser().login(UserParamsHelper.getLoginParams("", "", "1"));
		waitFor(() -> "用户名为空".equals(ShadowToast.getTextOfLatestToast()));
		// None of the three attempts may leave a user stored.
		assertNull(UserHelper.getInstance().getUserDTO());
	}

	/** 登录 draws grey while a field is empty and blue once both are filled. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void loginButtonShowsItsState() {
		// Native graphics mode makes draw() paint real pixels, so the button's colour can be read
		// back from a bitmap.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_username)).setText("zhangsan");
		// With only the name filled, the button must still draw in its grey state.
		assertEquals(Color.parseColor("#CCCCCC"), edgePixel(login.findViewById(R.id.btn_login_click)));
		((EditText) login.findViewById(R.id.et_login_password)).setText("abc123");
		assertEquals(Color.parseColor("#009EEF"), edgePixel(login.findViewById(R.id.btn_login_click)));
	}

	/**
	 * Draws the button into an ARGB bitmap of its own size and samples two pixels in from the left
	 * edge at half height; a 48-pixel-high button is read at (2, 24). The button must already be
	 * laid out, because a zero width or height makes createBitmap throw.
	 */
	private static int edgePixel(View button) {
		Bitmap shot = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
		button.draw(new Canvas(shot));
		return shot.getPixel(2, button.getHeight() / 2);
	}

	/** Builds the login screen (with the intent that opened it), types the user and password and taps 登录. */
	public static LoginActivity open(Intent intent, String user, String password) {
		// A null intent builds the screen as if it were launched with no extras.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.et_login_username)).setText(user);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		// The click only sends the request; the reply comes later, so callers poll the returned
		// activity.
		login.findViewById(R.id.btn_login_click).performClick();
		return login;
	}

	/**
	 * The id must belong to a TextView in the activity, or the cast fails.
	 */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

/*
 * Drives the password reset end to end through the UI against the test server. Each test reaches
 * the phone check through a different entry link and asserts the mode carried in the intent that
 * link starts. It then reuses RegisterTest's checkPhone and setPassword to finish the reset. Both
 * tests log in with the new password through the inherited login helper and read the user id from
 * UserHelper, so they rely on the server's data holding zhangsan as user 1001 with password abc123
 * and phone 13800000001.
 */
package com.valrevan.ebao.login.activity;

import static com.valrevan.ebao.login.activity.RegisterTest.checkPhone;
import static com.valrevan.ebao.login.activity.RegisterTest.setPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends ServerTest {

	/** The login screen's link (mode 3): phone, SMS code, new password (4403); the new one logs in, the old one fails. */
	@Test
	public void resetsFromTheLoginScreen() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_login_forget_password).performClick();
		// getNextStartedActivity takes the intent the click started; Robolectric does not launch
		// it, so the next screen is built from it by hand.
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(LoginConfig.LOGIN_FORGET_PWD, intent.getIntExtra(LoginConfig.Extra_source, 0));
		// The phone must be zhangsan's stored number; setPassword returns only once the screen is
		// finishing.
		setPassword(checkPhone(intent, "13800000001"), "new123");
		LoginTest.open(null, "zhangsan", "abc123");
		// The toast is the only sign the old password was refused; waitFor polls because the reply
		// arrives asynchronously.
		waitFor(() -> "密码错误,还可输入4次".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(UserHelper.getInstance().getUserDTO());
		login("zhangsan", "new123");
		assertEquals("1001", UserHelper.getInstance().getUserDTO().getId());
	}

	/** The password check's link 找回密码 (mode 4) opens the same reset. */
	@Test
	public void resetsFromThePasswordCheck() {
		login("zhangsan", "abc123");
		// The check screen is started in the change-phone mode, and its reset link is expected to
		// forward PERSIONAL_FORGET_PWD instead.
		Intent six = new Intent().putExtra(LoginConfig.Extra_source, LoginConfig.PERSIONAL_CHANGE_PHONE);
		CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, six).setup().get();
		// The link is a ClickableSpan inside the tip's text, not a view of its own, so onClick is
		// called on its first span directly.
		TextView tip = (TextView) check.findViewById(R.id.tv_bottom_tip);
		((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
		Intent intent = shadowOf(check).getNextStartedActivity();
		assertEquals(LoginConfig.PERSIONAL_FORGET_PWD, intent.getIntExtra(LoginConfig.Extra_source, 0));
		setPassword(checkPhone(intent, "13800000001"), "new456");
		login("zhangsan", "new456");
		assertEquals("1001", UserHelper.getInstance().getUserDTO().getId());
	}
}

/*
 * Checks the account screen opened from the drawer's logged-in header, and that the screen stops
 * following user info once destroyed. openAccount logs in, waits until UserHelper holds the
 * fetched info and only then taps the header; ChangePhoneTest reuses it. The expected values come
 * from the test server's record for zhangsan.
 */
package com.valrevan.ebao.personal.activity;

import static com.valrevan.ebao.login.activity.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest extends ServerTest {

	/** The drawer's logged-in header opens the account screen: real name, SI card, phone, gesture state. */
	@Test
	public void showsTheStoredAccount() {
		AccountManagementActivity account = openAccount(Robolectric.buildActivity(HomeActivity.class).setup().get(), "zhangsan", "abc123");
		assertEquals("张三", text(account, R.id.account_name_value));
		assertEquals("SC10000001", text(account, R.id.social_security_value));
		assertEquals("13800000001", text(account, R.id.phone_num_value));
		// The gesture password shows as off for this user.
		assertEquals("未开启", text(account, R.id.gesture_pwd_value));
	}

	/** A closed account screen is no longer told when the user's info changes. */
	@Test
	public void closedScreenLeavesTheInfoListeners() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		openAccount(home, "zhangsan", "abc123");
		// A second account screen is started from the same header and destroyed right after setup,
		// before the info changes.
		home.findViewById(R.id.login_lay).performClick();
		ActivityController<AccountManagementActivity> closed = Robolectric.buildActivity(AccountManagementActivity.class, shadowOf(home).getNextStartedActivity()).setup().destroy();
		MyInfoDTO info = new MyInfoDTO();
		info.setReal_name("李四");
		// New info is set through UserHelper while the destroyed screen exists; that screen must
		// still show the old name.
		UserHelper.getInstance().setMyInfoDTO(info);
		assertEquals("张三", text(closed.get(), R.id.account_name_value));
	}

	/** Logs in, waits for the drawer's 3101 summary and taps the logged-in header of the drawer. */
	public static AccountManagementActivity openAccount(HomeActivity home, String user, String password) {
		login(user, password);
		// The info is null until the fetch arrives; waiting keeps the header tap from racing it.
		waitFor(() -> UserHelper.getInstance().getMyInfoDTO() != null);
		home.findViewById(R.id.login_lay).performClick();
		return Robolectric.buildActivity(AccountManagementActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}
}

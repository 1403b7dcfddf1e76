/*
 * Logs out from the account screen and checks the effects: no stored user is left, and the home
 * drawer shows its logged-out panel. A user info request for 1001 sent after that answers with
 * code 1000.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends ServerTest {

	/** 4300 from the account screen: the session ends, the drawer turns to its logged-out panel. */
	@Test
	public void logsOut() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AccountManagementActivity account = AccountScreenTest.openAccount(home, "zhangsan", "abc123");
		account.findViewById(R.id.acc_logout).performClick();
		// Logout goes to the server, so the test waits for the account screen to finish before
		// checking state.
		waitFor(account::isFinishing);
		assertNull(UserHelper.getInstance().getUserDTO());
		assertEquals(View.VISIBLE, home.findViewById(R.id.unlogin_lay).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.login_lay).getVisibility());
		// The Reply for GET_MY_USER_INFO is made before the request is sent; its await is read
		// only afterwards.
		Reply info = new Reply(UserConfig.GET_MY_USER_INFO);
		CommonUser.getCommonUser().getMyUserInfo(UserParamsHelper.getMyUserInfoParams("1001", "MI1001"));
		assertEquals("1000", info.await().code);
	}
}

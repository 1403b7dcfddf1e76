/*
 * Walks the change-phone and bind-phone flows from the account screen. openPhone returns the phone
 * screen's ActivityController, so a test can pause and resume that screen after the check screens
 * finish and then read the refreshed number. Changing goes through the password check before the
 * phone check. Binding, for lisi who has no phone, starts the phone check directly.
 */
package com.valrevan.ebao.personal.activity;

import static com.valrevan.ebao.login.activity.LoginTest.text;
import static com.valrevan.ebao.login.activity.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.login.activity.CheckPasswordActivity;
import com.valrevan.ebao.login.activity.CheckPhoneNumberActivity;
import com.valrevan.ebao.login.activity.RegisterTest;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends ServerTest {

	/** Change: phone screen → password check (mode 6, 4501) → new phone and SMS code (4203); the new number shows back there. */
	@Test
	public void changesThePhone() {
		ActivityController<ChangPhoneNumberActivity> phone = openPhone("zhangsan", "abc123");
		assertEquals("当前绑定的手机号：13800000001", text(phone.get(), R.id.tv_change_phone_tip));
		phone.get().findViewById(R.id.btn_change_phone_next).performClick();
		CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, shadowOf(phone.get()).getNextStartedActivity()).setup().get();
		// On this screen the password goes into the field with the et_check_phone_number id.
		type(check, R.id.et_check_phone_number, "abc123");
		check.findViewById(R.id.btn_check_next).performClick();
		// The next screen starts only after the password is accepted, so peek is polled before the
		// intent is taken.
		waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		Intent six = shadowOf(check).getNextStartedActivity();
		assertEquals(LoginConfig.PERSIONAL_CHANGE_PHONE, six.getIntExtra(LoginConfig.Extra_source, 0));
		// In this mode the phone check finishes without a password step, so only finishing is
		// awaited.
		CheckPhoneNumberActivity bind = RegisterTest.checkPhone(six, "13900000009");
		waitFor(bind::isFinishing);
		// The tip shows the new number only after the screen is paused and resumed.
		phone.pause().resume();
		assertEquals("当前绑定的手机号：13900000009", text(phone.get(), R.id.tv_change_phone_tip));
	}

	/** Bind (no phone yet, mode 7); a wrong SMS code gives its toast and binds nothing. */
	@Test
	public void bindsAPhoneAndRefusesAWrongCode() {
		ActivityController<ChangPhoneNumberActivity> phone = openPhone("lisi", "qwe456");
		phone.get().findViewById(R.id.btn_change_phone_next).performClick();
		// No password check comes first; the phone screen starts the phone check itself.
		Intent seven = shadowOf(phone.get()).getNextStartedActivity();
		assertEquals(LoginConfig.PERSIONAL_BIND_PHONE, seven.getIntExtra(LoginConfig.Extra_source, 0));
		CheckPhoneNumberActivity bind = Robolectric.buildActivity(CheckPhoneNumberActivity.class, seven).setup().get();
		type(bind, R.id.et_check_phone_number, "13900000008");
		bind.findViewById(R.id.btn_count_down).performClick();
		// Unlike checkPhone, this waits only for the recorded code, because the code is typed here
		// by hand.
		waitFor(() -> server.smsCodes.containsKey("13900000008"));
		// The x prefix makes the code differ from the recorded one while keeping it non-empty.
		type(bind, R.id.et_check_phone_number_code, "x" + server.smsCodes.get("13900000008"));
		bind.findViewById(R.id.btn_check_phone_next).performClick();
		waitFor(() -> "验证码不一致，验证失败".equals(ShadowToast.getTextOfLatestToast()));
		// The same screen accepts a second attempt with the right code.
		type(bind, R.id.et_check_phone_number_code, server.smsCodes.get("13900000008"));
		bind.findViewById(R.id.btn_check_phone_next).performClick();
		waitFor(bind::isFinishing);
		phone.pause().resume();
		assertEquals("当前绑定的手机号：13900000008", text(phone.get(), R.id.tv_change_phone_tip));
	}

	/**
	 * Builds and sets up the phone screen but returns its controller, not the activity.
	 */
	private static ActivityController<ChangPhoneNumberActivity> openPhone(String user, String password) {
		AccountManagementActivity account = AccountScreenTest.openAccount(Robolectric.buildActivity(HomeActivity.class).setup().get(), user, password);
		account.findViewById(R.id.phone_num_lay).performClick();
		return Robolectric.buildActivity(ChangPhoneNumberActivity.class, shadowOf(account).getNextStartedActivity()).setup();
	}
}

/*
 * Covers registration and holds the phone-check and set-password helpers shared by the reset and
 * phone-change tests. registersAndLogsIn chains RegisterActivity, CheckPhoneNumberActivity and the
 * login screen, building each from the intent the previous one started. checkPhone types the code
 * the test server recorded for that phone in server.smsCodes. setPassword then waits for the
 * password fields to appear in the same activity, so the two must be called in that order on the
 * activity checkPhone returned.
 */
package com.valrevan.ebao.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ServerTest {

	/** Login → 注册: insured-person check (4101), phone and SMS code (mode 2), password (4104); then the new user logs in. */
	@Test
	public void registersAndLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_login_btn_right).performClick();
		// getNextStartedActivity removes the intent it returns, so it is consumed here.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		type(register, R.id.et_register_username, "wangwu");
		type(register, R.id.et_register_identify_card, "110101199001010033");
		type(register, R.id.et_register_social_insurance_card, "SB1003");
		type(register, R.id.et_register_social_insurance_pwd, "112233");
		register.findViewById(R.id.btn_register_next).performClick();
		// peek leaves the intent in place, so the later get can still take it.
		waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
		CheckPhoneNumberActivity check = checkPhone(shadowOf(register).getNextStartedActivity(), "13900000003");
		setPassword(check, "wang123");
		// After the password is set, the check screen starts the login screen, and that intent is
		// handed to open.
		Intent back = shadowOf(check).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		waitFor(LoginTest.open(back, "wangwu", "wang123")::isFinishing);
		// The MI id ties the new user to the insured record entered on the first screen.
		assertEquals("MI1003", UserHelper.getInstance().getUserDTO().getMiId());
	}

	/** An insured person already registered gets 25022; wrong SI data 25001. */
	@Test
	public void insuredCheckErrors() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_register_username, "zhang2");
		type(register, R.id.et_register_identify_card, "110101198001010011");
		type(register, R.id.et_register_social_insurance_card, "SB1001");
		type(register, R.id.et_register_social_insurance_pwd, "123456");
		register.findViewById(R.id.btn_register_next).performClick();
		waitFor(() -> "社保信息已被绑定注册".equals(ShadowToast.getTextOfLatestToast()));
		// Only the SI password changes, so the second refusal comes from the wrong SI data rather
		// than from the existing binding.
		type(register, R.id.et_register_social_insurance_pwd, "000000");
		register.findViewById(R.id.btn_register_next).performClick();
		waitFor(() -> "第三方信息验证不通过 !".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Opens the phone check with the intent, asks for the code, types what the SMS stand-in sent and goes on. */
	public static CheckPhoneNumberActivity checkPhone(Intent intent, String phone) {
		CheckPhoneNumberActivity check = Robolectric.buildActivity(CheckPhoneNumberActivity.class, intent).setup().get();
		type(check, R.id.et_check_phone_number, phone);
		check.findViewById(R.id.btn_count_down).performClick();
		// Both conditions must hold: the code must be recorded and the countdown button disabled
		// before the code is typed.
		waitFor(() -> server.smsCodes.containsKey(phone) && !check.findViewById(R.id.btn_count_down).isEnabled());
		// Types exactly the code the server recorded for this phone.
		type(check, R.id.et_check_phone_number_code, server.smsCodes.get(phone));
		check.findViewById(R.id.btn_check_phone_next).performClick();
		return check;
	}

	/** Waits for the set-password step, types the password twice and confirms; waits for the reply. */
	public static void setPassword(CheckPhoneNumberActivity check, String password) {
		// The password fields exist only once the code is accepted, so findViewById returns null
		// until then.
		waitFor(() -> check.findViewById(R.id.et_setPwd_one) != null);
		type(check, R.id.et_setPwd_one, password);
		type(check, R.id.et_setPwd_two, password);
		check.findViewById(R.id.btn_setPwd_ensure).performClick();
		// Finishing marks that the reply to the new password was handled.
		waitFor(check::isFinishing);
	}

	/**
	 * Replaces the content of an EditText by id; the view must be an EditText, or the cast fails.
	 */
	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}

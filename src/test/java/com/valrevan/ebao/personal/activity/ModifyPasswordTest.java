/*
 * Walks the password change screen reached from the account screen. Three inputs are rejected
 * locally, a wrong old password is rejected by the server, then a change succeeds. submit types
 * the old password and the new one twice with RegisterTest.type, presses finish and returns the
 * latest toast. After success the session is cleared and a message is stored for MI1001. The login
 * screen then opens with source PERSIONAL_MODIFY_PWD.
 */
package com.valrevan.ebao.personal.activity;

import static com.valrevan.ebao.login.activity.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbMessage;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest extends ServerTest {

	/** 4600 from the account screen: its checks, a wrong old password (25008), then success: message with its date and time, logout, login opens. */
	@Test
	public void changesThePassword() {
		AccountManagementActivity account = AccountScreenTest.openAccount(Robolectric.buildActivity(HomeActivity.class).setup().get(), "zhangsan", "abc123");
		account.findViewById(R.id.change_pwd_lay).performClick();
		ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
		// These three toasts are read straight after the click: a new password under 6 characters,
		// two new ones that differ, and a new one equal to the old.
		assertEquals("密码格式不正确，请输入6-16位数字或字母", submit(modify, "abc123", "ab", "ab"));
		assertEquals("两次输入的新密码不一致", submit(modify, "abc123", "new123", "new124"));
		assertEquals("新密码不能与原密码相同", submit(modify, "abc123", "abc123", "abc123"));
		submit(modify, "abc124", "new123", "new123");
		// A wrong old password is only caught by the server, so the toast is waited for instead of
		// read at once.
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		submit(modify, "abc123", "new123", "new123");
		waitFor(() -> "恭喜你，修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(UserHelper.getInstance().getUserDTO());
		DbMessage message = DBHelper.getInstance(modify).loadAllMessage("MI1001").get(0);
		assertEquals("修改密码成功", message.getTitle());
		// The send time must carry seconds, as yyyy-MM-dd HH:mm:ss; the actual value is the
		// assert's message.
		assertTrue(message.getSend_time(), message.getSend_time().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		Intent next = shadowOf(modify).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The default 0 makes the assert fail when no source extra is set.
		assertEquals(LoginConfig.PERSIONAL_MODIFY_PWD, next.getIntExtra(LoginConfig.Extra_source, 0));
		login("zhangsan", "new123");
	}

	/**
	 * Each call retypes all three fields, so nothing carries over from the last call. If a click
	 * shows no new toast, the text returned is the previous one.
	 */
	private static String submit(ModifyPasswordActivity modify, String old, String one, String two) {
		type(modify, R.id.et_modify_Pwd, old);
		type(modify, R.id.et_modify_Pwd_new_one, one);
		type(modify, R.id.et_modify_Pwd_new_two, two);
		modify.findViewById(R.id.btn_modify_Pwd_finish).performClick();
		return ShadowToast.getTextOfLatestToast();
	}
}

package com.valrevan.ebao.login.activity;

import static org.junit.Assert.assertEquals;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest extends ServerTest {

	@Test
	public void loginStoresTheUser() {
		login("zhangsan", "abc123");
		assertEquals("1001", UserHelper.getInstance().getUserDTO().getId());
		assertEquals("1001", UserHelper.getInstance().getCurrentUser());
	}
}

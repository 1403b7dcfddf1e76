/*
 * Drives the card-data change form. The screen loads the current data, and a submit that passes
 * the form checks starts the password screen. Confirming the password writes the change to the
 * test server, which shows when the screen is opened again from the hall grid. tap reuses the home
 * activity kept by HallScreen, so the reopened screen belongs to the same logged-in user. The last
 * test deletes the user's card row on the server before opening, so the form has nothing to
 * compare with.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.valrevan.app.handle.HandleConfig;

import com.valrevan.ebao.login.activity.CheckPasswordActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardChangeTest extends HallScreen {

	/**
	 * Takes any Activity, so the password screen is read with the same helper as the card screen.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text directly, with no focus change or key events.
	 */
	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** 15/3: the card's data loads (12102), the bound mobile is synced in, the change is confirmed with the password (4501, 12101) and shows when loaded again. */
	@Test
	public void changedDataShowsWhenLoadedAgain() {
		TotalSICardInfoChangeActivity a = openHall(R.id.hall_gridview_total, 3, TotalSICardInfoChangeActivity.class);
		// The loaded mobile number filling the field is the sign that the card data has arrived.
		waitFor(() -> text(a, R.id.et_mobileno).equals("13900000009"));
		assertEquals("您绑定的手机号为13800000001，是否同步？", text(a, R.id.tv_synchronization));
		// Accepting the offer copies the bound number into the field and hides the offer's layout.
		a.findViewById(R.id.btn_synchronization).performClick();
		assertEquals("13800000001", text(a, R.id.et_mobileno));
		assertEquals(View.GONE, a.findViewById(R.id.layout_synchronization).getVisibility());
		type(a, R.id.et_house_address, "北京市东城区和平里东街5号");
		type(a, R.id.et_zip_code, "100013");
		a.findViewById(R.id.bt_submit).performClick();
		// open first asserts that the started intent names the password screen, then builds that
		// screen.
		CheckPasswordActivity check = open(shadowOf(a).getNextStartedActivity(), CheckPasswordActivity.class);
		type(check, R.id.et_check_phone_number, "abc123");
		check.findViewById(R.id.btn_check_next).performClick();
		// The password screen finishing shows that the check passed. The screen is reopened right
		// after, with nothing else awaited.
		waitFor(check::isFinishing);
		// The form's data is loaded again from the server, so the values below come from the
		// stored change, not from this form.
		TotalSICardInfoChangeActivity again = open(tap(R.id.hall_gridview_total, 3), TotalSICardInfoChangeActivity.class);
		waitFor(() -> text(again, R.id.et_house_address).equals("北京市东城区和平里东街5号"));
		assertEquals("100013", text(again, R.id.et_zip_code));
		assertEquals("13800000001", text(again, R.id.et_mobileno));
	}

	/** Submit checks the form first: nothing changed, or a malformed field, asks no password. */
	@Test
	public void submitChecksTheForm() {
		TotalSICardInfoChangeActivity a = openHall(R.id.hall_gridview_total, 3, TotalSICardInfoChangeActivity.class);
		waitFor(() -> text(a, R.id.et_mobileno).equals("13900000009"));
		a.findViewById(R.id.bt_submit).performClick();
		// Nothing has been typed yet, so the form equals the loaded data and submit only shows
		// this toast.
		waitForToast("信息未更改");
		type(a, R.id.et_email, "zhangsan.example.com");
		a.findViewById(R.id.bt_submit).performClick();
		waitForToast("请输入正确格式的电子邮箱！");
		// getNextStartedActivity takes the intent off Robolectric's queue. Null therefore means
		// neither refused submit started the password screen.
		assertNull(shadowOf(a).getNextStartedActivity());
		// a change asks the password; left unconfirmed, the same change asks it again
		type(a, R.id.et_email, "zhangsan@example.com");
		type(a, R.id.et_zip_code, "100013");
		// Each of the two clicks must start a new intent, because the first password request was
		// never confirmed.
		for (int i = 0; i < 2; i++) {
			a.findViewById(R.id.bt_submit).performClick();
			assertNotNull(shadowOf(a).getNextStartedActivity());
		}
	}

	/** Without the card's data (65001, no card) submit stays off: there is nothing to compare the form with. */
	@Test
	public void noCardDataNoSubmit() {
		// Removing the row with the user's miId leaves the card-detail query nothing to find.
		server.table("siCards").remove(server.row("siCards", "miId", "MI1001"));
		// Set up before the screen is opened, since opening it sends the detail request whose
		// reply code is awaited.
		Reply detail = new Reply(HandleConfig.GET_SI_DETAIL);
		TotalSICardInfoChangeActivity a = openHall(R.id.hall_gridview_total, 3, TotalSICardInfoChangeActivity.class);
		assertEquals("65001", detail.await().code);
		// The button stays disabled, so there is no toast to wait for.
		assertFalse(a.findViewById(R.id.bt_submit).isEnabled());
	}
}

/*
 * Drives the card loss report. The report button starts the password screen with a source extra.
 * The password screen's result is then handed back to the report screen by hand with
 * receiveResult. reportButton stores the started intent in request, so receiveResult must come
 * after it in each test. The second test checks that a wrong password leaves the server's card row
 * unchanged.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.valrevan.app.user.UserConfig;

import com.valrevan.ebao.login.activity.CheckPasswordActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardLossTest extends HallScreen {

	private static String text(TotalSICardReportLossActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The intent started by the last reportButton call, passed back as the request in
	 * receiveResult.
	 */
	private Intent request;

	/** Taps the report button and gives the password on the screen it opens. */
	private CheckPasswordActivity reportButton(TotalSICardReportLossActivity a, String password) {
		// Waits for the loaded name so the button is pressed only after the card screen has its
		// data.
		waitFor(() -> text(a, R.id.tv_name).equals("张三"));
		a.findViewById(R.id.btn_report).performClick();
		request = shadowOf(a).getNextStartedActivity();
		// The extra must be the loss-report source. 0 is only the default used when the extra is
		// absent.
		assertEquals(LoginConfig.PERSIONAL_LOST_SICARDID, request.getIntExtra(LoginConfig.Extra_source, 0));
		CheckPasswordActivity check = open(request, CheckPasswordActivity.class);
		((EditText) check.findViewById(R.id.et_check_phone_number)).setText(password);
		check.findViewById(R.id.btn_check_next).performClick();
		return check;
	}

	/** 15/4: the card may be reported (12202); the password (4501) confirms the report (12201); the state turns to lost. */
	@Test
	public void reportedCardTurnsLost() {
		TotalSICardReportLossActivity a = openHall(R.id.hall_gridview_total, 4, TotalSICardReportLossActivity.class);
		// Waits until UserHelper holds the user's info, before the result layout is checked.
		waitFor(() -> UserHelper.getInstance().getMyInfoDTO() != null);
		assertEquals(View.GONE, a.findViewById(R.id.layout_report_result).getVisibility());
		CheckPasswordActivity check = reportButton(a, "abc123");
		waitFor(check::isFinishing);
		// Hands the password screen's result code back with the request intent, as
		// onActivityResult would receive it.
		shadowOf(a).receiveResult(request, shadowOf(check).getResultCode(), null);
		// The state text changes only after the report call answers, so it is awaited.
		waitFor(() -> text(a, R.id.tv_state).equals("挂失成功"));
		assertEquals(View.GONE, a.findViewById(R.id.btn_report).getVisibility());
		assertEquals("SC10000001", text(a, R.id.tv_siCardNo));
		assertFalse(text(a, R.id.tv_time).isEmpty());
	}

	/** A wrong password reports nothing: the password screen stays and the card stays reportable. */
	@Test
	public void wrongPasswordReportsNothing() {
		TotalSICardReportLossActivity a = openHall(R.id.hall_gridview_total, 4, TotalSICardReportLossActivity.class);
		// Set up before the password is sent, so it catches the validation reply.
		Reply check = new Reply(UserConfig.VALIDATE_PSD);
		CheckPasswordActivity screen = reportButton(a, "abc999");
		// Any code other than "0" means the check refused the password.
		assertFalse("0".equals(check.await().code));
		assertFalse(screen.isFinishing());
		// The server's card row still has state "1", so no report was written.
		assertEquals("1", server.row("siCards", "miId", "MI1001").get("state").getAsString());
		// back from the password screen: the card stays reportable
		screen.onBackPressed();
		// Whatever result code backing out leaves is passed back, and the report button must stay
		// visible.
		shadowOf(a).receiveResult(request, shadowOf(screen).getResultCode(), null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_report).getVisibility());
	}
}

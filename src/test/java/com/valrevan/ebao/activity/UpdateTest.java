/*
 * Checks the drawer's update row against two update-service replies. With no injected response, a
 * tap shows the newest-version toast. With a response reporting version 2.0, a tap shows a dialog
 * with that version and its notes. The injected response is cleared in a finally block so that it
 * does not leak into other tests.
 */
package com.valrevan.ebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends ServerTest {

	/** The drawer's update row: no newer version says so; a newer one that the update service reports shows its dialog. */
	@Test
	public void checkForUpdate() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.layout_update).performClick();
		// With no test response set, the update check reports nothing newer, so only the
		// newest-version toast appears.
		assertEquals(home.getString(R.string.newest_version), ShadowToast.getTextOfLatestToast());

		UmengUpdateAgent.setTestResponse(new UpdateResponse(true, "2.0", "修复已知问题"));
		try {
			// A fresh HomeActivity is built with the test response already in place before its
			// update row is tapped.
			home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			home.findViewById(R.id.layout_update).performClick();
		} finally {
			// Resetting to null keeps the newer-version reply from affecting later tests in the
			// same class loader.
			UmengUpdateAgent.setTestResponse(null);
		}
		// The dialog shown last is the one raised by the second tap.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
	}
}

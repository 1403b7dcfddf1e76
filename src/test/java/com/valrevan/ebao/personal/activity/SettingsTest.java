/*
 * Checks the settings screen opened from the home drawer. The push switch state must survive
 * rebuilding the screen from the same intent. The cache size is shown, then cleared through a
 * confirm dialog. A 300 KB file goes into the app's cache directory before the screen is built, so
 * the size it reads on setup is known.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.standard.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

	/** The push switch keeps its state; clear cache shows the size and empties the cache after the dialog. */
	@Test
	public void pushSwitchAndClearCache() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.layout_setting).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		File cache = new File(AndroidApplication.getInstance().getCacheDirPath());
		try (FileOutputStream out = new FileOutputStream(new File(cache, "image.cache"))) {
			// 300 * 1024 bytes, which the screen shows as 300.00KB.
			out.write(new byte[300 * 1024]);
		}

		SettingActivity s = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		ToggleButton push = (ToggleButton) s.findViewById(R.id.message_push_toggle);
		assertTrue(push.isChecked());
		push.performClick();
		// Rebuilt from the same intent, the screen shows push off, so the click was stored rather
		// than kept only in the view.
		s = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		assertFalse(((ToggleButton) s.findViewById(R.id.message_push_toggle)).isChecked());

		TextView size = (TextView) s.findViewById(R.id.cache_value);
		assertEquals("300.00KB", size.getText().toString());
		s.findViewById(R.id.clear_cache_lay).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_cache_ok).performClick();
		// An empty cache reads 0K, in a different format from the 300.00KB before, and the
		// directory then holds no files.
		assertEquals("0K", size.getText().toString());
		assertEquals(0, cache.listFiles().length);
	}
}

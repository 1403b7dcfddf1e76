package com.valrevan.ebao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valrevan.ebao.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the replacement server with its data file, then LaunchActivity under Robolectric; follows
 * it to the screen it opens and prints that screen's visible texts. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTest {

	@Test
	public void start() throws Exception {
		Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = shadowOf(launch).getNextStartedActivity();
		// Passes the started intent along, so the next screen gets its extras.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The sleep lets background replies reach the main looper; the second idle runs them
		// before the texts are read.
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		for (String text : ScreenText.of(screen.getWindow().getDecorView())) {
			System.out.println(text);
		}
	}
}

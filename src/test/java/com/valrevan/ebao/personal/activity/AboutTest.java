/*
 * Checks the about screen reached from the home drawer and the two screens it opens. openAbout and
 * openFrom build each screen from the intent the previous one started. openFrom returns the texts
 * ScreenText collects from the whole window, so tests look for strings without knowing view ids.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends ServerTest {

	/** The drawer's about row opens AboutActivity from HomeActivity. */
	static AboutActivity openAbout() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.layout_about).performClick();
		return Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Taps the given view, builds an activity of the given class from the started intent and
	 * collects the texts of its window.
	 */
	private static List<String> openFrom(AboutActivity about, int id, Class<? extends Activity> screen) {
		about.findViewById(id).performClick();
		Activity a = Robolectric.buildActivity(screen, shadowOf(about).getNextStartedActivity()).setup().get();
		return ScreenText.of(a.getWindow().getDecorView());
	}

	/** App name and version; introduction and help open their screens with their texts. */
	@Test
	public void nameVersionIntroductionAndHelp() {
		AboutActivity about = openAbout();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("社保123  v1.0", ((TextView) about.findViewById(R.id.tex_app_name)).getText().toString());
		List<String> intro = openFrom(about, R.id.layout_introduce, IntroduceActivity.class);
		assertTrue(intro.contains("社保123简介"));
		// The introduction is compared with the app_introduce string resource, so editing that
		// text does not break the test.
		assertTrue(intro.contains(about.getString(R.string.app_introduce)));
		List<String> help = openFrom(about, R.id.layout_help, HelpActivity.class);
		assertTrue(help.contains("使用帮助"));
		// Relies on the order in which ScreenText collects: the last entry must start with the
		// first help item.
		assertTrue(help.get(help.size() - 1).startsWith("1. 登录"));
	}
}

/*
 * Opens the share board from About and checks its six platform entries in order. It then picks
 * WeChat and reads what ShareAction.getLastShared recorded: the platform, the share_content text
 * and the launcher icon. The toast reports the result with the platform's name.
 */
package com.valrevan.ebao.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListAdapter;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends ServerTest {

	/** About → 分享: the board lists the platforms; a pick shares the text and the icon and says how it went. */
	@Test
	public void share() {
		AboutActivity about = AboutTest.openAbout();
		about.findViewById(R.id.layout_share).performClick();
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = board.getListView().getAdapter();
		String[] words = { "新浪微博", "QQ", "QQ空间", "微信", "微信朋友圈", "腾讯微博" };
		// Both the count and the order must match the list.
		assertEquals(words.length, items.getCount());
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], items.getItem(i).toString());
		}
		// Index 3 is 微信, which must map to SHARE_MEDIA.WEIXIN.
		shadowOf(board).clickOnItem(3);
		ShareAction shared = ShareAction.getLastShared();
		assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
		assertEquals(about.getString(R.string.share_content), shared.getText());
		assertEquals(R.drawable.ic_launcher, shared.getMedia().getResourceId());
		assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
	}
}

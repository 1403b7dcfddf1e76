package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.KnowledgeSteps;
import com.valrevan.ebao.convenient.adapter.ConvenientAdapter;
import com.valrevan.ebao.convenient.bean.ConvenientShowBean;
import com.valrevan.ebao.standard.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Checks the convenience tab of the home screen. One test lays out the three header tiles with
 * native graphics and compares the bounds of each tile's title and content views. The other
 * reverses the adapter's rows and appends a copy of the new first row. It then checks that each
 * row's tag and its icon view follow the row's bean rather than its position.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvenienTilesTest extends ServerTest {

	/** The 便民 tab's three tiles stack icon, title and description: each description below its title, inside its tile. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tilesStackTheirText() {
		HomeActivity home = KnowledgeSteps.convenienceTab();
		// The three tiles use the same child ids, so each lookup is made inside its own tile view.
		for (int id : new int[] { R.id.facpeople_topview1, R.id.facpeople_topview2, R.id.facpeople_topview3 }) {
			View tile = home.findViewById(id);
			View title = tile.findViewById(R.id.tv_title);
			View content = tile.findViewById(R.id.tv_content);
			assertTrue(content.getTop() >= title.getBottom());
			assertTrue(content.getLeft() >= 0 && content.getRight() <= tile.getWidth() && content.getBottom() <= tile.getHeight());
			// The view must be at least as tall as its laid-out text, so no line of the
			// description is cut off.
			assertTrue(content.getHeight() >= ((TextView) content).getLayout().getHeight());
		}
	}

	/** Rows given to the list keep their own icon (the row's tap follows it) and their own layout, in any order or number. */
	@Test
	public void givenRowsKeepTheirIconsAndLayouts() {
		HomeActivity home = KnowledgeSteps.convenienceTab();
		ListView list = (ListView) home.findViewById(R.id.listview);
		ConvenientAdapter adapter = (ConvenientAdapter) list.getAdapter();
		// For the checks at positions 0 and 12 to hold, the adapter has 12 rows. After the
		// reversal, row 11 moves to position 0, and the appended copy of that new first row lands
		// at position 12.
		Object material = adapter.getView(11, null, list).getTag(R.id.comment_view_tag);
		ArrayList<ConvenientShowBean> rows = new ArrayList<>();
		for (int i = adapter.getCount() - 1; i >= 0; i--) {
			rows.add(adapter.getItem(i));
		}
		adapter.setData(rows);
		// subList is wrapped in a new list, so addData receives a separate list rather than a view
		// backed by rows.
		adapter.addData(new ArrayList<>(rows.subList(0, 1)));
		adapter.notifyDataSetChanged();
		// Idling the main looper lets the list lay out its children again after the data change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(material, adapter.getView(0, null, list).getTag(R.id.comment_view_tag));
		assertEquals(material, adapter.getView(12, null, list).getTag(R.id.comment_view_tag));
		List<String> tags = Arrays.asList(home.getResources().getStringArray(R.array.pac_people_tag));
		// Only children that are laid out are checked. Each is mapped back to its adapter position
		// through getFirstVisiblePosition.
		for (int i = 0; i < list.getChildCount(); i++) {
			boolean tag = tags.contains(adapter.getItem(list.getFirstVisiblePosition() + i).getTitle());
			// Rows whose title is in the pac_people_tag array have no module icon view; all other
			// rows have one.
			assertEquals(!tag, list.getChildAt(i).findViewById(R.id.img_moduleIcon) != null);
		}
	}
}

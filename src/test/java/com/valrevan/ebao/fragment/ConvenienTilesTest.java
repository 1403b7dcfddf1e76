package com.valrevan.ebao.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.convenient.activity.KnowledgeSteps;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ConvenienTilesTest extends ServerTest {

	/** The 便民 tab's three tiles stack icon, title and description: each description below its title, inside its tile. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tilesStackTheirText() {
		HomeActivity home = KnowledgeSteps.convenienceTab();
		for (int id : new int[] { R.id.facpeople_topview1, R.id.facpeople_topview2, R.id.facpeople_topview3 }) {
			View tile = home.findViewById(id);
			View title = tile.findViewById(R.id.tv_title);
			View content = tile.findViewById(R.id.tv_content);
			assertTrue(content.getTop() >= title.getBottom());
			assertTrue(content.getLeft() >= 0 && content.getRight() <= tile.getWidth() && content.getBottom() <= tile.getHeight());
			assertTrue(content.getHeight() >= ((TextView) content).getLayout().getHeight());
		}
	}
}

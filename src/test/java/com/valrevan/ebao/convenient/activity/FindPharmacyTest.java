/*
 * Tests the pharmacy finder in one flow, with the location property set first. It opens
 * FindPharmacyActivity from the convenience tab and checks the first and fourth rows. It then
 * checks the call and directions buttons of a single row, and finishes with two searches from the
 * title's search field. All steps share one activity and list, so order matters: each search
 * replaces the rows that the next assertion reads.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.organization.dto.DrugstoreDTO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPharmacyTest extends ServerTest {

	/** The 找药店 row lists the pharmacies nearest first; search by name; a row dials the pharmacy. */
	@Test
	public void listsSearchesAndCalls() {
		// Set before the activity is opened; the expected distance labels below assume this
		// location.
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindPharmacyActivity find = ConvenientTab.open(R.drawable.convenient_icon_pharmacy, FindPharmacyActivity.class);
		ListView list = (ListView) find.findViewById(R.id.listview);
		// rows(list) gives each row's texts in view order, so index 3 is the fourth pharmacy
		// shown.
		ConvenientTab.waitRows(list, 4);
		assertEquals(Arrays.asList("百姓大药房中山路店", "138m", "电话：", "0573-82100001", "地址：", "东城区中山路12号", "拨打电话", "到这去"),
				ConvenientTab.rows(list).get(0));
		assertEquals("城西药店", ConvenientTab.rows(list).get(3).get(0));
		assertEquals("5.3km", ConvenientTab.rows(list).get(3).get(1));

		// Adapter position 1 dials the number shown in rows(list).get(0), so the adapter holds one
		// leading row before the first pharmacy. getView builds a fresh row that is not on screen,
		// and its buttons are clicked directly.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.layout_call).performClick();
		Intent dial = shadowOf(find).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0573-82100001", dial.getDataString());
		// 到这去 on a store with no longitude can't locate it
		((DrugstoreDTO) list.getAdapter().getItem(1)).setLongitude("");
		// The same row view is clicked again, so the test relies on the handler reading the item
		// at click time, after the longitude was cleared on the DTO itself.
		row.findViewById(R.id.layout_goto).performClick();
		// Null means the tap started no activity; the toast is the only response.
		assertNull(shadowOf(find).getNextStartedActivity());
		assertEquals("暂不能定位", ShadowToast.getTextOfLatestToast());

		find.findViewById(R.id.tv_search).requestFocus(); // the search row hands over to the title's search field
		EditText search = (EditText) find.findViewById(R.id.searchEt);
		search.setText("仁心");
		// IME_ACTION_SEARCH stands for the keyboard's search key, which runs the query.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ConvenientTab.waitRows(list, 1);
		assertEquals("仁心药房", ConvenientTab.rows(list).get(0).get(0));

		search.setText("眼镜");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A search with no match leaves zero rows, and the empty-state text is looked for anywhere
		// in the window.
		ConvenientTab.waitRows(list, 0);
		ConvenientTab.text(find.getWindow().getDecorView(), "未找到相关药店列表");
	}
}

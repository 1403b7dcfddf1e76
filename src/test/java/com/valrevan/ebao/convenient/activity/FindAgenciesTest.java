/*
 * Checks the 找经办机构 finder with the device placed at ConvenientTab.HERE. The list must show three
 * agencies ordered by distance. A row's call button must start a dial intent. A name search must
 * narrow the list to its matches, and a search with no match must show the empty-list message.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.standard.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindAgenciesTest extends ServerTest {

	/** The 找经办机构 row lists the agencies nearest first; search by name; a row dials the agency. */
	@Test
	public void listsSearchesAndCalls() {
		// ServerTest clears this property before each test, so the position must be set here,
		// before the screen asks for a location.
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindAgenciesActivity find = ConvenientTab.open(R.drawable.convenient_icon_organs, FindAgenciesActivity.class);
		ListView list = (ListView) find.findViewById(R.id.listview);
		ConvenientTab.waitRows(list, 3);
		// Distances under a kilometre show in metres, as with 536m here.
		assertEquals(Arrays.asList("市社会保险事业管理服务中心", "536m", "电话：", "0573-82200001", "地址：", "东城区中环南路1999号", "拨打电话", "到这去"),
				ConvenientTab.rows(list).get(0));
		// Larger distances show in kilometres with one decimal, and a row with no phone leaves out
		// the number text.
		assertEquals(Arrays.asList("西城区社保服务站", "5.1km", "电话：", "地址：", "西城区文昌路88号", "拨打电话", "到这去"),
				ConvenientTab.rows(list).get(2)); // no phone

		// The row view is built straight from the adapter, so its call button can be clicked
		// without the list laying it out.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.layout_call).performClick();
		Intent dial = shadowOf(find).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0573-82200001", dial.getDataString());

		find.findViewById(R.id.tv_search).requestFocus(); // the search row hands over to the title's search field
		EditText search = (EditText) find.findViewById(R.id.searchEt);
		search.setText("东城");
		// Sending the search IME action is what starts the query; setting the text alone does not.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ConvenientTab.waitRows(list, 1);
		assertEquals("东城区社保服务站", ConvenientTab.rows(list).get(0).get(0));

		search.setText("医保");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A search with no matching agency leaves zero data rows.
		ConvenientTab.waitRows(list, 0);
		// ConvenientTab.text throws an AssertionError when no view shows the text, so this call is
		// itself the check for the empty-list message.
		ConvenientTab.text(find.getWindow().getDecorView(), "未找到相关经办机构列表");
	}
}

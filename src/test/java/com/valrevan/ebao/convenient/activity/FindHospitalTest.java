package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.AutoListView;
import com.valrevan.ebao.view.ExpandTabView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindHospitalTest extends ServerTest {

	FindHospitalActivity find;
	AutoListView list;

	@Before
	public void openAtHere() {
		// Every test starts at HERE unless it clears the property, as noLocationYet does.
		System.setProperty("ebao.location", ConvenientTab.HERE);
	}

	/** Opens the screen (from the 便民 tab, or straight for the tests of its rules) and waits for its rows. */
	private void open(boolean fromTab, int rows) {
		// fromTab goes through the 便民 row. false builds the screen directly, with no intent.
		find = fromTab ? ConvenientTab.open(R.drawable.convenient_icon_hospital, FindHospitalActivity.class)
				: Robolectric.buildActivity(FindHospitalActivity.class).setup().get();
		list = (AutoListView) find.findViewById(R.id.listview);
		ConvenientTab.waitRows(list, rows);
	}

	private String firstNames() {
		StringBuilder names = new StringBuilder();
		for (List<String> row : ConvenientTab.rows(list)) {
			names.append(row.get(0)).append(' ');
		}
		// Gives the first text of each row joined by spaces, e.g. "市口腔医院 西城区人民医院".
		return names.toString().trim();
	}

	/** The 找医院 row opens the hospitals nearest first, with distance, level, grade and rating. */
	@Test
	public void listsHospitalsNearestFirst() {
		// An empty grade must hide only H04's grade label; the reuse check below relies on that.
		server.row("hospitals", "hosp_id", "H04").addProperty("grade", "");
		open(true, 6);
		List<List<String>> rows = ConvenientTab.rows(list);
		assertEquals(Arrays.asList("市第一人民医院", "300m", "三级", "甲等", "东城区中山路1号"), rows.get(0));
		assertEquals(Arrays.asList("市中医医院", "1.5km", "三级", "甲等", "东城区建国路18号"), rows.get(1));
		// not self-pay: no level; beyond 10 km
		assertEquals(Arrays.asList("西城区妇幼保健院", ">10.0km", "乙等", "西城区秀水路100号"), rows.get(5));
		// stars once more than five people evaluated: H01 has six evaluations averaging 4.3
		RatingBar stars = (RatingBar) list.getAdapter().getView(1, null, list).findViewById(R.id.ratingBar_honpital);
		assertEquals(View.VISIBLE, stars.getVisibility());
		// Rounded to the nearest half star: 4.3 is 0.2 from 4.5 and 0.3 from 4.0.
		assertEquals(4.5f, stars.getRating(), 0.01f); // half stars
		assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.ratingBar_honpital).getVisibility());
		// a row view that hid the level and stars (H06) or the grade (H04, given none), reused for H01, shows them again
		for (int hidden : new int[] { 6, 5 }) {
			// Passing a hidden row as convertView makes the adapter reuse it, as ListView does
			// while scrolling.
			View again = list.getAdapter().getView(1, list.getAdapter().getView(hidden, null, list), list);
			for (int id : new int[] { R.id.tv_hospital_level, R.id.tv_hospital_grade, R.id.ratingBar_honpital }) {
				assertEquals(View.VISIBLE, again.findViewById(id).getVisibility());
			}
		}
	}

	/** The search title's back button shows dark on the light bar and closes the screen. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backButtonShows() {
		open(true, 6);
		View back = find.findViewById(R.id.leftBtn);
		// NATIVE graphics make draw() paint real pixels, so the centre pixel can be compared with
		// the title colour.
		Bitmap shot = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
		back.draw(new Canvas(shot));
		assertEquals(find.getResources().getColor(R.color.module_title_black), shot.getPixel(back.getWidth() / 2, back.getHeight() / 2));
		back.performClick();
		assertTrue(find.isFinishing());
	}

	/** The district, then the level, type and service filters narrow the list. */
	@Test
	public void filtersNarrowTheList() {
		open(false, 6);
		ExpandTabView tabs = (ExpandTabView) find.findViewById(R.id.convenient_find_filter);
		ConvenientTab.text(tabs, "区县").performClick();
		View popup = shadowOf(find.getApplication()).getLatestPopupWindow().getContentView();
		ListView districts = (ListView) popup.findViewById(R.id.filter_listView);
		// A null view selects by position only.
		districts.performItemClick(null, 2, 2); // 全市, 东城区, 西城区
		waitFor(() -> "市口腔医院 西城区人民医院 西城区妇幼保健院".equals(firstNames()));
		assertEquals("西城区", ((android.widget.TextView) tabs.getChildAt(0)).getText().toString());

		ConvenientTab.text(tabs, "筛选").performClick();
		popup = shadowOf(find.getApplication()).getLatestPopupWindow().getContentView();
		List<GridView> groups = ConvenientTab.views(popup, GridView.class); // 机构等级, 机构类型, 服务类别
		groups.get(0).performItemClick(null, 2, 2); // 二级
		groups.get(1).performItemClick(null, 1, 1); // 综合医院
		groups.get(2).performItemClick(null, 1, 1); // 急诊
		ConvenientTab.text(popup, "完成").performClick();
		waitFor(() -> "西城区人民医院".equals(firstNames()));
	}

	/** The search box finds hospitals by name; a name nobody has shows 未找到相关医院列表. */
	@Test
	public void searchFindsByName() {
		open(false, 6);
		EditText search = (EditText) find.findViewById(R.id.searchEt);
		search.setText("口腔");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> "市口腔医院".equals(firstNames()));

		search.setText("眼科");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ConvenientTab.waitRows(list, 0);
		// With no rows the list itself is hidden, so the message is looked for among shown views
		// only.
		assertEquals(View.GONE, list.getVisibility());
		assertTrue(ConvenientTab.views(find.getWindow().getDecorView(), android.widget.TextView.class).stream()
				.anyMatch(v -> v.isShown() && "未找到相关医院列表".equals(v.getText().toString())));
	}

	/** Pages hold 40 hospitals; 加载更多 appends the next page. */
	@Test
	public void loadMoreAppendsTheNextPage() {
		JsonObject far = server.row("hospitals", "hosp_id", "H06");
		// 41 copies plus the 6 hospitals make 47. The first page stops at 40, and 加载更多 brings the
		// other 7.
		for (int i = 0; i < 41; i++) {
			JsonObject h = far.deepCopy();
			h.addProperty("hosp_id", "X" + i);
			// Each copy gets its own id and a latitude 0.001 lower than the one before: X0 30.5,
			// X1 30.499, X40 30.46.
			h.addProperty("latitude", String.valueOf(30.5 - i * 0.001));
			server.table("hospitals").add(h);
		}
		open(false, 40);
		// The footer is the last adapter position, after all the data rows.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals("加载更多", ((android.widget.TextView) footer).getText().toString());
		footer.performClick();
		ConvenientTab.waitRows(list, 47);
		assertEquals("市第一人民医院", ConvenientTab.rows(list).get(0).get(0));
	}

	/** Without a position the list still comes, in the server's order and without distances. */
	@Test
	public void noLocationYet() {
		// Clears the position set in openAtHere, so no distance can be computed.
		System.clearProperty("ebao.location");
		open(false, 6);
		assertEquals("获取当前位置失败！", ShadowToast.getTextOfLatestToast());
		// Without a position, every distance shows as 0m.
		assertEquals(Arrays.asList("市第一人民医院", "0m", "三级", "甲等", "东城区中山路1号"), ConvenientTab.rows(list).get(0));
		assertEquals("西城区妇幼保健院", ConvenientTab.rows(list).get(5).get(0));
	}
}

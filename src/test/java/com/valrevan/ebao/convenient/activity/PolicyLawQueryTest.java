/*
 * Tests the policy and law query screen started by the convenience tab's rows. The work-guide row
 * and the regulation row both start PolicyLawQueryActivity, told apart by the INTENT_FLAG extra.
 * The main test narrows the regulation list through the ExpandTabView's two popups, then follows a
 * row into SiDicHtmlActivity and fetches the URL it loaded. The other tests check that a failed
 * load-more puts its footer text back and that label chips take the dimension resource's size on
 * an xhdpi screen. titles and popup are shared by all three tests.
 */
package com.valrevan.ebao.convenient.activity;

import static com.valrevan.ebao.fragment.HomeNewsTest.withServerDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.view.ExpandTabView;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

import cn.valrevan.app.volley.RequestConfig;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PolicyLawQueryTest extends KnowledgeSteps {

	/**
	 * Positions 0 and count-1 are skipped as the header and footer rows; only the rows between are
	 * document items. With 40 documents the footer sits at 41.
	 */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<>();
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			titles.add(((DocSsListDTO.Doc) list.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	static View popup() {
		// The filters open in a PopupWindow outside the activity's view tree, so their views are
		// searched in the latest popup's content.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Policies: the list, narrowed by the insurance type and by a label of the second tab; a row opens its document. */
	@Test
	public void policiesNarrowByFiltersAndOpenTheirDocument() throws Exception {
		HomeActivity home = convenienceTab();
		Intent guide = tapRow(home, R.drawable.convenient_icon_guide);
		assertEquals(PolicyLawQueryActivity.INTENT_WORK_GUIDE, guide.getStringExtra(PolicyLawQueryActivity.INTENT_FLAG));
		PolicyLawQueryActivity guides = Robolectric.buildActivity(PolicyLawQueryActivity.class, guide).setup().get();
		ListView guideList = (ListView) guides.findViewById(R.id.policy_law_content_listview);
		// Two work-guide documents, fewer than the three regulations below, so the flag changes
		// what is listed.
		waitFor(() -> titles(guideList).size() == 2);
		assertEquals("社会保障卡申领办事指南", titles(guideList).get(0));

		Intent intent = tapRow(home, R.drawable.convenient_icon_regulation);
		PolicyLawQueryActivity policy = Robolectric.buildActivity(PolicyLawQueryActivity.class, intent).setup().get();
		assertEquals("政策法规查询", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
		ListView list = (ListView) policy.findViewById(R.id.policy_law_content_listview);
		waitFor(() -> titles(list).size() == 3);
		ExpandTabView tabs = (ExpandTabView) policy.findViewById(R.id.expandtab_view);
		// tab "全部": the insurance type 医疗保险
		tabs.getChildAt(0).performClick();
		// The popup's first filter list, item 2 counted as the adapter counts it; this narrows
		// three documents to two.
		tapItem(find(popup(), v -> v.getId() == R.id.filter_listView, 0), 2);
		waitFor(() -> titles(list).size() == 2);
		assertEquals("城镇职工基本医疗保险办法", titles(list).get(0));
		// tab "筛选": 就诊类型 法律法规, then 完成
		tabs.getChildAt(1).performClick();
		View filters = popup();
		// Item 1 of the popup's second GridView; the choice applies only once 完成 is tapped.
		tapItem(find(filters, v -> v instanceof GridView, 1), 1);
		// 完成 has no id used here, so it is found by its text.
		find(filters, v -> v instanceof TextView && "完成".equals(((TextView) v).getText().toString()), 0).performClick();
		waitFor(() -> titles(list).size() == 1);
		assertEquals("医疗保险定点医疗机构管理规定", titles(list).get(0));
		// the row opens its document page
		tapItem(list, 1);
		Intent page = shadowOf(policy).getNextStartedActivity();
		// D103 is the only document left after both filters.
		assertEquals("D103", page.getStringExtra("docSsId"));
		SiDicHtmlActivity html = Robolectric.buildActivity(SiDicHtmlActivity.class, page).setup().get();
		// The WebView shadow records the URL passed to it.
		String url = shadowOf((WebView) html.findViewById(R.id.si_dic_html_webview)).getLastLoadedUrl();
		assertEquals(RequestConfig.SI_DIC_HTML_URL + "?docSsId=D103", url);
		// Opens a real connection to the URL, so the test server has to answer it;
		// try-with-resources closes the stream.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>医疗保险定点医疗机构管理规定</h3>"));
		}
	}

	/** A load more that fails ends its footer, so the next page can be asked for again. */
	@Test
	public void failedLoadMoreEnds() throws Exception {
		// D101 plus D110 to D149 gives 43 documents, so the first page of 40 leaves more to load.
		fortyCopiesOf("D101");
		PolicyLawQueryActivity policy = Robolectric.buildActivity(PolicyLawQueryActivity.class, tapRow(convenienceTab(), R.drawable.convenient_icon_regulation)).setup().get();
		ListView list = (ListView) policy.findViewById(R.id.policy_law_content_listview);
		waitFor(() -> titles(list).size() == 40);
		// Position 41 is the footer, after the header and 40 rows.
		TextView footer = (TextView) list.getAdapter().getView(41, null, list);
		// The footer text before the click; the test passes once the text returns to it.
		String more = footer.getText().toString();
		withServerDown(() -> {
			footer.performClick();
			// Waiting inside withServerDown checks the footer ends while the load still fails.
			waitFor(() -> more.equals(footer.getText().toString()));
		});
	}

	/** A document's label chips take the text size that the resources give, on a dense screen too. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void labelChipsTakeTheirSize() {
		PolicyLawQueryActivity policy = Robolectric.buildActivity(PolicyLawQueryActivity.class, tapRow(convenienceTab(), R.drawable.convenient_icon_regulation)).setup().get();
		ListView list = (ListView) policy.findViewById(R.id.policy_law_content_listview);
		waitFor(() -> titles(list).size() == 3);
		ViewGroup chips = (ViewGroup) list.getAdapter().getView(1, null, list).findViewById(R.id.item_policy_lay_labels);
		// getDimension gives pixels for the xhdpi density, and the 0.5 tolerance covers rounding
		// of the text size.
		float size = policy.getResources().getDimension(R.dimen.pocliy_law_label_textsize);
		assertEquals(size, ((TextView) chips.getChildAt(0)).getTextSize(), 0.5f);
	}
}

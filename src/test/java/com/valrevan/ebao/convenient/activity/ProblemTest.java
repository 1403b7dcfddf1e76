/*
 * Tests the FAQ screen started by the convenience tab's problem row. The first test checks the
 * online list, a row's document intent and a title search. It then removes the network and opens a
 * second ProblemActivity, which must show the rows stored by the earlier load. The second test
 * adds forty copies of D301 and checks the page that a footer click appends. doc reads the
 * activity's adapter, whose positions do not count the ListView's header row as tapItem's
 * positions do.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProblemTest extends KnowledgeSteps {

	static DocSsListDTO.Doc doc(ProblemActivity problem, int position) {
		return (DocSsListDTO.Doc) problem.adapter.getItem(position);
	}

	/** The FAQ: the list, a title keyword, a row's document, and offline the rows kept in KNOWLEDGE with their labels. */
	@Test
	public void faqListSearchDocumentAndOffline() {
		Intent intent = tapRow(convenienceTab(), R.drawable.convenient_icon_problem);
		ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
		// Three FAQ documents on the server.
		waitFor(() -> problem.adapter.getCount() == 3);
		assertEquals("异地就医怎样报销？", doc(problem, 1).getTitle());
		// The position counts the header row, so this is the second document.
		tapItem((ListView) problem.findViewById(R.id.listview), 2);
		assertEquals("D302", shadowOf(problem).getNextStartedActivity().getStringExtra("docSsId"));
		// a keyword finds by title
		problem.findViewById(R.id.et_search).requestFocus();
		EditText search = (EditText) problem.findViewById(R.id.searchEt);
		search.setText("养老金");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Only the 养老金 document matches, D303.
		waitFor(() -> problem.adapter.getCount() == 1);
		assertEquals("D303", doc(problem, 0).getDocSsId());
		// offline: the rows kept in KNOWLEDGE, labels as the server gave them
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the next activity see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		ProblemActivity offline = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
		// Built with the same intent, it shows the three rows kept from the online load, not the
		// one-row search result.
		assertEquals(3, offline.adapter.getCount());
		assertEquals("社保卡丢失了怎么办？", doc(offline, 0).getTitle());
		// Labels are compared as an ordered list.
		assertEquals(Arrays.asList("医疗保险", "全市"), doc(offline, 1).getLabels());
	}

	/** Load more asks for the rows after the forty shown and adds them, none skipped. */
	@Test
	public void loadMoreSkipsNoRow() {
		// D301 plus D310 to D349 gives 43 documents.
		fortyCopiesOf("D301");
		ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, tapRow(convenienceTab(), R.drawable.convenient_icon_problem)).setup().get();
		waitFor(() -> problem.adapter.getCount() == 40);
		ListView list = (ListView) problem.findViewById(R.id.listview);
		// Position 41 is the footer, after the header and the 40 rows.
		list.getAdapter().getView(41, null, list).performClick();
		waitFor(() -> problem.adapter.getCount() > 40);
		// The 41st row being D347 and a total of 43 mean the next page starts right after the
		// first one and holds its last three rows.
		assertEquals("D347", doc(problem, 40).getDocSsId());
		assertEquals(43, problem.adapter.getCount());
	}
}

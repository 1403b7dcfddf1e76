package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MicatListTest extends KnowledgeSteps {

	static String name(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
	}

	/** The drug row opens the drug catalogue: its list, a search by name, the next page, and the stored rows offline with their next page. */
	@Test
	public void drugCatalogue() {
		// With the seeded type-1 rows this makes 45, so a first page of 40 leaves 5 for load more.
		for (int i = 1; i <= 40; i++) {
			JsonObject r = new JsonObject();
			r.addProperty("docId", "X" + i);
			r.addProperty("miCatTypeId", "1");
			r.addProperty("miItemName", "维生素C片" + i);
			server.table("micatItems").add(r);
		}
		HomeActivity home = convenienceTab();
		Intent intent = tapRow(home, R.drawable.convenient_icon_drugs);
		// The drug row passes type 1, the same miCatTypeId as the added rows.
		assertEquals(1, intent.getIntExtra(MicatListActivity.INTENT_FLAG, 0));
		MicatListActivity micat = Robolectric.buildActivity(MicatListActivity.class, intent).setup().get();
		ListView list = (ListView) micat.findViewById(R.id.listview);
		waitFor(() -> micat.adapter.getCount() == 40);
		assertEquals("阿莫西林胶囊", name(list, 1));
		// load more: the footer asks for the rows after the 40 shown
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitFor(() -> micat.adapter.getCount() == 45);
		assertEquals("维生素C片40", name(list, 45));
		// search by name in the title's search field
		micat.findViewById(R.id.et_search).requestFocus();
		EditText search = (EditText) micat.findViewById(R.id.searchEt);
		search.setText("胶囊");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A search replaces the rows, so only the two capsule drugs remain.
		waitFor(() -> micat.adapter.getCount() == 2);
		assertEquals("布洛芬缓释胶囊", name(list, 2));
		// offline: the catalogue is shown from the rows kept in MICAT_INFO
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the screen read its stored rows.
		shadowOf(cm).setActiveNetworkInfo(null);
		MicatListActivity offline = Robolectric.buildActivity(MicatListActivity.class, intent).setup().get();
		// Checked straight after setup without waiting, so the stored first page must be there at
		// once.
		assertEquals(40, offline.adapter.getCount());
		ListView stored = (ListView) offline.findViewById(R.id.listview);
		assertEquals("阿莫西林胶囊", name(stored, 1));
		// load more offline: the next stored rows, and the footer ends its load
		TextView footer = (TextView) stored.getAdapter().getView(stored.getAdapter().getCount() - 1, null, stored);
		footer.performClick();
		assertEquals(45, offline.adapter.getCount());
		// With no stored rows left, the footer shows that everything is loaded.
		assertEquals("已加载全部", footer.getText().toString());
	}
}

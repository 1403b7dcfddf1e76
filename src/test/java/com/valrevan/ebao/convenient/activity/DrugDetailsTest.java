/*
 * Checks the path from the drug catalogue row of the 便民 tab to one drug's detail screen. The
 * catalogue list is opened from the row's intent and filled from the server. Tapping its third
 * item must start the detail screen with that drug's id, and the detail screen then loads and
 * shows the drug's name, form and manufacturer.
 */
package com.valrevan.ebao.convenient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrugDetailsTest extends KnowledgeSteps {

	/** A drug catalogue row opens that drug's detail. */
	@Test
	public void drugRowShowsItsDetail() {
		// tapRow returns the intent the tapped row started instead of a built activity.
		Intent intent = tapRow(convenienceTab(), R.drawable.convenient_icon_drugs);
		MicatListActivity micat = Robolectric.buildActivity(MicatListActivity.class, intent).setup().get();
		// The catalogue adapter fills asynchronously, so the tap waits for at least one item.
		waitFor(() -> micat.adapter.getCount() > 0);
		tapItem((ListView) micat.findViewById(R.id.listview), 2);
		Intent next = shadowOf(micat).getNextStartedActivity();
		// The detail screen receives only the drug's id as an extra and looks the drug up itself.
		assertEquals("M102", next.getStringExtra(DrugDetailsActivity.DOC_ID));
		DrugDetailsActivity detail = Robolectric.buildActivity(DrugDetailsActivity.class, next).setup().get();
		TextView prodName = (TextView) detail.findViewById(R.id.tv_drug_prodName);
		// The detail fields are filled once its own request returns, so the test waits on the
		// product name before reading the other fields.
		waitFor(() -> prodName.getText().toString().equals("罗氏芬"));
		assertEquals("注射剂", ((TextView) detail.findViewById(R.id.tv_drug_Form)).getText().toString());
		assertEquals("上海罗氏制药", ((TextView) detail.findViewById(R.id.tv_drug_manufName)).getText().toString());
	}
}

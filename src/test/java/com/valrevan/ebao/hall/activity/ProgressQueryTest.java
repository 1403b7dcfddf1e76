package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressQueryTest extends HallScreen {

	private static void search(ProgressQueryActivity a, String number) {
		((EditText) a.findViewById(R.id.et_search)).setText(number);
		a.findViewById(R.id.btn_search).performClick();
	}

	private static int dateShown(ListView steps, int step) {
		return row(steps, step).findViewById(R.id.tv_date).getVisibility();
	}

	/** 15/5: the typed ID number is queried; the steps up to the application's current one show as done. */
	@Test
	public void stepsOfTheTypedNumber() {
		ProgressQueryActivity a = openHall(R.id.hall_gridview_total, 5, ProgressQueryActivity.class);
		ListView steps = (ListView) a.findViewById(R.id.listView);
		// The eight steps are there before any search, so the count needs no wait.
		assertEquals(8, count(steps));
		search(a, "110101198001010010");
		// After the query only step 3 shows its date. Its neighbours keep theirs INVISIBLE, not
		// GONE.
		waitFor(() -> dateShown(steps, 3) == View.VISIBLE);
		assertEquals(View.INVISIBLE, dateShown(steps, 2));
		assertEquals(View.INVISIBLE, dateShown(steps, 4));
	}

	/** The number is checked before it is sent; a well-formed number nobody applied with finds nothing. */
	@Test
	public void typedNumberIsChecked() {
		ProgressQueryActivity a = openHall(R.id.hall_gridview_total, 5, ProgressQueryActivity.class);
		// An empty number has its own toast and sends nothing.
		search(a, "");
		waitForToast("请输入证件号");
		// Refused with the format toast before any query is sent.
		search(a, "11010119800101001X");
		waitForToast("请输入正确的证件号");
		// Well formed, so it is sent. No application has it, so nothing is found.
		search(a, "110101200001010010");
		waitForToast("未找到符合条件的结果");
	}
}

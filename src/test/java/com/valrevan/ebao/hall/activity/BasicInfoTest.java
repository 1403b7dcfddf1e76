/*
 * Checks the screen opened from cell 0 of the total-hall grid. It logs in through HallScreen and
 * waits until the loaded name appears. Only then does it read each field straight from its
 * TextView. The second test logs in as another user whose data has no job records, and checks only
 * that the job block is gone.
 */
package com.valrevan.ebao.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest extends HallScreen {

	/**
	 * Reads a TextView's current text by id. A ClassCastException here means the id no longer
	 * names a TextView.
	 */
	private static String text(TotalBasicInfoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 15/0: the person, the card's contact data, the insurance states of the latest month, the job; the link to the card change. */
	@Test
	public void showsTheInsuredPerson() {
		TotalBasicInfoActivity a = openHall(R.id.hall_gridview_total, 0, TotalBasicInfoActivity.class);
		// Only the name is waited for. The fields below are read at once, so the same load that
		// sets the name must also fill them.
		waitFor(() -> text(a, R.id.basic_info_name).equals("张三"));
		assertEquals("110101198001010010", text(a, R.id.basic_info_si_num));
		assertEquals("SC10000001", text(a, R.id.basic_info_card_num));
		assertEquals("13900000009", text(a, R.id.bi_detatil_sip_mobie));
		assertEquals("1980-01-01", text(a, R.id.bi_detatil_birth_date));
		// The join state is one text holding a line per insurance type, so each type's state is
		// matched as a substring.
		assertTrue(text(a, R.id.si_info_join_state).contains("养老保险：正常"));
		assertTrue(text(a, R.id.si_info_join_state).contains("失业保险：中断"));
		assertEquals("12年6个月", text(a, R.id.si_info_total_siage));
		assertEquals("就业", text(a, R.id.bi_job_type));
		// The click only records the intent. It is read from the screen's shadow and never
		// launched, so only the target class is checked.
		a.findViewById(R.id.bi_detatil_si_info_change).performClick();
		assertEquals(TotalSICardInfoChangeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** A retired person without job records: the job block is hidden. */
	@Test
	public void noJobHidesTheJobBlock() {
		TotalBasicInfoActivity a = openHall("lisi", "qwe456", R.id.hall_gridview_total, 0, TotalBasicInfoActivity.class);
		waitFor(() -> text(a, R.id.basic_info_name).equals("李四"));
		assertEquals(View.GONE, a.findViewById(R.id.basic_info_content_ll3).getVisibility());
	}
}

/*
 * Checks that the go-there link on one agency row opens a map screen showing only that place. It
 * sets a fixed position through the system property, builds the agencies finder, waits for list
 * rows and clicks the link in row 2. It then follows the started intent into MapDetailActivity and
 * inspects the Baidu map's overlays, its centre and the marker's info window. Finally it clicks
 * the window's phone and route texts and reads the data of each intent they start.
 */
package com.valrevan.ebao.convenient.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.convenient.activity.FindAgenciesActivity;
import com.valrevan.ebao.standard.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDetailTest extends ServerTest {

	/** 到这去 on a list row shows that place alone on the map; its marker's window dials and routes. */
	@Test
	public void showsOnePlaceWithDialAndRoute() {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindAgenciesActivity find = Robolectric.buildActivity(FindAgenciesActivity.class).setup().get();
		ListView list = (ListView) find.findViewById(R.id.listview);
		ConvenientTab.waitRows(list, 3);
		// getView with a null convertView builds a new row view for position 2. Clicking its link
		// records a started intent on the finder, and the next line follows that intent.
		list.getAdapter().getView(2, null, list).findViewById(R.id.layout_goto).performClick(); // 东城区社保服务站
		MapDetailActivity map = ConvenientTab.follow(find, MapDetailActivity.class);

		BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		assertEquals(1, baidu.getOverlays().size());
		Marker marker = (Marker) baidu.getOverlays().get(0);
		assertEquals(30.76, marker.getPosition().latitude, 1e-4);
		// The map's centre and the marker have the same latitude, so the map is centred on the
		// single place.
		assertEquals(30.76, baidu.getMapStatus().target.latitude, 1e-4);
		baidu.clickMarker(marker);
		View window = baidu.getInfoWindow().getView();
		assertEquals(Arrays.asList("东城区社保服务站", "东城区解放路120号", "0573-82200002", "导航"), ScreenText.of(window));
		window.findViewById(R.id.tv_phone).performClick();
		assertEquals("tel:0573-82200002", shadowOf(map).getNextStartedActivity().getDataString());
		window.findViewById(R.id.tv_daozhe).performClick();
		// The geo URI gives the coordinates with four decimals, so 30.76 appears as 30.7600.
		assertEquals("geo:30.7600,120.7800", shadowOf(map).getNextStartedActivity().getDataString());
	}
}

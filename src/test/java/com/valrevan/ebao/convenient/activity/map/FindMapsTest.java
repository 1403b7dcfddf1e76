package com.valrevan.ebao.convenient.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.valrevan.app.badiu.location.BDLocationListenerManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.valrevan.ebao.ScreenText;
import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.convenient.ConvenientTab;
import com.valrevan.ebao.convenient.activity.FindAgenciesActivity;
import com.valrevan.ebao.convenient.activity.FindHospitalActivity;
import com.valrevan.ebao.convenient.activity.FindPharmacyActivity;
import com.valrevan.ebao.standard.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // in touch mode, as a device is
public class FindMapsTest extends ServerTest {

	/** Opens a finder and, once it shows its list, its map through the title's map button; waits for n markers. */
	private static <T extends Activity> T map(Class<? extends Activity> finder, Class<T> screen, int n) {
		Activity find = Robolectric.buildActivity(finder).setup().get();
		ListView list = (ListView) find.findViewById(R.id.listview);
		// The map button is pressed only once the list holds a real row, counting neither header
		// nor footer views.
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		find.findViewById(R.id.btn_right).performClick();
		T map = ConvenientTab.follow(find, screen);
		// With n of 0 no wait is made, since a count of zero would hold at once and prove nothing;
		// the caller checks the empty map itself.
		if (n > 0) {
			waitFor(() -> baiduMap(map).getOverlays().size() == n);
		}
		return map;
	}

	private static BaiduMap baiduMap(Activity map) {
		return ((MapView) map.findViewById(R.id.bmapView)).getMap();
	}

	/** Taps the marker at the index and returns the texts of its window. */
	private static View tap(Activity map, int index) {
		BaiduMap baidu = baiduMap(map);
		// Markers are taken by their index in the map's overlay list, so callers pick a place by
		// that order.
		baidu.clickMarker((Marker) baidu.getOverlays().get(index));
		return baidu.getInfoWindow().getView();
	}

	/** The hospitals within 5 km of the user; after a drag, those around the map's centre; a marker's window dials and routes. */
	@Test
	public void hospitalMap() {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindHospitalMapActivity map = map(FindHospitalActivity.class, FindHospitalMapActivity.class, 5);
		// The map opens centred on the position set through the property, at latitude 30.75.
		assertEquals(30.75, baiduMap(map).getMapStatus().target.latitude, 1e-6);
		assertEquals(30.7527, ((Marker) baiduMap(map).getOverlays().get(0)).getPosition().latitude, 1e-4);

		// Moving the centre reloads the places around the new point; only one hospital lies in
		// range there, so the wait is for exactly 1.
		baiduMap(map).moveTo(new LatLng(30.642, 120.75));
		waitFor(() -> baiduMap(map).getOverlays().size() == 1);
		View window = tap(map, 0);
		assertEquals(Arrays.asList("西城区妇幼保健院", "西城区秀水路100号", "0573-82080006", "导航"), ScreenText.of(window));
		window.findViewById(R.id.tv_phone).performClick();
		assertEquals("tel:0573-82080006", shadowOf(map).getNextStartedActivity().getDataString());
		window.findViewById(R.id.tv_daozhe).performClick();
		Intent route = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		// The route carries the place's position with four decimals: 30.642 gives "30.6420",
		// 120.75 gives "120.7500".
		assertEquals("geo:30.6420,120.7500", route.getDataString());
	}

	/** The pharmacies within 5 km; one without a phone says so. */
	@Test
	public void drugStoreMap() {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindDrugStoreMapActivity map = map(FindPharmacyActivity.class, FindDrugStoreMapActivity.class, 3);
		assertEquals(Arrays.asList("康健大药房", "东城区禾兴路8号", "暂无号码", "导航"), ScreenText.of(tap(map, 2)));
	}

	/** The agencies within 5 km, then around the map's new centre. */
	@Test
	public void orgMap() {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		FindOrgMapActivity map = map(FindAgenciesActivity.class, FindOrgMapActivity.class, 2);
		assertEquals("市社会保险事业管理服务中心", ScreenText.of(tap(map, 0)).get(0));
		baiduMap(map).moveTo(new LatLng(30.72, 120.71));
		waitFor(() -> baiduMap(map).getOverlays().size() == 1);
		assertEquals(Arrays.asList("西城区社保服务站", "西城区文昌路88号", "暂无号码", "导航"), ScreenText.of(tap(map, 0)));
	}

	/** Without a position the map shows no places and 我的位置 says it is still locating. */
	@Test
	public void noLocationYet() {
		// System properties are shared by the whole JVM, so the position set by another test is
		// cleared here to leave the screens without one.
		System.clearProperty("ebao.location");
		FindHospitalMapActivity map = map(FindHospitalActivity.class, FindHospitalMapActivity.class, 0);
		map.findViewById(R.id.rl_location).performClick();
		assertEquals("正在定位", ShadowToast.getTextOfLatestToast());
		assertTrue(baiduMap(map).getOverlays().isEmpty());
	}

	/** Each finder and map listens for the position while open; closed, none is left on the shared list. */
	@Test
	public void closedScreensLeaveTheLocationListeners() throws Exception {
		System.setProperty("ebao.location", ConvenientTab.HERE);
		int closed = 0;
		for (Class<? extends Activity> finder : Arrays.asList(FindHospitalActivity.class, FindPharmacyActivity.class, FindAgenciesActivity.class)) {
			List<ActivityController<? extends Activity>> screens = new ArrayList<>();
			screens.add(Robolectric.buildActivity(finder).setup());
			Activity find = screens.get(0).get();
			ListView list = (ListView) find.findViewById(R.id.listview);
			waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
			find.findViewById(R.id.btn_right).performClick();
			// Where a row has 到这去, clicking it starts one more screen, so the pharmacy and agency
			// finders open three screens and the hospital finder two.
			View go = list.getAdapter().getView(1, null, list).findViewById(R.id.layout_goto); // 到这去: not on hospital rows
			if (go != null) {
				go.performClick();
			}
			// Every started intent is drained and built, so each screen opened from the finder
			// also registers its listener.
			for (Intent next = shadowOf(find).getNextStartedActivity(); next != null; next = shadowOf(find).getNextStartedActivity()) {
				screens.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
			}
			// Screens are destroyed newest first, and each one destroyed is counted.
			for (int i = screens.size() - 1; i >= 0; i--, closed++) {
				screens.get(i).destroy();
			}
		}
		// Two hospital screens (finder and map) plus three each for pharmacies and agencies
		// (finder, map and detail).
		assertEquals(2 + 3 + 3, closed);
		// The private list is read by reflection; it must be empty once every screen has been
		// destroyed.
		Field listeners = BDLocationListenerManager.class.getDeclaredField("mLocationListeners");
		listeners.setAccessible(true);
		assertEquals(Collections.emptyList(), listeners.get(BDLocationListenerManager.getInstance()));
	}
}

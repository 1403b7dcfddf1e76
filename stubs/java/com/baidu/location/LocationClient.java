package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (no registry serves it): reaches no device and no service.
 * Each start() reports, on the main thread after the caller returns, the position that the system
 * property "ebao.location" gives as "lat,lng" (with the optional address of "ebao.location.addr");
 * without that property, or with one that does not parse, there is no position yet and the
 * listeners get null.
 */
public class LocationClient {

	public static final String PROPERTY_LOCATION = "ebao.location";
	public static final String PROPERTY_ADDRESS = "ebao.location.addr";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation location = currentLocation();
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation currentLocation() {
		String value = System.getProperty(PROPERTY_LOCATION);
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",");
		if (parts.length != 2) {
			return null;
		}
		BDLocation location = new BDLocation();
		try {
			location.setLatitude(Double.parseDouble(parts[0].trim()));
			location.setLongitude(Double.parseDouble(parts[1].trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		location.setRadius(30f);
		location.setAddrStr(System.getProperty(PROPERTY_ADDRESS));
		return location;
	}
}

package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): makes icons from drawable resource ids.
 */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}

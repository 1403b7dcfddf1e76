package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): a marker icon, kept as the drawable
 * resource id it was made from.
 */
public class BitmapDescriptor {

	private final int resourceId;
	private boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	/**
	 * Here this only sets a flag; the SDK's recycle also frees the icon's bitmap.
	 */
	public void recycle() {
		recycled = true;
	}

	public boolean isRecycled() {
		return recycled;
	}
}

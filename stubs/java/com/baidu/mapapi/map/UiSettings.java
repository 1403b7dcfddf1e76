package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): the map's gesture and control settings.
 */
public class UiSettings {

	private boolean compassEnabled = true;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}

package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (no registry serves it): receives the positions a
 * LocationClient reports (null when there is no position).
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}

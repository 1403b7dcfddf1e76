package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK (no registry serves it): hears the result of an update check
 * (status 0: an update, 1: none).
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

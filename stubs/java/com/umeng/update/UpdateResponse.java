package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK (no registry serves it): what an update check found. Tests
 * fill one and hand it to UmengUpdateAgent.setTestResponse.
 */
public class UpdateResponse {

	public boolean hasUpdate;
	public String version;
	public String updateLog;

	public UpdateResponse() {
	}

	public UpdateResponse(boolean hasUpdate, String version, String updateLog) {
		this.hasUpdate = hasUpdate;
		this.version = version;
		this.updateLog = updateLog;
	}
}

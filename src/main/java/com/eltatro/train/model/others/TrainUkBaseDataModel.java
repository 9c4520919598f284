/*
 * Adds device ID, user ID and app version strings on top of TrainUkBaseModel, each behind an
 * ASMUtils handler check using slots 1 to 6. When a handler is found, it does the read or write
 * and the field stays untouched.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainUkBaseDataModel extends TrainUkBaseModel {
	/**
	 * These three strings get no format checks here; any value, including null or empty, is stored
	 * as given.
	 */
	private String DeviceID;
	private String UserID;
	private String AppVersion;

	public String getDeviceID() {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 1) != null)
			return (String) ASMUtils.getInterface(
					"c1c098297faa9034b9e6261cdd667576", 1).accessFunc(1,
					new Object[] {}, this);
		return DeviceID;
	}

	public void setDeviceID(String DeviceID) {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 2) != null) {
			ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 2)
					.accessFunc(2, new Object[] { DeviceID }, this);
			return;
		}
		this.DeviceID = DeviceID;
	}

	public String getUserID() {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 3) != null)
			return (String) ASMUtils.getInterface(
					"c1c098297faa9034b9e6261cdd667576", 3).accessFunc(3,
					new Object[] {}, this);
		return UserID;
	}

	public void setUserID(String UserID) {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 4) != null) {
			ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 4)
					.accessFunc(4, new Object[] { UserID }, this);
			return;
		}
		this.UserID = UserID;
	}

	public String getAppVersion() {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 5) != null)
			return (String) ASMUtils.getInterface(
					"c1c098297faa9034b9e6261cdd667576", 5).accessFunc(5,
					new Object[] {}, this);
		return AppVersion;
	}

	/**
	 * The parameter is appVersion with a lower-case a, so the assignment reaches the AppVersion
	 * field without needing this.
	 */
	public void setAppVersion(String appVersion) {
		if (ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 6) != null) {
			ASMUtils.getInterface("c1c098297faa9034b9e6261cdd667576", 6)
					.accessFunc(6, new Object[] { appVersion }, this);
			return;
		}
		AppVersion = appVersion;
	}

}

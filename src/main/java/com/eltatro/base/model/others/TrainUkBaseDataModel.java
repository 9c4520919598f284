/*
 * Holds an app version, a device ID and a user ID as strings, on top of the fields inherited from
 * the UK base model. Each setter stores its argument as given with no checks, so any of the three
 * may be null or empty.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainUkBaseDataModel extends TrainUkBaseModel {
    /**
     * Static hook slot for the Robust hot-patch library; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String AppVersion;
    private String DeviceID;
    private String UserID;

    public String getAppVersion() {
        return this.AppVersion;
    }

    public String getDeviceID() {
        return this.DeviceID;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public void setDeviceID(String deviceID) {
        this.DeviceID = deviceID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }
}

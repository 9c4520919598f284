/*
 * Holds eight string values as a plain Java bean, with one getter and one setter per field and no
 * checks; TPAddDeeplinkDeviceRequestModel carries it as its Data payload. Because the class is
 * Serializable, its instance fields form its Java serialized state, and renaming or retyping one
 * breaks reading data serialized before the change.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPAddDeeplinkDeviceDataModel implements Serializable {
    /**
     * Static, so it is shared by every instance and left out of serialized state; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String aid;
    private String clientId;
    private String deviceid;
    private String gbraid;
    private String gclid;
    private String sid;
    /**
     * The wake-up time is kept as a String, so no format or time zone is parsed, checked or
     * converted here.
     */
    private String wakeUpTime;
    private String wbraid;

    public String getAid() {
        return this.aid;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public String getGbraid() {
        return this.gbraid;
    }

    public String getGclid() {
        return this.gclid;
    }

    public String getSid() {
        return this.sid;
    }

    public String getWakeUpTime() {
        return this.wakeUpTime;
    }

    public String getWbraid() {
        return this.wbraid;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation.
     */
    public void setAid(String str) {
        this.aid = str;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setDeviceid(String str) {
        this.deviceid = str;
    }

    public void setGbraid(String str) {
        this.gbraid = str;
    }

    public void setGclid(String str) {
        this.gclid = str;
    }

    public void setSid(String str) {
        this.sid = str;
    }

    public void setWakeUpTime(String str) {
        this.wakeUpTime = str;
    }

    public void setWbraid(String str) {
        this.wbraid = str;
    }

}

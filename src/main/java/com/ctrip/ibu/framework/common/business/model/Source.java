/*
 * Lists request sources, each holding the same string as its @SerializedName, so value() and the
 * JSON form agree. ONLINE and UNION use mixed case: value() gives "Online" while name() gives
 * "ONLINE".
 */
package com.ctrip.ibu.framework.common.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public enum Source implements Serializable {

    @SerializedName("ANDROID")
    @Expose
    ANDROID("ANDROID"),

    @SerializedName("IOS")
    @Expose
    IOS("IOS"),

    @SerializedName("WAP")
    @Expose
    WAP("WAP"),

    @SerializedName("Online")
    @Expose
    ONLINE("Online"),

    @SerializedName("Union")
    @Expose
    UNION("Union");

    public static ChangeQuickRedirect changeQuickRedirect;
    private final String value;

    Source(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}

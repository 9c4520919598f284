/*
 * Lists the acknowledgement codes a response status can carry, each serialized by Gson as the text
 * in its @SerializedName, which matches the constructor value.
 */
package com.ctrip.ibu.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public enum AckCodeType implements Serializable {

    @Expose
    @SerializedName("Success")
    Success("Success"),
    @Expose
    @SerializedName("Failure")
    Failure("Failure"),
    @Expose
    @SerializedName("Warning")
    Warning("Warning"),
    @Expose
    @SerializedName("PartialFailure")
    PartialFailure("PartialFailure");
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String value;

    AckCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose value equals v exactly: "PartialFailure" gives PartialFailure,
     * but "partialfailure" or null throws IllegalArgumentException; a Robust patch, when active,
     * returns its own result first.
     */
    public static AckCodeType fromValue(String v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 17190,
                new Class[]{String.class});
        if (result.isSupported) {
            return (AckCodeType) result.result;
        }
        for (AckCodeType c : AckCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Holds the response status block: an acknowledgement code under "Ack" and a timestamp object
 * under "Timestamp", either of which stays null when the JSON lacks it.
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ResponseStatusType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("Timestamp")
    @Nullable
    public ResponseStatusTimestamp timestamp;

    @Expose
    @SerializedName("Ack")
    @Nullable
    public AckCodeType ack;

    @Nullable
    public AckCodeType getAck() {
        return ack;
    }

    public ResponseStatusTimestamp getTimestamp() {
        return timestamp;
    }

    public void setAck(@Nullable AckCodeType ack) {
        this.ack = ack;
    }

    public void setTimestamp(ResponseStatusTimestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17194, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ResponseStatusType{" +
                "ack=" + ack +
                ", timestamp=" + timestamp +
                '}';
    }
}

/*
 * Pairs a decoded response payload with a string naming where it came from, such as the
 * IbuResponseFrom values "cache", "prereq" or "network"; the constructor and setter accept any
 * string.
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.util.NullChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private String mIbuResponseFrom;

    @NonNull
    private T mPayload;

    public IbuResponse(@NonNull String ibuResponseFrom, @NonNull T payload) {
        mIbuResponseFrom = ibuResponseFrom;
        mPayload = payload;
    }

    /**
     * Copies both references from another response, so the two instances share one payload object;
     * replacing a field later with a setter affects only the instance it is called on.
     */
    public IbuResponse(@NonNull IbuResponse<T> response) {
        NullChecker.checkNotNull(response);

        mIbuResponseFrom = response.getIbuResponseFrom();
        mPayload = response.getPayload();
    }

    @NonNull
    public String getIbuResponseFrom() {
        return mIbuResponseFrom;
    }

    @NonNull
    public T getPayload() {
        return mPayload;
    }

    public void setIbuResponseFrom(@NonNull String ibuResponseFrom) {
        mIbuResponseFrom = ibuResponseFrom;
    }

    public void setPayload(@NonNull T payload) {
        mPayload = payload;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17191, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "IbuResponse{" +
                "mIbuResponseFrom='" + mIbuResponseFrom + '\'' +
                ", mPayload=" + mPayload +
                '}';
    }
}

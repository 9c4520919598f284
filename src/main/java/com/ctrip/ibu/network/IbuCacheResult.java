/*
 * Holds a cached response: the payload, its cache status and the time it was last updated. There
 * are no setters, so the fields keep their constructor values. The nested CacheStatus int
 * definition limits status values for lint checks on the constructor argument and getStatus.
 */
package com.ctrip.ibu.network;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IbuCacheResult<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int status;
    /**
     * Stored exactly as the caller passes it; nothing here checks or converts it.
     */
    private long updateTimeMillis;
    private T responsePayload;

    public IbuCacheResult(@CacheStatus int status, T responsePayload, long updateTimeMillis) {
        this.status = status;
        this.responsePayload = responsePayload;
        this.updateTimeMillis = updateTimeMillis;
    }

    public T getResponsePayload() {
        return responsePayload;
    }

    @CacheStatus
    public int getStatus() {
        return status;
    }

    public long getUpdateTimeMillis() {
        return updateTimeMillis;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16922, new Class[0]);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Status prints as its int code, so a usable entry shows as IbuCacheResult{status=3,
        // updateTimeMillis=..., responsePayload=...}. The payload uses its own toString, and null
        // prints as null.
        final StringBuilder builder = new StringBuilder();
        builder.append("IbuCacheResult").append("{");
        builder.append("status=").append(status);
        builder.append(", updateTimeMillis=").append(updateTimeMillis);
        builder.append(", responsePayload=").append(responsePayload);
        builder.append('}');
        return builder.toString();
    }

    /**
     * SOURCE retention keeps this annotation only for compile-time checks. At run time status is a
     * plain int, and any value the caller passes is stored.
     */
    @IntDef({CacheStatus.NONE, CacheStatus.EXPIRED, CacheStatus.INVALID, CacheStatus.USABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStatus {
        int NONE = 0;
        int EXPIRED = 1;
        int INVALID = 2;
        int USABLE = 3;
    }
}

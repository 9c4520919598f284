/*
 * Per-request settings and diagnostics passed into a server call: timeout, retry count and
 * protocol name, plus two string-keyed maps. The transports read the timeout and write connection
 * and trace details into the current-call map. addExtraInfo fills a separate map that toString
 * includes. Both maps are ArrayMaps created in the constructor and returned directly by the
 * getters, so callers see and can change the live maps. ArrayMap is not synchronized.
 */
package com.ctrip.ibu.network.servercall;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class ServerCallParams {
    private static final String SENDER_EXTRA_INFOS = "SENDER_EXTRA_INFOS";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the transports during a call, e.g. identifier, protocolName and gatewayTime. It
     * is not included in toString.
     */
    private Map<String, Object> currentServerCallExtraInfos;
    private Map<String, Object> extraInfos;
    private String mIbuRequestProtocol;
    private int mRetryCount;
    /**
     * Used as the connect, read and write timeout for HTTP, and passed to the tcp send as its
     * timeout.
     */
    private long mTimeoutMillis;

    public ServerCallParams(long j, int i, String str) {
        this.mTimeoutMillis = j;
        this.mRetryCount = i;
        this.mIbuRequestProtocol = str;
        this.extraInfos = new ArrayMap();
        this.currentServerCallExtraInfos = new ArrayMap();
    }

    /**
     * A null key is dropped silently. A null value is stored, and a repeated key replaces the
     * earlier value.
     */
    public void addCurrentServerCallExtraInfos(String str, Object obj) {
        if (PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 17216, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        if (str == null) {
            return;
        }
        this.currentServerCallExtraInfos.put(str, obj);
    }

    /**
     * Follows the same null-key and replace rules as addCurrentServerCallExtraInfos, but writes to
     * the separate extra-info map.
     */
    public void addExtraInfo(String str, Object obj) {
        if (PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 17215, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        if (str == null) {
            return;
        }
        this.extraInfos.put(str, obj);
    }

    public Map<String, Object> getCurrentServerCallExtraInfos() {
        return this.currentServerCallExtraInfos;
    }

    @NonNull
    public Map<String, Object> getExtraInfos() {
        return this.extraInfos;
    }

    public String getIbuRequestProtocol() {
        return this.mIbuRequestProtocol;
    }

    public int getRetryCount() {
        return this.mRetryCount;
    }

    public long getTimeoutMillis() {
        return this.mTimeoutMillis;
    }

    public void setIbuRequestProtocol(String str) {
        this.mIbuRequestProtocol = str;
    }

    public void setRetryCount(int i) {
        this.mRetryCount = i;
    }

    public void setTimeoutMillis(long j) {
        this.mTimeoutMillis = j;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17217, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder("ServerCallParams{mTimeoutMillis=");
        sb.append(this.mTimeoutMillis);
        sb.append(", mRetryCount=");
        sb.append(this.mRetryCount);
        sb.append(", mIbuRequestProtocol='");
        sb.append(this.mIbuRequestProtocol);
        sb.append('\'');
        sb.append(", extraInfos=");
        sb.append(this.extraInfos);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds one usage record for a string identified by appId, locale and key, with timestamps for
 * last use and last send. Equality and hashing use only those three strings. The three-string
 * constructor derives the id from that same hash, so equal triples get equal ids. The other
 * constructors and the setters store values as given.
 */
package com.ctrip.ibu.localization.shark.dao.usage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SharkUsage {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * from appId, locale, key
     */
    private Long id;
    private String appId;
    private String locale;
    private String key;
    /**
     * Marked deprecated, yet the three-string constructor still sets it to false.
     */
    @Deprecated
    private Boolean isRecentlySended;
    /**
     * Starts at 0 in the three-string constructor, as does lastSendTimeStamp.
     */
    private long lastUsedTimeStamp;
    private long lastSendTimeStamp;

    public SharkUsage() {
    }

    public SharkUsage(Long id) {
        this.id = id;
    }

    /**
     * The id comes from hashCode(), widened from int to long, so it stays within the int range and
     * can be negative. appId, locale and key must be non-null because hashCode dereferences all
     * three.
     */
    public SharkUsage(String appId, String locale, String key) {
        AppMethodBeat.i(13759);
        this.appId = appId;
        this.locale = locale;
        this.key = key;
        this.id = (long) hashCode();
        this.isRecentlySended = false;
        this.lastUsedTimeStamp = 0L;
        this.lastSendTimeStamp = 0L;
        AppMethodBeat.o(13759);
    }

    public SharkUsage(Long id, String appId, String locale, String key, Boolean isRecentlySended, long lastUsedTimeStamp, long lastSendTimeStamp) {
        this.id = id;
        this.appId = appId;
        this.locale = locale;
        this.key = key;
        this.isRecentlySended = isRecentlySended;
        this.lastUsedTimeStamp = lastUsedTimeStamp;
        this.lastSendTimeStamp = lastSendTimeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Boolean getIsRecentlySended() {
        return isRecentlySended;
    }

    public void setIsRecentlySended(Boolean isRecentlySended) {
        this.isRecentlySended = isRecentlySended;
    }

    public long getLastUsedTimeStamp() {
        return lastUsedTimeStamp;
    }

    public void setLastUsedTimeStamp(long lastUsedTimeStamp) {
        this.lastUsedTimeStamp = lastUsedTimeStamp;
    }

    public long getLastSendTimeStamp() {
        return lastSendTimeStamp;
    }

    public void setLastSendTimeStamp(long lastSendTimeStamp) {
        this.lastSendTimeStamp = lastSendTimeStamp;
    }

    /**
     * Compares only appId, locale and key and ignores the id and timestamps. The classes must
     * match exactly, so a subclass instance never equals a SharkUsage. This object's three fields
     * must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(13760);
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16225, new Class[]{Object.class});
        if (result.isSupported) {
            b = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(13760);
            return b;
        }

        if (o == this) {
            AppMethodBeat.o(13760);
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(13760);
            return false;
        }

        SharkUsage usage = (SharkUsage) o;
        b = appId.equals(usage.getAppId()) &&
                locale.equals(usage.getLocale()) &&
                key.equals(usage.getKey());
        AppMethodBeat.o(13760);
        return b;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(13761);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16226, new Class[0]);
        if (result.isSupported) {
            int i = ((Integer) result.result).intValue();
            AppMethodBeat.o(13761);
            return i;
        }
        // XOR does not depend on order. With appId "a", locale "x" and key "b", swapping appId and
        // key gives the same value, and equal strings in two fields cancel each other. equals
        // still tells such records apart.
        int in = appId.hashCode() ^ locale.hashCode() ^ key.hashCode();
        AppMethodBeat.o(13761);
        return in;
    }

}

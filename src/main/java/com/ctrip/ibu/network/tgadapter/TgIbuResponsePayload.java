/*
 * Response payload that keeps extra response data in an insertion-ordered map. setResponseInfo
 * merges entries into that map instead of replacing it, and the getter returns the live map itself
 * rather than a copy.
 */
package com.ctrip.ibu.network.tgadapter;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TgIbuResponsePayload extends IbuResponsePayload {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NotNull
    public final Map<String, Object> getResponseInfo() {
        return responseInfo;
    }

    public final void setResponseInfo(@Nullable Map<String, ? extends Object> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 18159, new Class[]{Map.class}).isSupported) {
            return;
        }
        // A null argument merges an empty map, leaving existing entries unchanged; for a key
        // already present, the new value overwrites the old one.
        this.responseInfo.putAll(map == null ? MapsKt.emptyMap() : map);
    }

    /**
     * The map is created with the object and never reassigned, so repeated setResponseInfo calls
     * keep adding to the same map.
     */
    @NotNull
    private final Map<String, Object> responseInfo = new LinkedHashMap<>();
}

/*
 * String-to-string map of extra page-view fields, passed along with a PVPair to
 * TraceUtil.startPageView.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * extras for PV, can be null
 */
public class PVExtras extends HashMap<String, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PVExtras putObjectMap(Map<String, Object> objects) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 14195, new Class[]{Map.class});
        if (result.isSupported) {
            return (PVExtras) result.result;
        }
        // Each value goes through String.valueOf, so null becomes "null" and 5 becomes "5".
        // Existing keys are overwritten, and a null or empty map leaves this unchanged.
        if (objects != null && !objects.isEmpty()) {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return this;
        }
        return this;
    }
}

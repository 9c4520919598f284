/*
 * Forwards network trace events, each with an info map, to a Tracer set by init, synchronously on
 * the caller's thread. Calls made before init, or after init(null), are dropped.
 */
package com.ctrip.ibu.network;

import com.ctrip.ibu.utility.Initializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class Trace4Network {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Tracer sTracer;

    @Initializer
    public static void init(Tracer t) {
        sTracer = t;
    }

    public static void trace(String event, Map<String, Object> info) {
        if (PatchProxy.proxy(new Object[]{event, info}, null, changeQuickRedirect, true, 16980, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // Copying the field into a local makes the null check and the call use the same tracer,
        // even if init replaces it in between.
        Tracer tracer = sTracer;
        if (tracer != null) {
            tracer.trace(event, info);
        }
    }

    public interface Tracer {
        void trace(String event, Map<String, Object> info);
    }
}

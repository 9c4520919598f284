/*
 * Merges deep-link attribution results into the captured map, stores that map as JSON under
 * "deeplinkAttribution" while the context is still reachable, then passes it on; on failure it
 * stores the unmerged map and forwards the message through onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements aa.a {
    private Map attributionData;
    private WeakReference contextRef;

    AppsFlyerLibCore$9(final Map attributionData, final WeakReference contextRef) {
        this.attributionData = attributionData;
        this.contextRef = contextRef;
    }

    @Override
    public final void ɩ(final Map<String, String> map) {
        // Incoming values overwrite existing entries with the same key.
        for (final String key : map.keySet()) {
            this.attributionData.put(key, map.get(key));
        }
        this.saveDeepLinkAttribution(this.attributionData);
        AppsFlyerLibCore.access$4200(this.attributionData);
    }

    @Override
    public final void ı(final String s) {
        // When AppsFlyerLibCore.г is null, nothing is saved or logged.
        if (AppsFlyerLibCore.г != null) {
            this.saveDeepLinkAttribution(this.attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + String.valueOf(s));
            AppsFlyerLibCore.г.onAttributionFailure(s);
        }
    }

    private void saveDeepLinkAttribution(final Map<String, String> map) {
        // The context is held weakly, so once collected the save is skipped silently.
        if (this.contextRef.get() != null) {
            AppsFlyerLibCore.access$4700((Context)this.contextRef.get(), "deeplinkAttribution", new JSONObject((Map)map).toString());
        }
    }
}

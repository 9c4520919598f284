/*
 * Forwards an activity's page-load event to PageLoadMonitor, ignoring null activities and
 * swallowing any exception the monitor throws.
 */
package com.ctrip.ibu.performance.pageload;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pagemonitor.PageLoadMonitor;

import io.reactivex.annotations.Nullable;

public class IbuPageLoadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Synchronized on the class, so concurrent calls reach the monitor one at a time.
     */
    public static synchronized void onPageLoad(@Nullable Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 17353, new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            PageLoadMonitor.onPageLoad(activity);
        } catch (Exception e) {
        }
    }
}

/*
 * Starts visibility tracking at app startup and reports usage. init sets up the shared observable
 * and registers an observer that traces every change and, on going to background, how long the app
 * was visible. It also adds its own lifecycle callbacks with a separate started-activity counter:
 * the 0→1 transition stamps a session start, and the 1→0 transition records the session through
 * CallbackAdapter. The same callbacks clear canUseCacheForStartup once any activity pauses or a
 * non-home activity is created. The counters start at zero, so init has to run before the first
 * activity starts for them to stay balanced.
 */
package com.ctrip.ibu.utility.appvisibility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;

import ctrip.business.CallbackAdapter;

import java.util.HashMap;
import java.util.Map;

public class AppVisibilityInitializer {
    /**
     * Within this class it only ever changes from true to false.
     */
    public static boolean canUseCacheForStartup = true;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept apart from the observable's own counter, with the same rules: +1 on start, −1 on stop.
     */
    private static int activityCounts = 0;
    /**
     * Session start time: first set here by init, then overwritten each time the started count
     * goes from 0 to 1.
     */
    private static long sAppInitTime = 0;
    /**
     * Stays 0 until the first visible event, which is how a hidden event before any visible one
     * skips the usage trace.
     */
    private static long sAppStartVisibleTimeMillis = 0;

    public static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 18376, new Class[]{Application.class}).isSupported) {
            return;
        }
        sAppInitTime = System.currentTimeMillis();
        AppVisibilityChangeObserable.get().init(application);
        AppVisibilityChangeObserable.get().register(new AppVisibilityChangeObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAppVisibilityChange(boolean visible) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18377, new Class[]{Boolean.TYPE}).isSupported) {
                    return;
                }
                if (visible) {
                    AppVisibilityInitializer.sAppStartVisibleTimeMillis = System.currentTimeMillis();
                } else if (AppVisibilityInitializer.sAppStartVisibleTimeMillis > 0) {
                    long currentTimeMillis = System.currentTimeMillis() - AppVisibilityInitializer.sAppStartVisibleTimeMillis;
                    Map<String, Object> arrayMap = new ArrayMap<>();
                    arrayMap.put("start.time app", Long.valueOf(AppVisibilityInitializer.sAppStartVisibleTimeMillis));
                    arrayMap.put("duration.time", Long.valueOf(currentTimeMillis));
                    UbtUtil.trace("app.usage.time", arrayMap);
                }
                // Sent for every change in both directions, with 1 for visible and 0 for hidden.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("visibility", Integer.valueOf(visible ? 1 : 0));
                UbtUtil.trace("ibu.app.visibility.change", hashMap);
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 18378, new Class[]{Activity.class, Bundle.class}).isSupported) {
                    return;
                }
                // Matches by substring of the fully qualified class name, so any created activity
                // whose name lacks "IBUHomeActivity" clears the flag.
                if (!activity.getClass().getName().contains("IBUHomeActivity")) {
                    AppVisibilityInitializer.canUseCacheForStartup = false;
                }
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
                // Any pause clears the flag, including a pause of the home activity; this callback
                // has no proxy check.
                AppVisibilityInitializer.canUseCacheForStartup = false;
            }

            public void onActivityStarted(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18379, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                AppVisibilityInitializer.activityCounts++;
                // Only the first started activity of a foreground stretch sets the session start.
                if (AppVisibilityInitializer.activityCounts == 1) {
                    AppVisibilityInitializer.sAppInitTime = System.currentTimeMillis();
                }
            }

            public void onActivityStopped(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18380, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                AppVisibilityInitializer.activityCounts--;
                // Example: two activities started and both stopped brings the count to 0,
                // recording a session from sAppInitTime to now with an empty string and false.
                if (AppVisibilityInitializer.activityCounts == 0) {
                    CallbackAdapter.getInstance().recordAppSession(AppVisibilityInitializer.sAppInitTime, System.currentTimeMillis(), "", false);
                }
            }
        });
    }
}

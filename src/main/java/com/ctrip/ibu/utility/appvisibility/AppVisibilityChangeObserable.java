/*
 * Tracks whether any activity of the application is started and tells registered observers each
 * time that foreground/background state flips. init hooks the activity lifecycle so each start
 * raises a counter and marks the app visible, and each stop lowers it and marks it visible only
 * while the counter stays above zero. markVisibility decides under one lock whether the state
 * really changed, then calls every observer under a second lock that register and unregister also
 * take. One shared instance lives in InstanceHolder and is reached through get. Each method first
 * calls PatchProxy.proxy and returns early, or returns its result, when isSupported is true.
 */
package com.ctrip.ibu.utility.appvisibility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AppVisibilityChangeObserable {
    /**
     * Also used as the log tag by ForegroundRunner.
     */
    public static final String TAG = "ibu.app.visibility";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guarded by mMutexForObserver for add, remove and iteration; duplicates are allowed, so an
     * observer registered twice is called twice per change, and one unregister removes only its
     * first occurrence.
     */
    private List<AppVisibilityChangeObserver> mAppVisibilityChangeObservers = new ArrayList<>();
    /**
     * Volatile so isVisible can read it without a lock; it starts false, so the app counts as
     * background until the first activity start.
     */
    private volatile boolean mIsVisible;
    private final Object mMutexForObserver = new Object();

    private final Object mMutexForVisibility = new Object();

    /**
     * Started-but-not-stopped activities, changed only by onStart and onStop from the lifecycle
     * callbacks; for example A starts (1), B starts (2), A stops (1) keeps the app visible.
     */
    private int mActivityCount = 0;

    public static AppVisibilityChangeObserable get() {
        // A supported proxy result replaces the holder instance as the return value.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18368, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (AppVisibilityChangeObserable) patchProxyResult.result;
        }
        return InstanceHolder.sInstance;
    }

    private void markVisibility(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18369, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        synchronized (this.mMutexForVisibility) {
            // Observers are only notified when the visibility actually changes
            if (this.mIsVisible == visible) {
                return;
            }
            this.mIsVisible = visible;
            CTLog.d(TAG, String.format("app transfer to %s", new Object[]{this.mIsVisible ? "foreground" : "background"}));
        }
        // Observers are called after the visibility lock is released, on the thread that delivered
        // the lifecycle event, and while this lock is held, so register and unregister on other
        // threads wait until every observer returns.
        synchronized (this.mMutexForObserver) {
            CTLog.d(TAG, "notify appVisibilityChangeObservers,current size:" + this.mAppVisibilityChangeObservers.size());
            for (AppVisibilityChangeObserver onAppVisibilityChange : this.mAppVisibilityChangeObservers) {
                onAppVisibilityChange.onAppVisibilityChange(visible);
            }
        }
    }

    private void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18370, new Class[0]).isSupported) {
            return;
        }
        // The count is raised before marking, so the matching onStop sees at least 1 for this
        // activity.
        this.mActivityCount++;
        markVisibility(true);
    }

    private void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18371, new Class[0]).isSupported) {
            return;
        }
        // Example: count 2 → 1 gives markVisibility(true), which changes nothing; count 1 → 0
        // gives markVisibility(false), which notifies observers.
        int i = this.mActivityCount - 1;
        this.mActivityCount = i;
        markVisibility(i > 0);
    }

    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 18365, new Class[]{Application.class}).isSupported) {
            return;
        }
        // Only the started and stopped events drive the counter; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityStarted(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18374, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                AppVisibilityChangeObserable.this.onStart();
            }

            public void onActivityStopped(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18375, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                AppVisibilityChangeObserable.this.onStop();
            }
        });
    }

    /**
     * Lock-free read of the volatile flag; it may change right after being returned.
     */
    public boolean isVisible() {
        return this.mIsVisible;
    }

    /**
     * Takes the same lock as notification, so an observer added during a notification from another
     * thread is first called on the next change.
     */
    public void register(AppVisibilityChangeObserver appVisibilityChangeObserver) {
        if (PatchProxy.proxy(new Object[]{appVisibilityChangeObserver}, this, changeQuickRedirect, false, 18366, new Class[]{AppVisibilityChangeObserver.class}).isSupported) {
            return;
        }
        synchronized (this.mMutexForObserver) {
            this.mAppVisibilityChangeObservers.add(appVisibilityChangeObserver);
            CTLog.d(TAG, "register appVisibilityChangeObserver,current size:" + this.mAppVisibilityChangeObservers.size());
        }
    }

    public void unregister(AppVisibilityChangeObserver appVisibilityChangeObserver) {
        if (PatchProxy.proxy(new Object[]{appVisibilityChangeObserver}, this, changeQuickRedirect, false, 18367, new Class[]{AppVisibilityChangeObserver.class}).isSupported) {
            return;
        }
        synchronized (this.mMutexForObserver) {
            this.mAppVisibilityChangeObservers.remove(appVisibilityChangeObserver);
            CTLog.d(TAG, "unregister appVisibilityChangeObserver,current size:" + this.mAppVisibilityChangeObservers.size());
        }
    }

    /**
     * Private, so the only instance is the one held by InstanceHolder.
     */
    private AppVisibilityChangeObserable() {
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely.
         */
        private static AppVisibilityChangeObserable sInstance = new AppVisibilityChangeObserable();

        private InstanceHolder() {
        }
    }
}

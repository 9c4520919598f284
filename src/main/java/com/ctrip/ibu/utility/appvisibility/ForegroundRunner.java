/*
 * Runs a named task on a given executor right away when the app is visible, or otherwise on the
 * next change to visible. A deferred task gets its own observer; on a visible event it executes
 * the task, then posts a VisibilityChangeRunnable to the main executor from Execs, which
 * unregisters that observer so the task runs once. Hidden events are ignored, so a task waits
 * through any number of them.
 */
package com.ctrip.ibu.utility.appvisibility;

import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.Execs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;

public class ForegroundRunner {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The name is used only in log messages.
     */
    public static abstract class RunnableWithName implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String mName;

        public RunnableWithName(String str) {
            this.mName = str;
        }

        public String getName() {
            return this.mName;
        }
    }

    /**
     * Holds one observer and removes it from the shared observable when run.
     */
    public static class VisibilityChangeRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private AppVisibilityChangeObserver mAppVisibilityChangeObserver;

        VisibilityChangeRunnable(AppVisibilityChangeObserver appVisibilityChangeObserver) {
            this.mAppVisibilityChangeObserver = appVisibilityChangeObserver;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18383, new Class[0]).isSupported) {
                return;
            }
            AppVisibilityChangeObserable.get().unregister(this.mAppVisibilityChangeObserver);
        }
    }

    public static void runOnForeground(RunnableWithName runnableWithName, Executor executor) {
        if (PatchProxy.proxy(new Object[]{runnableWithName, executor}, null, changeQuickRedirect, true, 18381, new Class[]{RunnableWithName.class, Executor.class}).isSupported) {
            return;
        }
        // Single volatile read; the state can change between this check and the execute or
        // register below.
        if (AppVisibilityChangeObserable.get().isVisible()) {
            CTLog.d(AppVisibilityChangeObserable.TAG, String.format("app foreground，runnable [%s] running...", new Object[]{runnableWithName.getName()}));
            executor.execute(runnableWithName);
            return;
        }
        CTLog.d(AppVisibilityChangeObserable.TAG, String.format("app background，runnable [%s] wait to run.", new Object[]{runnableWithName.getName()}));
        // Every deferred call adds a separate observer, so three tasks queued in background mean
        // three observers, all run on the next visible event.
        AppVisibilityChangeObserable.get().register(new AppVisibilityChangeObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAppVisibilityChange(boolean visible) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18382, new Class[]{Boolean.TYPE}).isSupported) {
                    return;
                }
                // A hidden event leaves the observer registered and the task still waiting.
                if (visible) {
                    CTLog.d(AppVisibilityChangeObserable.TAG, String.format("app transfer to foreground，runnable [%s] running...", new Object[]{runnableWithName.getName()}));
                    executor.execute(runnableWithName);
                    // Unregister later on the main thread, not while the observer list is being iterated
                    Execs.main().execute(new VisibilityChangeRunnable(this));
                }
            }
        });
    }
}

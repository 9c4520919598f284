/*
 * Runs a task after a delay through ThreadUtils. Each delayTask first calls release, which asks
 * ThreadUtils to remove the earlier wrapper. The task is wrapped in a fresh runnable, and that
 * wrapper is what release later passes to removeCallback. A null task does nothing when the
 * wrapper fires.
 */
package ctrip.base.ui.ctcalendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CalendarDelayTaskHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Runnable mTimeOutRunnable;

    void delayTask(int delay, final Runnable task) {
        if (PatchProxy.proxy(new Object[]{new Integer(delay), task}, this, changeQuickRedirect, false, 53832, new Class[]{int.class, Runnable.class}).isSupported) {
            return;
        }
        release();
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }
            }
        };
        ThreadUtils.runOnUiThread(mTimeOutRunnable, delay);
    }

    void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53833, new Class[0]).isSupported) {
            return;
        }
        if (mTimeOutRunnable != null) {
            ThreadUtils.removeCallback(mTimeOutRunnable);
        }
    }
}

/*
 * Holds one process-wide download status and notifies listeners when it reaches a final state,
 * READY or FAILED. A listener registered after a final state is called at once and not kept.
 * Earlier listeners are stored and called on every later change into a final state, because none
 * are removed after notification. All entry points lock on the class.
 */
package com.ctrip.ibu.framework.common.shark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SharkDownloadStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnCompleteListener {
        void onComplete(SharkDownloadStatus.Status status);
    }

    public enum Status {
        DOWNLOADING, READY, FAILED, UNKNOWN;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private static Status sCurrentStatus = Status.UNKNOWN;
    private static final List<OnCompleteListener> sOnCompleteListeners = new ArrayList<>();

    public static synchronized void changeStatus(Status status) {
        if (PatchProxy.proxy(new Object[]{status}, null, changeQuickRedirect, true, 14122, new Class[]{Status.class}).isSupported) {
            return;
        }

        sCurrentStatus = status;
        if (sCurrentStatus == Status.READY || sCurrentStatus == Status.FAILED) {
            notifyOnCompleteListener(status);
        }
    }

    public static synchronized Status getCurrentStatus() {
        return sCurrentStatus;
    }

    private static synchronized void notifyOnCompleteListener(final Status status) {
        if (PatchProxy.proxy(new Object[]{status}, null, changeQuickRedirect, true, 14125, new Class[]{Status.class}).isSupported) {
            return;
        }
        Object[] listener = null;

        synchronized (SharkDownloadStatus.class) {
            // The loop walks a copy, so a callback can register or unregister listeners without
            // disturbing it.
            listener = sOnCompleteListeners.toArray();
        }

        if (listener == null || listener.length == 0) return;
        // Listeners are called newest first: if A then B were registered, B is notified before A.
        for (int i = listener.length - 1; i >= 0; i--) {
            ((OnCompleteListener) listener[i]).onComplete(status);
        }
    }

    public static synchronized void registerOnCompleteListener(OnCompleteListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 14123, new Class[]{OnCompleteListener.class}).isSupported) {
            return;
        }

        // A final status is delivered at once on the caller's thread, and the listener is not
        // queued.
        if (sCurrentStatus == Status.READY || sCurrentStatus == Status.FAILED) {
            listener.onComplete(sCurrentStatus);
            return;
        }

        sOnCompleteListeners.add(listener);
    }

    public static synchronized void unregisterOnCompleteListener(OnCompleteListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 14124, new Class[]{OnCompleteListener.class}).isSupported) {
            return;
        }

        // A listener that was called immediately when it registered was never stored, so removing
        // it has no effect.
        sOnCompleteListeners.remove(listener);
    }
}

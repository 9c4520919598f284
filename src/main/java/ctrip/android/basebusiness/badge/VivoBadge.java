/*
 * Badges the app by writing the count into the notification that will carry it. A count of 0
 * clears every notification of the app, a nonzero count sets Notification.number, and a null
 * notification does nothing. Posting the notification is left to the caller. Any Throwable
 * permanently clears the static isSupport flag, so later calls skip straight to their tracing
 * exit.
 */
package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class VivoBadge implements Badge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across instances; after the first failure it stays false for the life of the process.
     */
    private static boolean isSupport = true;

    @Override
    public void setBadge(Context context, ComponentName componentName, Notification notification, int i) {
        AppMethodBeat.i(83623);
        if (PatchProxy.proxy(new Object[]{context, componentName, notification, new Integer(i)}, this, changeQuickRedirect, false, 19196, new Class[]{Context.class, ComponentName.class, Notification.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83623);
        } else if (!isSupport) {
            AppMethodBeat.o(83623);
        } else {
            try {
                // Zero is handled by cancelAll, so the notification argument is ignored and may be
                // null in that case.
                if (i == 0) {
                    ((NotificationManager) context.getSystemService("notification")).cancelAll();
                    AppMethodBeat.o(83623);
                } else if (notification != null) {
                    notification.number = i;
                    AppMethodBeat.o(83623);
                } else {
                    AppMethodBeat.o(83623);
                }
            } catch (Throwable th) {
                // Each branch calls AppMethodBeat.o itself, since no statement after the if chain
                // would do it.
                isSupport = false;
                AppMethodBeat.o(83623);
            }
        }
    }
}

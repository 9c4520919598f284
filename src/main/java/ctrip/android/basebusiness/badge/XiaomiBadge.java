/*
 * Sets the badge count through a vendor extension object held inside the Notification. A count of
 * 0 cancels all of the app's notifications. A nonzero count is applied by reflection: the field
 * extraNotification is read from the notification's runtime class, then its setMessageCount(int)
 * method is invoked with the count. A lookup or invocation failure is caught as a Throwable and
 * clears the static isSupport flag, so after that every call does nothing past the patch check.
 */
package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class XiaomiBadge implements Badge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true and only ever goes to false; no instance can turn badging back on.
     */
    private static boolean isSupport = true;

    @Override
    public void setBadge(Context context, ComponentName componentName, Notification notification, int i) {
        AppMethodBeat.i(83624);
        if (PatchProxy.proxy(new Object[]{context, componentName, notification, new Integer(i)}, this, changeQuickRedirect, false, 19197, new Class[]{Context.class, ComponentName.class, Notification.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83624);
        } else if (!isSupport) {
            AppMethodBeat.o(83624);
        } else {
            try {
                if (i == 0) {
                    ((NotificationManager) context.getSystemService("notification")).cancelAll();
                    AppMethodBeat.o(83624);
                } else if (notification != null) {
                    // getDeclaredField searches only the runtime class itself and not its
                    // superclasses; a missing field throws NoSuchFieldException, which the catch
                    // turns into isSupport = false.
                    Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                    // The count is boxed with Integer.valueOf to match the single int parameter
                    // that the lookup asked for with Integer.TYPE.
                    extraNotification.getClass().getDeclaredMethod("setMessageCount", new Class[]{Integer.TYPE}).invoke(extraNotification, new Object[]{Integer.valueOf(i)});
                    AppMethodBeat.o(83624);
                } else {
                    AppMethodBeat.o(83624);
                }
            } catch (Throwable th) {
                isSupport = false;
                AppMethodBeat.o(83624);
            }
        }
    }
}

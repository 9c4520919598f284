/*
 * Sets the badge count by a method chosen from the count and the API level. A count of 0 cancels
 * all of the app's notifications. On API 26 (Build.VERSION_CODES.O) and later, a nonzero count
 * goes into Notification.number of a non-null notification. Below that, a BADGE_COUNT_UPDATE
 * broadcast with the count, package and class name is made explicit through BroadcastHelper and
 * sent. A Throwable clears the static isSupport flag, leaving later calls with only the patch
 * check.
 */
package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SamsungBadge implements Badge {
    /**
     * Action and extra keys of the broadcast used below API 26.
     */
    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String INTENT_EXTRA_ACTIVITY_NAME = "badge_count_class_name";
    private static final String INTENT_EXTRA_BADGE_COUNT = "badge_count";
    private static final String INTENT_EXTRA_PACKAGENAME = "badge_count_package_name";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean isSupport = true;

    @Override
    public void setBadge(Context context, ComponentName componentName, Notification notification, int i) {
        AppMethodBeat.i(83622);
        if (PatchProxy.proxy(new Object[]{context, componentName, notification, new Integer(i)}, this, changeQuickRedirect, false, 19195, new Class[]{Context.class, ComponentName.class, Notification.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83622);
            return;
        }
        if (isSupport) {
            try {
                if (i == 0) {
                    ((NotificationManager) context.getSystemService("notification")).cancelAll();
                    AppMethodBeat.o(83622);
                    // The early return keeps the shared exit below from calling AppMethodBeat.o a
                    // second time.
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A null notification on API 26 and later leaves nothing to set, and the call
                    // ends quietly.
                    if (notification != null) {
                        notification.number = i;
                    }
                } else {
                    Intent intent = new Intent(INTENT_ACTION);
                    // The literal key badge_count is the same string as INTENT_EXTRA_BADGE_COUNT.
                    intent.putExtra("badge_count", i);
                    intent.putExtra(INTENT_EXTRA_PACKAGENAME, componentName.getPackageName());
                    intent.putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.getClassName());
                    // When no receiver matches, the implicit intent comes back and is still
                    // broadcast; otherwise only the first matching package receives it.
                    context.sendBroadcast(BroadcastHelper.sendIntentExplicitly(context, intent));
                }
            } catch (Throwable th) {
                isSupport = false;
            }
        }
        AppMethodBeat.o(83622);
    }
}

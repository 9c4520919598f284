/*
 * Sets the app icon badge by calling the launcher content provider method change_badge with the
 * component's package, class and count in a Bundle. The notification argument is not read. Any
 * Throwable from this work clears the static isSupport flag, so after one failure every later call
 * in the process runs only the patch check and the tracing calls.
 */
package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class HuaweiBadge implements Badge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances; it starts true, is only ever set to false and is never reset.
     */
    private static boolean isSupport = true;

    @Override
    public void setBadge(Context context, ComponentName componentName, Notification notification, int i) {
        AppMethodBeat.i(83619);
        if (PatchProxy.proxy(new Object[]{context, componentName, notification, new Integer(i)}, this, changeQuickRedirect, false, 19192, new Class[]{Context.class, ComponentName.class, Notification.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83619);
            return;
        }
        if (isSupport) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("package", componentName.getPackageName());
                bundle.putString("class", componentName.getClassName());
                bundle.putInt("badgenumber", i);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Throwable th) {
                // Catching Throwable rather than Exception means even an Error here turns the
                // badge off for the rest of the process.
                isSupport = false;
            }
        }
        AppMethodBeat.o(83619);
    }
}

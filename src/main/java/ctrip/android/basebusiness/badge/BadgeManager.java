/*
 * Sets or clears the app-icon badge count by choosing a Badge implementation for the device brand
 * and applying it to this app's launcher activity. applyBadge and resetBadge both follow
 * createBadge, then getLauncherComponent, then Badge.setBadge. They do nothing when no
 * implementation matches or no launcher activity resolves. resetBadge passes a null notification
 * and a count of 0. The chosen implementation is cached in _badge after the first match.
 */
package ctrip.android.basebusiness.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class BadgeManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached implementation. When no brand matches it stays null, so brand detection runs again on
     * each call.
     */
    private static Badge _badge;

    public static void applyBadge(Context context, Notification notification, int i) {
        AppMethodBeat.i(83613);
        if (PatchProxy.proxy(new Object[]{context, notification, new Integer(i)}, (Object) null, changeQuickRedirect, true, 19186, new Class[]{Context.class, Notification.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83613);
            return;
        }
        // Negative counts are ignored. Zero passes through, so applyBadge with 0 sets the count to
        // zero like resetBadge but still hands over the notification.
        if (i < 0) {
            AppMethodBeat.o(83613);
        } else if (context == null) {
            AppMethodBeat.o(83613);
        } else {
            Badge createBadge = createBadge();
            if (createBadge != null) {
                ComponentName launcherComponent = getLauncherComponent(context);
                if (launcherComponent != null) {
                    createBadge.setBadge(context, launcherComponent, notification, i);
                }
            }
            AppMethodBeat.o(83613);
        }
    }

    private static Badge createBadge() {
        AppMethodBeat.i(83615);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 19188, new Class[0], Badge.class);
        if (proxy.isSupported) {
            Badge badge = (Badge) proxy.result;
            AppMethodBeat.o(83615);
            return badge;
        }
        Badge badge2 = _badge;
        if (badge2 != null) {
            AppMethodBeat.o(83615);
            return badge2;
        }
        // Brand names are compared case-insensitively, so "HONOR" and "Huawei" both give
        // HuaweiBadge. The manufacturer is checked only when no brand matched; for example, brand
        // "samsung" gives SamsungBadge whatever the manufacturer is.
        String str = Build.BRAND;
        if ("huawei".equalsIgnoreCase(str) || "honor".equalsIgnoreCase(str)) {
            _badge = new HuaweiBadge();
        } else if ("xiaomi".equalsIgnoreCase(str)) {
            _badge = new XiaomiBadge();
        } else if ("oppo".equalsIgnoreCase(str)) {
            _badge = new OPPOBadge();
        } else if ("vivo".equalsIgnoreCase(str)) {
            _badge = new VivoBadge();
        } else if ("samsung".equalsIgnoreCase(str)) {
            _badge = new SamsungBadge();
        } else if (Build.MANUFACTURER.toLowerCase().contains("nova")) {
            _badge = new NovaBadge();
        }
        Badge badge3 = _badge;
        AppMethodBeat.o(83615);
        return badge3;
    }

    private static ComponentName getLauncherComponent(Context context) {
        AppMethodBeat.i(83616);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 19189, new Class[]{Context.class}, ComponentName.class);
        if (proxy.isSupported) {
            ComponentName componentName = (ComponentName) proxy.result;
            AppMethodBeat.o(83616);
            return componentName;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setPackage(context.getPackageName());
        intent.addCategory("android.intent.category.LAUNCHER");
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits the first lookup to activities
        // that accept the default category. The retry with flags 0 drops that limit.
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
        if (resolveActivity == null) {
            resolveActivity = packageManager.resolveActivity(intent, 0);
        }
        if (resolveActivity != null) {
            // Builds the component from the context's package and the resolved activity's class
            // name, which is the form the Badge implementations receive.
            ComponentName componentName2 = new ComponentName(context, resolveActivity.activityInfo.name);
            AppMethodBeat.o(83616);
            return componentName2;
        }
        AppMethodBeat.o(83616);
        return null;
    }

    /**
     * Resets the badge to zero through the same path as applyBadge. A null context returns early.
     */
    public static void resetBadge(Context context) {
        AppMethodBeat.i(83614);
        if (PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 19187, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83614);
            return;
        }
        if (context == null) {
            AppMethodBeat.o(83614);
            return;
        }
        Badge createBadge = createBadge();
        if (createBadge != null) {
            ComponentName launcherComponent = getLauncherComponent(context);
            if (launcherComponent != null) {
                createBadge.setBadge(context, launcherComponent, null, 0);
            }
        }
        AppMethodBeat.o(83614);
    }
}

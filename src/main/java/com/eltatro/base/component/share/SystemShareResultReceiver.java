/*
 * Handles the broadcast sent after the user picks a target in the system share chooser. It reads
 * the chosen component from the intent, looks up that package's display label through
 * PackageManager and records the package name and label as a tracking event. If the intent has no
 * component, nothing is logged. If the package can't be found, the error is printed and nothing is
 * logged.
 */
package com.eltatro.base.component.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.UbtTracker;

/**
 * <p>描述：系统默认分享回调</p>
 */
public class SystemShareResultReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(1604);
        // If a hot patch handles this call, its work replaces the body below.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 20527, new Class[]{Context.class, Intent.class}).isSupported) {
            AppMethodBeat.o(1604);
            return;
        }
        try {
            // The system chooser puts the picked target in this extra, and an intent without it
            // returns early.
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            if (null == componentName) {
                AppMethodBeat.o(1604);
                return;
            }
            String packageName = componentName.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            int flags = PackageManager.GET_META_DATA;
            // Throws NameNotFoundException when the package can't be resolved, which skips the
            // tracking call.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, flags);
            String appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
            logChosenComponent(packageName, appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1604);
    }

    private void logChosenComponent(String packageName, String appName) {
        AppMethodBeat.i(1605);
        if (PatchProxy.proxy(new Object[]{packageName, appName}, this, changeQuickRedirect, false, 20528, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1605);
            return;
        }
        // The event carries the receiver name, the action "onChoose", the package name and then
        // the app label, in that order.
        UbtTracker.trackEventWithExtras("SystemShareResultReceiver", "onChoose", packageName, appName);
        AppMethodBeat.o(1605);
    }
}

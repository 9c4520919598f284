/*
 * Receives the broadcast the share chooser sends after a target is picked, through the
 * PendingIntent built in SystemShareHelper. It reads the chosen component and looks up that app's
 * label with PackageManager. It then forwards the package name and label to
 * ServiceInfoUtil.pushActionControl, tagged with this class's name and the action onChoose.
 */
package com.eltatro.base.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SystemShareResultReceiver extends BroadcastReceiver {

    ///region mark - 变量
    public static ChangeQuickRedirect changeQuickRedirect;
    ///endregion

    ///region mark - 内部接口
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(69312);
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 8217, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69312);
            return;
        }
        //Get the component set from Intent
        try {
            // When the extra is missing, for example in a broadcast that did not come from a
            // chooser pick, nothing is forwarded.
            ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            if (component != null) {

                String packageName = component.getPackageName();
                // you'll get the packageName here
                PackageManager packageManager = context.getPackageManager();
                // Throws NameNotFoundException if the chosen package cannot be found. The
                // exception is printed and the choice is not forwarded.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                String applicationName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                // you'll get the application name here
                onSystemShareChoose(packageName, applicationName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(69312);
    }

    ///endregion

    ///region mark - 私有方法

    private void onSystemShareChoose(String packageName, String applicationName) {
        AppMethodBeat.i(69313);
        if (PatchProxy.proxy(new Object[]{packageName, applicationName}, this, changeQuickRedirect, false, 8218, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69313);
            return;
        }
        // The package name and label are passed on unchanged, in the same order they were read in
        // onReceive.
        ServiceInfoUtil.pushActionControl("SystemShareResultReceiver", "onChoose", packageName, applicationName);
        AppMethodBeat.o(69313);
    }

    ///endregion
}

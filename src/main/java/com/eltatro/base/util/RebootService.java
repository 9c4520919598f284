/*
 * Restarts the app by starting this service and then ending processes. reboot starts the service,
 * as a foreground service from Android O on, and exits the calling process at once. onStartCommand
 * posts a minimal foreground notification where required, routes to the main activity through
 * TPRouter and stops itself. onDestroy then kills the service's own process. Each method first
 * offers the call to a Robust patch redirect and returns early if the patch handles it, with
 * AppMethodBeat marking entry and exit.
 */
package com.eltatro.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.route.TPRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class RebootService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "RebootService";

    private void killProcess() {
        AppMethodBeat.i(69530);
        // When a patch handles the call, the kill is skipped but the trace exit mark is still
        // recorded.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8427, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69530);
            return;
        }
        // The process is killed by its own pid, and System.exit follows as a second way out.
        Process.killProcess(Process.myPid());
        System.exit(0);
        AppMethodBeat.o(69530);
    }

    public static void reboot(Context context) {
        AppMethodBeat.i(69532);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8429, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69532);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, RebootService.class);
        try {
            // From Android O the service must be started with startForegroundService, which
            // obliges onStartCommand to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable th) {
        }
        // Exiting the caller leaves the started service to bring the app back.
        System.exit(0);
        AppMethodBeat.o(69532);
    }

    private void restart() {
        AppMethodBeat.i(69529);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8426, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69529);
            return;
        }
        // The activity launch is requested before stopSelf, so the process kill in onDestroy comes
        // after it.
        TPRouter.with(this).target("/common/MainActivity").start();
        stopSelf();
        AppMethodBeat.o(69529);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        AppMethodBeat.i(69531);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8428, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69531);
            return;
        }
        super.onDestroy();
        // Stopping the service therefore also ends its process.
        killProcess();
        AppMethodBeat.o(69531);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        AppMethodBeat.i(69528);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 8425, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(69528);
            return intValue;
        }
        // A channel with importance 1, IMPORTANCE_MIN, and an empty notification meet the
        // foreground requirement; errors are ignored so restart still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ((NotificationManager) getApplication().getSystemService("notification")).createNotificationChannel(new NotificationChannel("channel_recovery_1", "Recovery", 1));
                startForeground(1024, new Notification.Builder(getApplication(), "channel_recovery_1").build());
            } catch (Throwable th) {
            }
        }
        restart();
        AppMethodBeat.o(69528);
        // 2 is START_NOT_STICKY, so the system will not recreate the service after it is killed.
        return 2;
    }
}

/*
 * Handles system broadcasts and, only when StorageUtil reports that no push tokens are stored,
 * checks whether PushService is running. If it is running, the receiver sends it an intent with
 * the connectivity action. If it is not, the receiver starts it with the start action, unless the
 * SDK is already marked started or the device runs Android 8.0 or newer. Exceptions from starting
 * the service are swallowed.
 */
package ctrip.android.pushsdk.daemon;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import ctrip.android.pushsdk.PushService;
import ctrip.android.pushsdk.PushConfig;
import ctrip.android.pushsdkv2.utils.StorageUtil;

import ctrip.android.pay.base.util.LogUtil2;

/**
 * <p>用于接收系统消息，尝试保活pushService</p>
 */
public class DaemonReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void ensureServiceRunning(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48107,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        //判断是否在运行
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 entries are returned, so a PushService beyond that cap would be treated as
        // not running.
        List<ActivityManager.RunningServiceInfo> services = activityManager
                .getRunningServices(100);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (PushService.class.getName().equals(service.service.getClassName())) {
                LogUtil2.logDebug("PushService", "PushService存活");
                try {
                    Intent intent = new Intent(context, PushService.class);
                    // startService on a service that is already running does not create a second
                    // instance. It only delivers this connectivity-action intent to it.
                    intent.setAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    context.startService(intent);
                } catch (Throwable e) {
                    //ignore
                }
                return;
            }
        }
        try {
            // On API 26 and newer, starting a background service from a receiver can throw
            // IllegalStateException, so no restart is attempted there. A set PushConfig.sdkStarted
            // also skips it.
            if (PushConfig.sdkStarted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return;
            }
            LogUtil2.logDebug("PushService", "PushService重新启动");
            //在8.0以前，允许后台自动启动
            Intent intent = new Intent(context, PushService.class);
            intent.setAction("ctrip.android.pushsdk.push.start");
            context.startService(intent);
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 48106,
                new Class[]{Context.class, Intent.class}).isSupported) {
            return;
        }

        // A null intent is ignored entirely.
        if (intent != null) {
            LogUtil2.logDebug("PushService", "PushReceiver收到系统消息：" + intent.getAction());
            if (!StorageUtil.hasTokens(context)) {
                //没有tokens时才尝试保活
                ensureServiceRunning(context);
            }
        }
    }
}

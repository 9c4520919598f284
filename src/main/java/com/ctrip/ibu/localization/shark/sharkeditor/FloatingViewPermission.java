/*
 * Checks whether the app may draw overlay windows and, if not, sends the user toward a place to
 * grant it, reporting through a callback. Above Android N it uses an app-ops check on API 26 and
 * Settings.canDrawOverlays otherwise, opening the system overlay-permission screen when denied. On
 * N and below it uses a reflective checkOp call plus request helpers for MIUI and Meizu ROMs. On
 * denial the callback gets false as soon as the request is started, not after the user decides.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public class FloatingViewPermission {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true on both denial paths and never reset in this class.
     */
    public static boolean isPermissionChecked = false;
    public interface OnDrawOverlaysPermissionCallback{
        void onPermissionResult(boolean permission);
    }
    public static void checkDrawOverlayPermission(Context context, OnDrawOverlaysPermissionCallback permissionCallback){
        if (PatchProxy.proxy(new Object[]{context, permissionCallback}, null, changeQuickRedirect, true, 16339, new Class[]{Context.class, OnDrawOverlaysPermissionCallback.class}).isSupported) {
            return;
        }
        // Above N means API 25 and later; API 25 and 27+ use Settings.canDrawOverlays, and only
        // API 26 takes the app-ops path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            boolean canDrawOverlays = false;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                canDrawOverlays = FloatingViewPermission.checkDrawOverlayPermissionV26(context);
            } else {
                canDrawOverlays = Settings.canDrawOverlays(context);
            }
            if (!canDrawOverlays) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" +
                        context.getPackageName()));
                // NEW_TASK lets startActivity work when the given context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                isPermissionChecked = true;
                if (permissionCallback != null) {
                    // The settings screen's outcome is not awaited, so a caller must check again
                    // later to learn whether the user granted it.
                    permissionCallback.onPermissionResult(false);
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionResult(true);
                }
            }
            return;
        }
        if (checkOps(context)) {
            if (permissionCallback != null) {
                permissionCallback.onPermissionResult(true);
            }
        } else {
            // On ROMs that are neither MIUI nor Meizu only this toast appears and no settings
            // screen opens.
            Toast.makeText(context, "Shark floating button require floating window permission", Toast.LENGTH_SHORT).show();
            if (RomUtils.isMiuiRom()) {
                ThirdParyPermissionUtils.applyMiuiPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                ThirdParyPermissionUtils.applyMeizuPermission(context);
            }
            isPermissionChecked = true;
            if (permissionCallback != null) {
                permissionCallback.onPermissionResult(false);
            }
        }
    }
    /**
     * Calls AppOpsManager.checkOp(int, int, String) by reflection with op code 24, the calling uid
     * and the package name. A mode other than MODE_ALLOWED yields false only when
     * RomUtils.isDomesticSpecialRom is true; otherwise the result is true whatever the mode. Any
     * reflection or invocation exception yields false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean checkOps(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16340, new Class[]{Context.class});
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        try {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);
            // Outside an incoming binder call this returns the process's own uid.
            arrayOfObject[1] = Binder.getCallingUid();
            arrayOfObject[2] = context.getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject);
            boolean  bool = m == AppOpsManager.MODE_ALLOWED;
            if (!bool && RomUtils.isDomesticSpecialRom()) {
                return false;
            }
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Looks the op up by its string name for this process's uid; only MODE_ALLOWED counts, so
     * MODE_DEFAULT or MODE_IGNORED reads as denied.
     */
    private static boolean checkDrawOverlayPermissionV26(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16341, new Class[]{Context.class});
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow("android:system_alert_window", Process.myUid(), context
                .getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

}

/*
 * Opens an app-permission screen for the current package on certain vendor ROMs. Each apply method
 * builds an action intent that names the package and passes it to start. start launches it, and
 * when no activity handles the intent it falls back to the system overlay-permission screen for
 * the same package. If that screen is also missing, the call does nothing.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the vendor's own permission page for the floating window, or the system's overlay
 * setting when the vendor page is missing.
 */
public class ThirdParyPermissionUtils {

    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        start(context, intent);
    }

    public static void applyMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            overlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(overlay);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}

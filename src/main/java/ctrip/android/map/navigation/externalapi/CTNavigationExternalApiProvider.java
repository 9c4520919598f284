package ctrip.android.map.navigation.externalapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * What map navigation needs from the app around it: which apps are installed, whether this is
 * the international build, a toast, and a check before another app is opened.
 */
public class CTNavigationExternalApiProvider {

    public interface OnOpenThirdAppFilterCallback {
        void onPass();

        void onNoPass();
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName) || FoundationContextHolder.context == null) {
            return false;
        }
        try {
            FoundationContextHolder.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This app is the international build.
     */
    public static boolean isInternationalSDK() {
        return true;
    }

    /**
     * Opening another app needs no confirmation here: a live activity passes, a finishing one
     * does not.
     */
    public static void openThirdAppFilter(Activity activity, Intent intent, String appName, OnOpenThirdAppFilterCallback callback) {
        if (callback == null) {
            return;
        }
        if (activity == null || activity.isFinishing() || intent == null) {
            callback.onNoPass();
        } else {
            callback.onPass();
        }
    }

    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text) || FoundationContextHolder.context == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FoundationContextHolder.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

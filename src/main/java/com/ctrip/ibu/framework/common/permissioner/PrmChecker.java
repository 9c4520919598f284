/*
 * Reports whether the given runtime permission is currently granted to the app, by comparing the
 * support library's self-check result with PERMISSION_GRANTED.
 */
package com.ctrip.ibu.framework.common.permissioner;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;

public class PrmChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

}

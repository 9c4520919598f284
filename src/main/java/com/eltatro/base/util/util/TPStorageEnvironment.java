/*
 * Picks the external storage directory the app writes to, choosing between the shared external
 * storage root and the app's own external files directory. Both getStorageDirectory overloads call
 * usingExternalStorageLegacy first and then take the matching branch.
 */
package com.eltatro.base.util.util;

import android.os.Build;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;

/**
 * @description: provide method TO get storage directory
 */
public class TPStorageEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String temporaryPath = "/data/local/tmp";

    /**
     * The non-legacy branch uses the context held by FoundationContextHolder, so that holder must
     * already have a context. getExternalFilesDir can return null when shared storage is
     * unavailable.
     */
    public static File getStorageDirectory() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9784, new Class[0], File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        if (usingExternalStorageLegacy()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return FoundationContextHolder.getContext().getExternalFilesDir(null);
        }
    }

    public static boolean usingExternalStorageLegacy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9783, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Below Android 10 (API 29) all apps use the legacy storage model, and
        // Environment.isExternalStorageLegacy exists only from API 29 on, so the version check
        // must come first.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }

        return Environment.isExternalStorageLegacy();
    }

    /**
     * type is an Environment directory type such as DIRECTORY_DOWNLOADS. Legacy mode returns the
     * shared public folder of that type, and otherwise the app-specific subfolder of the same
     * name.
     */
    public static File getStorageDirectory(String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 9785, new Class[]{String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        if (usingExternalStorageLegacy()) {
            return Environment.getExternalStoragePublicDirectory(type);
        } else {
            return FoundationContextHolder.getContext().getExternalFilesDir(type);
        }
    }
}

/*
 * Chooses where external files go: shared storage when the SDK is below Q or legacy external
 * storage is active, and the app-specific external files directory from ContextHolder.sContext
 * otherwise. It also reads a remote config category to decide whether a trace point may be
 * discarded. Both getStorageDirectory overloads depend on usingExternalStorageLegacy, and the
 * app-specific branch needs ContextHolder.sContext to be set first.
 */
package com.ctrip.ibu.utility;

import android.os.Build;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IBUStorageEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Below Q, the shared storage model always applies; from Q onward,
     * Environment.isExternalStorageLegacy decides.
     */
    public static boolean usingExternalStorageLegacy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18242, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        } else {
            return Environment.isExternalStorageLegacy();
        }
    }

    public static File getStorageDirectory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18243, new Class[0]);
        if (result.isSupported) {
            return (File) result.result;
        }
        if (usingExternalStorageLegacy()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return ContextHolder.sContext.getExternalFilesDir(null);
        }
    }

    /**
     * On the legacy path, type selects a public directory such as Pictures; otherwise it names the
     * app-specific subdirectory.
     */
    public static File getStorageDirectory(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 18244, new Class[]{String.class});
        if (result.isSupported) {
            return (File) result.result;
        }
        if (usingExternalStorageLegacy()) {
            return Environment.getExternalStoragePublicDirectory(type);
        } else {
            return ContextHolder.sContext.getExternalFilesDir(type);
        }
    }

    public static String temporaryPath = "/data/local/tmp";

    /**
     * Looks up key as a boolean in the JSON of the "DiscardTrace" config. A missing config, bad
     * JSON, an absent key or a non-boolean value all give true. For example, with {"a":false}, key
     * "a" gives false and key "b" gives true.
     */
    public static boolean canDiscardTracePoint(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 18245, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("DiscardTrace");
        if (configModel != null && configModel.configContent != null) {
            try {
                JSONObject jo = new JSONObject(configModel.configContent);
                return jo.getBoolean(key);
            } catch (JSONException e) {
            }
        }
        return true;
    }
}

/*
 * Exposes three actions to React Native pages under the plugin name Device: reporting which of a
 * list of apps are installed, setting the calling activity to landscape, and setting it to
 * portrait. Each action method first lets an ASMUtils handler take over the whole call; otherwise
 * it posts its work to the UI thread with ThreadUtils.runOnUiThread, so the reply, where there is
 * one, comes through CRNPluginManager.gotoCallback after the method has returned. The install
 * check reads its input by converting the call's arguments into AppInstallStatusParams.
 */
package com.eltatro.common.crn;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.List;

public class CRNDevicePlugin implements CRNPlugin {
    /**
     * Answers with a map from each requested app name to the result of DeviceUtil.isAppInstalled.
     * For example, list ["a","b"] with only "a" installed yields {a: true, b: false}.
     */
    @CRNPluginMethod("getAppsInstallStatus")
    public void getAppsInstallStatus(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        // When ASMUtils returns a handler for this key and index 2, the handler's accessFunc
        // receives all four arguments and the rest of the method is skipped.
        if (ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 2) != null) {
            ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 2).accessFunc(2, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("e7d131b54ee23ded92306e4046a9480e", 1) != null) {
                    ASMUtils.getInterface("e7d131b54ee23ded92306e4046a9480e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The arguments are mapped onto AppInstallStatusParams, so only the list field is
                // read and other keys are ignored.
                AppInstallStatusParams results = ReactNativeJson.convertToPOJO(args, AppInstallStatusParams.class);
                // A missing or empty list is answered with a failure map carrying "list is null"
                // rather than an empty success map.
                if (results.list == null || results.list.isEmpty()) {
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, "list is null"));
                    return;
                }
                WritableMap map = new WritableNativeMap();
                // A name listed twice writes the same key twice, so the reply holds one entry for
                // it.
                for (String appName : results.list) {
                    boolean status = DeviceUtil.isAppInstalled(currentActivity, appName);
                    map.putBoolean(appName, status);
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), map);
            }
        });
    }

    /**
     * Conversion target for the install check's arguments; list holds the app names to test.
     */
    public static class AppInstallStatusParams {
        public List<String> list;
    }

    /**
     * Requests landscape orientation on the calling activity; no path in this method invokes the
     * callback, so the page gets no reply.
     */
    @CRNPluginMethod("forceLandscape")
    public void forceLandscape(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        if (ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 3) != null) {
            ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 3).accessFunc(3, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("97fa841856341e1c4e8bc707f09f9d8c", 1) != null) {
                    ASMUtils.getInterface("97fa841856341e1c4e8bc707f09f9d8c", 1).accessFunc(1, new Object[0], this);
                } else {
                    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }

    /**
     * Sets portrait orientation explicitly rather than restoring an earlier setting, and like
     * forceLandscape it never invokes the callback.
     */
    @CRNPluginMethod("resetOrientation")
    public void resetOrientation(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        if (ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 4) != null) {
            ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 4).accessFunc(4, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("23426a07a2076083155ac968bafb48a1", 1) != null) {
                    ASMUtils.getInterface("23426a07a2076083155ac968bafb48a1", 1).accessFunc(1, new Object[0], this);
                } else {
                    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    /**
     * Returns "Device" unless an ASMUtils handler for index 1 supplies the name instead.
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 1) != null) {
            return (String) ASMUtils.getInterface("0540579c889a6d2a9734c7d6ea1aa0ce", 1).accessFunc(1, new Object[0], this);
        }
        return "Device";
    }
}

/*
 * Gives React Native pages device queries and screen-orientation control under the plugin name
 * Device. The install check converts the JS map into AppsInstallRequest and answers with one
 * boolean per requested name. The orientation methods only change the calling activity's requested
 * orientation and never reply. Every method posts its work through the UI thread helper.
 */
package com.eltatro.base.crn;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.List;

public class CRNDevicePlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "Device";
    }

    @CRNPluginMethod("getAppsInstallStatus")
    public void getAppsInstallStatus(final Activity activity, String p1, ReadableMap p2, final Callback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The map's appNames entry is converted into the static request type below.
                AppsInstallRequest model = ReactNativeJson.convertToPOJO(p2, AppsInstallRequest.class);
                // A null or empty list answers with a failed map and no install data.
                if (model.appNames == null || model.appNames.isEmpty()) {
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(p1, "list is null"));
                } else {
                    WritableMap resultMap = new WritableNativeMap();
                    // Names become keys, so duplicates collapse: a list of A, A, B yields two
                    // keys.
                    for (String appName : model.appNames) {
                        resultMap.putBoolean(appName, DeviceUtil.isAppInstalled(activity, appName));
                    }
                    // The success status and the name-to-installed map go back together in one
                    // callback.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1), resultMap);
                }
            }
        });
    }

    /**
     * No callback is sent, and the change applies to the activity that made the call.
     */
    @CRNPluginMethod("forceLandscape")
    public void forceLandscape(final Activity activity, String p1, ReadableMap p2, final Callback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //切换为横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    /**
     * Reset means fixed portrait here, not the unspecified sensor default, and again no callback
     * is sent.
     */
    @CRNPluginMethod("resetOrientation")
    public void resetOrientation(final Activity activity, String p1, ReadableMap p2, final Callback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //切换为竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * Conversion target for the install check, holding only the list of names to look up.
     */
    public static class AppsInstallRequest {
        public List<String> appNames;
    }
}

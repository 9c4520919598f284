/*
 * Shows a toast from JS text, choosing the system toast, a long IBUToast or a default IBUToast by
 * flag and duration. Every variant is posted with runOnUiThread.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * RN toast插件 同时支持 原生toast，IBUToast
 */
public class IBUCRNToastPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUToast";
    }

    @CRNPluginMethod("show")
    public void show(final Activity activity, final String name, ReadableMap params, final Callback callback) {
        final String msg = CRNPluginManager.checkValidString(params, "text");
        // Duration is compared after intValue truncation: 3.9 becomes 3 and counts as short, while
        // 4 selects the long toast.
        final Number duration = CRNPluginManager.checkValidDouble(params, "duration");
        //`useNativeToast` 默认为 false，为 true 时使用系统原生 Toast
        if (params.hasKey("useNativeToast") && params.getBoolean("useNativeToast")) {
            activity.runOnUiThread(() -> IBUToastUtil.showToastNative(activity, msg, duration == null || duration.intValue() <= 3, true));
        } else if (duration != null && duration.intValue() > 3) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IBUToastUtil.showLongToast(activity, msg);
                }
            });
        } else {
            // Covers a missing duration as well as any value that truncates to 3 or less.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IBUToastUtil.show(activity, msg);
                }
            });
        }
    }
}

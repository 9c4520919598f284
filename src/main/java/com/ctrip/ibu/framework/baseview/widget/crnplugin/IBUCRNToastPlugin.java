/*
 * Shows a text toast on the UI thread, choosing among a native toast, a long toast and the default
 * one from the "useNativeToast" flag and the "duration" value. The callback is not invoked by this
 * method.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class IBUCRNToastPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUToast";
    }
    @CRNPluginMethod("show")
    public void show(final Activity context, final String callIndex, final ReadableMap params, final Callback callback) {
        final String text = CRNPluginManager.checkValidString(params, "text");
        // Duration is compared after intValue truncation, so 3.9 becomes 3 and counts as short
        // while 4.0 counts as long.
        final Number number = CRNPluginManager.checkValidDouble(params, "duration");
        boolean isNativeToast = false;
        if (params.hasKey("useNativeToast")) {
            isNativeToast = params.getBoolean("useNativeToast");
        }

        if (isNativeToast) {
            // The third argument is true when duration is missing or at most 3, e.g. duration 2
            // gives true and duration 5 gives false.
            context.runOnUiThread(() -> IBUToastUtil.showToastNative(context, text, number == null || number.intValue() <= 3, false));
        } else if (number != null && number.intValue() > 3) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IBUToastUtil.showLongToast(context, text);
                }
            });
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IBUToastUtil.show(context, text);
                }
            });
        }
    }
}

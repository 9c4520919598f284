/*
 * Exposes a "TPLoading" bridge plugin whose show method only acknowledges the call: it ignores
 * activity and options and, on the UI thread, sends the success map with an empty data map.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CRNTPLoadingPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "TPLoading";
    }

    @CRNPluginMethod("show")
    public void show(final Activity activity, final String callbackID, final ReadableMap options, final Callback callback) {
        try {
            ThreadUtils.runOnUiThread(() -> {

                WritableNativeMap writableNativeMap = new WritableNativeMap();

                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), writableNativeMap);

            });
        } catch (Exception e) {
            // Exceptions raised while posting the task are printed rather than passed to the
            // callback, so in that case JavaScript gets no reply.
            e.printStackTrace();
        }
    }

}

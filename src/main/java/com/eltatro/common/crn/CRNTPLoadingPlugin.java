/*
 * Answers a React Native "show" call with an empty success reply, posted to the UI thread through
 * ThreadUtils.runOnUiThread. No view is created in this code; the reply only confirms the call.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CRNTPLoadingPlugin implements CRNPlugin {

    @CRNPluginMethod("show")
    public void show(Activity activity, String callbackId, ReadableMap paramsJson, final Callback callback) {
        if (ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 2) != null) {
            ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 2)
                    .accessFunc(2, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // The lambda has its own ASMUtils index, 3. It passes callback and callbackId to the
            // handler with a null target.
            ThreadUtils.runOnUiThread(() -> {
                if (ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 3) != null) {
                    ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 3)
                            .accessFunc(3, new Object[]{callback, callbackId}, null);
                    return;
                }
                // An empty map is the payload, so JS receives success with no data.
                WritableNativeMap info = new WritableNativeMap();
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 1) != null) {
            return (String) ASMUtils.getInterface("5979db8680a3df17668eb00d070dd2eb", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return "TPLoading";
    }
}

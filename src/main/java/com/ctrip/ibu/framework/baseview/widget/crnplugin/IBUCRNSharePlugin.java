/*
 * Opens the share panel for a request given as JSON text and reports success to the caller once
 * the user clicks an item in that panel. The conversion runs on the calling thread and the panel
 * is launched on the main thread.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.utility.Execs;
import com.ctrip.nationality.sharemate.ShareLauncher;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;

public class IBUCRNSharePlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUShare";
    }
    @CRNPluginMethod("shareWithMap")
    public void share(final Activity activity, final String callIndex, final ReadableMap params, final Callback callback) {
        final String jsonString = ReactNativeJson.convertMapToJson(params).toString();
        // If the text is null, no panel is shown and the callback is never called.
        if (jsonString == null) return;
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                // The result map is built before the panel opens and reused by the click listener:
                // result 1 with message "success".
                final WritableNativeMap map = new WritableNativeMap();
                map.putInt("result", 1);
                map.putString("msg", "success");
                ShareLauncher.shareUrl(activity, jsonString, null, new ShareLauncher.ItemClickListener() {
                    @Override
                    public void onItemClick() {
                        // Only an item click reaches the callback; the panel itself gets no
                        // separate callback here.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callIndex), map);
                    }
                });
            }
        });
    }

}

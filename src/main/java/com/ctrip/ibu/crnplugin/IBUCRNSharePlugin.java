/*
 * Passes a JS share request to ShareLauncher.shareUrl as a JSON string and calls back to JS from
 * the share UI's item-click listener.
 */
package com.ctrip.ibu.crnplugin;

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

/**
 * ibu 分享插件
 **/
public class IBUCRNSharePlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "IBUShare";
    }

    @CRNPluginMethod("shareWithMap")
    public void share(final Activity activity, final String name, ReadableMap params, final Callback callback) {
        // The params map is converted to JSON here on the calling thread, and the Runnable
        // captures the result.
        final String jsonString = ReactNativeJson.convertMapToJson(params).toString();
        if (null == jsonString) {
            return;
        }
        // Execs.main() moves the launch onto the main thread, because shareUrl is given the
        // activity to show its UI.
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                // The result map is built before the launch so the click listener can send the
                // fixed result 1 with the message "success".
                WritableNativeMap resultMap = new WritableNativeMap();
                resultMap.putInt("result", 1);
                resultMap.putString("msg", "success");
                ShareLauncher.shareUrl(activity,
                        jsonString,
                        null,
                        new ShareLauncher.ItemClickListener() {
                            @Override
                            public void onItemClick() {
                                // This listener is the only path here that calls back to JS, so JS
                                // hears nothing unless an item is clicked.
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name), resultMap);
                            }
                        });
            }
        });
    }
}

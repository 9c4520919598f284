/*
 * Lets JS register a business type and a Google key under the plugin name MapViewV3Biztype,
 * passing each to a static registration method on CRNMapProxyView. Each method logs the call, then
 * requires its single key in the argument map; a missing key fails through the callback, while a
 * null map does nothing. Success never invokes the callback, so JS hears back only on failure.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.app.Activity;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class CRNMapViewV3BizTypePlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MODULE_NAME = "MapViewV3Biztype";
    @Override
    public String getPluginName() {
        return MODULE_NAME;
    }


    @CRNPluginMethod("registerBiztype")
    public void registerBizType(Activity activity, String callbackId, ReadableMap arg , Callback callback) {
        if(PatchProxy.proxy(new Object[]{activity, callbackId, arg, callback}, this, changeQuickRedirect,false, 1508, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported){
            return;
        }
        // Logged before the argument checks, so failed calls are recorded too.
        CRNMapUtil.logCRNAPICall("Map", MODULE_NAME, getClass().getName(),"registerBizType");
        if (arg != null) {
            // The key must be exactly "biztype" in lower case; its value is passed on without
            // checks.
            if(!arg.hasKey("biztype")){
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Missing argument!"));
            return;
            }
            String biztype = arg.getString("biztype");
            // Registration is static on CRNMapProxyView, not tied to the activity passed in.
            CRNMapProxyView.registerBizType(biztype);

        }
    }
    @CRNPluginMethod("registerGoogleKey")
    public void registerGoogleKey(Activity activity, String callbackId, ReadableMap arg , Callback callback) {
        if(PatchProxy.proxy(new Object[]{activity, callbackId, arg, callback}, this, changeQuickRedirect,false, 1509, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported){
            return;
        }
        // Same log call as registerBizType, differing only in the method name recorded.
        CRNMapUtil.logCRNAPICall("Map", MODULE_NAME, getClass().getName(),"registerGoogleKey");

        if (arg != null) {
            // A missing "key" entry fails through the callback; a null map returns without any
            // reply.
            if(!arg.hasKey("key")){
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Missing argument!"));
            return;
            }
            String key = arg.getString("key");
            // The key string is handed to the static CRNMapProxyView.registerKey as is; nothing is
            // reported back on success.
            CRNMapProxyView.registerKey(key);
        }
    }
}

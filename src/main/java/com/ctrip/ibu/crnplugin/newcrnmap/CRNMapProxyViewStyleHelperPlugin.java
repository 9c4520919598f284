/*
 * Lets JS choose a custom map style file under the plugin name MapProxyViewStyle.
 * registerMapStyleForProxyView requires both fileName and mapType, reports a failure through the
 * callback when either is missing, and for mapType 1 passes the file name to CGoogleMapView. The
 * success path never invokes the callback.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class CRNMapProxyViewStyleHelperPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MODULE_NAME = "MapProxyViewStyle";
    @NonNull
    @Override
    public String getPluginName() {
        return MODULE_NAME;
    }


    @CRNPluginMethod("registerMapStyleForProxyView")
    public void registerMapStyleForProxyView(Activity activity, String callbackId, ReadableMap arg , Callback callback) {
        if(PatchProxy.proxy(new Object[]{activity, callbackId, arg, callback}, this, changeQuickRedirect,false, 1506, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported){
            return;
        }
        // Logged before any checks, so rejected calls are logged too.
        CRNMapUtil.logCRNAPICall("Map", MODULE_NAME, getClass().getName(),"registerMapStyleForProxyView");
        // A null argument map does nothing and never calls back.
        if (arg != null) {
            if(!arg.hasKey("fileName")||!arg.hasKey("mapType")){
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Missing argument!"));
            return;
            }
            String styleFileName = arg.getString("fileName");
            int mapType = arg.getInt("mapType");
            // Only 1 has an effect, set through a static method of CGoogleMapView rather than on
            // any one view; 0 and any other value are accepted silently.
            switch(mapType){
                case 0:
                    break;
                case 1:
                    CGoogleMapView.setCustomMapStyleFile(styleFileName);
                    break;
            }
        }
    }

}

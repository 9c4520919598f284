/*
 * Shows a snack bar for React Native through the plugin named "SnackBar". show converts the JS map
 * into a SnackBarModel on the calling thread, then hands the display to the UI thread, where
 * IBUSnackBarUtil shows the title, action label and duration. The JS callback is invoked only from
 * the action's click listener, so nothing is sent back when the snack bar appears.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.IBUSnackBarUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

public class TripSnackBarPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "SnackBar";
    }

    @CRNPluginMethod(value = "show")
    public void show(final Activity activity, final String function, final ReadableMap infoData, final Callback callBack) {
        if (PatchProxy.proxy(new Object[]{activity, function, infoData, callBack}, this, changeQuickRedirect, false, 406, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        // Converting before posting fixes the model at call time; the runnable captures this final
        // reference and reads it later.
        final SnackBarModel snackBarModel = ReactNativeJson.convertToPOJO(infoData, SnackBarModel.class);
        // Views must be touched on the main thread, so showing is handed to the UI thread, which
        // runs it at once if it is already there.
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 407, new Class[0]).isSupported) {
                    return;
                }
                IBUSnackBarUtil.show(activity, snackBarModel.title, snackBarModel.action, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 408, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // Each click on the action reports success under the name passed in as
                        // function.
                        CRNPluginManager.gotoCallback(callBack,
                                CRNPluginManager.buildSuccessMap(function), true);
                    }
                }, (int) snackBarModel.duration);
            }
        });
    }

    @ProguardKeep
    public static class SnackBarModel implements Serializable {
        public String title;
        public long duration;
        public String action;
    }
}

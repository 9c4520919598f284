/*
 * Lets a React Native bundle open a PDF by URL through the plugin named "PDF". openPDF reads the
 * URL from the JS parameter map and hands it to PdfUtil. It then answers the JS callback with a
 * success or failure map keyed by the bundle string, and each failure is also reported through
 * IbuExceptionHelper under TAG.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.hybrid.util.PdfUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;

import java.util.Map;

public class TripCRNPdfPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag under which failed opens are reported in the Public group.
     */
    public static final String TAG = "ibu.pdf.plugin.business";

    @Override
    public String getPluginName() {
        return "PDF";
    }

    @CRNPluginMethod("openPDF")
    public void openPDF(Activity activity, String bundle, ReadableMap param, Callback callBack) {
        // When a patch is installed in changeQuickRedirect, the patched code handles the call and
        // this body is skipped.
        if (PatchProxy.proxy(new Object[]{activity, bundle, param, callBack}, this, changeQuickRedirect, false, 400, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            Map<String, String> map = ReactNativeJson.convertToPOJO(param, Map.class);
            // The && short-circuits, so PdfUtil is never called when "url" is absent; a missing
            // key and a false return from openPdf both take the failure branch.
            if (map.containsKey("url") && PdfUtil.openPdf(activity, (String) map.get("url"))) {
                CRNPluginManager.gotoCallback(callBack,
                        CRNPluginManager.buildSuccessMap(bundle));
            } else {
                // The failure text is the fixed word "show" in both the report and the callback,
                // so the JS side gets the same message for a missing URL and a failed open.
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                        .addErrorMsg("show").get());
                CRNPluginManager.gotoCallback(callBack,
                        CRNPluginManager.buildFailedMap(bundle, "show"));
            }
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                    .addException(e).get());
            // String.valueOf turns a null exception message into the text "null", so the failure
            // map always gets a string.
            CRNPluginManager.gotoCallback(callBack,
                    CRNPluginManager.buildFailedMap(bundle, String.valueOf(e.getMessage())));
        }
    }
}

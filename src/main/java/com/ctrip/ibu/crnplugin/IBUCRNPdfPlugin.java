/*
 * Bridges a JS "preview" request to PdfUtil.openPdf and reports the outcome through the CRN
 * callback, recording failures under this plugin's tag. Each call ends in exactly one callback:
 * success when the PDF opens, otherwise a failed map sent after an exception record.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.hybrid.util.PdfUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;

import java.util.Map;

/**
 * RN pdf 预览插件
 */

public class IBUCRNPdfPlugin implements CRNPlugin {
    /**
     * Used as the exception-record tag in both failure paths of show.
     */
    public static final String TAG = "ibu.pdf.plugin.business";

    /**
     * Expects a "url" entry. A missing url, a failed open or any exception is reported through
     * IbuExceptionHelper, and JS gets a failed callback.
     */
    @CRNPluginMethod("preview")
    public void show(final Activity activity, final String name, final ReadableMap params, final Callback callback) {
        try {
            // The raw Map is untyped, so the url value is cast to String below; a non-string value
            // throws ClassCastException, which lands in the catch block.
            final Map entity = ReactNativeJson.convertToPOJO(params, Map.class);
            // The && short-circuits, so openPdf runs only when the key exists; a key that is
            // present with a null value still reaches openPdf.
            if (entity.containsKey("url") && PdfUtil.openPdf(activity, (String) entity.get("url"))) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name));
                // Returning here keeps the failure reporting below from also running.
                return;
            }
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                    .addErrorMsg("show")
                    .get());
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(name, "show"));
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                    .addException(e)
                    .get());
            // String.valueOf turns a null exception message into the text "null", so the failed
            // map always gets a string.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(name, String.valueOf(e.getMessage())));
        }
    }

    @Override
    public String getPluginName() {
        return "IBUPDF";
    }
}

/*
 * Bridges the app's GDPR service to React Native as the "TripKitGDPR" plugin. check and record
 * hand a listener to IBUGDPR and answer JS from inside it, while defaultCheckBoxState reads its
 * value directly. In each case the result fields are copied into a WritableNativeMap, which goes
 * to the JS callback together with a success map for the bundle. A failure map, with "error:" plus
 * the exception message, is sent only when an exception reaches one of the catch blocks.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.gdpr.CheckBoxState;
import com.ctrip.ibu.framework.common.gdpr.GDPRCheckResult;
import com.ctrip.ibu.framework.common.gdpr.GDPRResult;
import com.ctrip.ibu.framework.common.gdpr.IBUGDPR;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class TripKitGDPRPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "TripKitGDPR";
    }

    @CRNPluginMethod(value = "check")
    public void check(final Activity activity, final String bundle, final ReadableMap param, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundle, param, callback}, this, changeQuickRedirect, false, 402, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // The listener sends the success map even when the service reports failure, so the JS
            // caller learns the outcome only from isSuccess and errorMsg in the extra map.
            IBUGDPR.get().check(r -> {
                if (PatchProxy.proxy(new Object[]{callback, bundle, r}, null, changeQuickRedirect, true, 404, new Class[]{Callback.class, String.class, GDPRCheckResult.class}).isSupported)
                    return;
                WritableMap writeMap = new WritableNativeMap();
                // The key names here, including isSuccess for the isSucceed field, are what the JS
                // caller receives, so renaming one changes what the bridge sends.
                writeMap.putBoolean("isSuccess", r.isSucceed);
                writeMap.putString("errorMsg", r.errorMsg);
                writeMap.putBoolean("hasCheckBox", r.hasCheckBox);
                writeMap.putBoolean("checked", r.checked);
                CRNPluginManager.gotoCallback(callback,
                        CRNPluginManager.buildSuccessMap(bundle),
                        writeMap);
            });
        } catch (Exception e) {
            // String concatenation turns a null exception message into "error:null".
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(bundle, "error:" + e.getMessage()));
        }
    }

    @CRNPluginMethod(value = "defaultCheckBoxState")
    public void defaultCheckBoxState(final Activity activity, final String bundle, final ReadableMap param, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundle, param, callback}, this, changeQuickRedirect, false, 403, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // The state is forwarded as a plain integer; a null result would throw on the field
            // read below and be answered through the catch.
            CheckBoxState checkBoxs = IBUGDPR.get().defaultCheckBoxState();
            WritableMap writeMap = new WritableNativeMap();
            writeMap.putInt("state", checkBoxs.state);
            CRNPluginManager.gotoCallback(callback,
                    CRNPluginManager.buildSuccessMap(bundle),
                    writeMap);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(bundle, "error:" + e.getMessage()));
        }
    }

    @CRNPluginMethod(value = "record")
    public void record(final Activity activity, final String bundle, final ReadableMap param, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, bundle, param, callback}, this, changeQuickRedirect, false, 401, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // Java evaluates all four reads from param before record is called, so if param is
            // null the exception goes to the catch and record is never invoked.
            IBUGDPR.get().record(param.getString("accessToken"), param.getString("pageId"), param.getString("content"), param.getBoolean("checked"), r -> {
                if (PatchProxy.proxy(new Object[]{callback, bundle, r}, null, changeQuickRedirect, true, 405, new Class[]{Callback.class, String.class, GDPRResult.class}).isSupported)
                    return;
                WritableMap writeMap = new WritableNativeMap();
                // A record answer carries only the outcome flag and error text, with none of the
                // check-box fields that check sends.
                writeMap.putBoolean("isSuccess", r.isSucceed);
                writeMap.putString("errorMsg", r.errorMsg);
                CRNPluginManager.gotoCallback(callback,
                        CRNPluginManager.buildSuccessMap(bundle),
                        writeMap);
            });
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(bundle, "error:" + e.getMessage()));
        }
    }
}

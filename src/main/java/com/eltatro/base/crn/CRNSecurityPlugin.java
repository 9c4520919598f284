/*
 * Gives React Native three services under the plugin name "Security": a request body wrapped by
 * RequestHeaderHelper, a filled header model, and a slider verification. The first two post their
 * work to the UI thread and answer from there with a JSON string. slideVerify hands its arguments
 * to a SecurityCheckTask run on the UI thread. The answer for slideVerify comes later from
 * SecurityCheckListener, once the check is cancelled, fails or succeeds. Each method gives
 * PatchProxy the first chance to take the call and brackets every exit with AppMethodBeat.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.business.TrainPalBaseRequestModelV2;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.util2.RequestHeaderHelper;

/**
 * description：安全相关插件：请求数据、请求头参数、滑动验证
 */
public class CRNSecurityPlugin implements CRNPlugin {

    /**
     * Redirect slot checked at the start of each plugin method; the anonymous Runnables below each
     * keep their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "Security";
    }

    /**
     * 获取处理后的请求数据
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("getSecurityData")
    public void getSecurityData(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2403);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21347,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2403);
            return;
        }
        // params and callback are read inside the Runnable, after getSecurityData has already
        // returned to its caller.
        ThreadUtils.runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(2397);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21350, new Class[0]).isSupported) {
                    AppMethodBeat.o(2397);
                    return;
                }
                String body = params.getString("Data");
                // The raw Data string is handed to buildEncodedRequest. The resulting request
                // model, not the raw body, is serialized back under the same key "Data".
                TrainPalBaseRequestModelV2 trainPalBaseRequestModel = RequestHeaderHelper.buildEncodedRequest(body);
                TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
                RequestHeaderHelper.fillHeaderModel(headerModel);
                /******** reponse info ********/
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putString("Data", new Gson().toJson(trainPalBaseRequestModel));
                CRNPluginManager.gotoCallback(
                        callback,
                        CRNPluginManager.buildSuccessMap(actionName),
                        writableMap);
                AppMethodBeat.o(2397);
            }
        });
        AppMethodBeat.o(2403);
    }


    /**
     * 获取请求头参数
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("getHttpParams")
    public void getHttpParams(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2404);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21348,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2404);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(2398);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21351, new Class[0]).isSupported) {
                    AppMethodBeat.o(2398);
                    return;
                }
                TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
                // A fresh header model is filled on each call, so the returned JSON reflects what
                // RequestHeaderHelper supplies at that moment.
                RequestHeaderHelper.fillHeaderModel(headerModel);
                /******** reponse info ********/
                WritableMap writableMap = new WritableNativeMap();
                // The header goes back as a single JSON string under "Header", not as separate map
                // entries.
                writableMap.putString("Header", new Gson().toJson(headerModel));
                CRNPluginManager.gotoCallback(
                        callback,
                        CRNPluginManager.buildSuccessMap(actionName),
                        writableMap);
                AppMethodBeat.o(2398);
            }
        });
        AppMethodBeat.o(2404);
    }

    /**
     * 滑动验证
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("slideVerify")
    public void slideVerify(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2405);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21349,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2405);
            return;
        }
        // No callback is made here. The task passes callback and actionName on to its listener,
        // which answers when the check ends.
        SecurityCheckTask securityCheckTask = new SecurityCheckTask(this, params, activity, callback, actionName);
        ThreadUtils.runOnUiThread(securityCheckTask);
        AppMethodBeat.o(2405);
    }


}

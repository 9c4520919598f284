/*
 * Exposes native operations to React Native screens under the plugin name from getPluginName. Each
 * annotated method receives the calling Activity, a callbackId, the JS parameter map and a
 * Callback. Most reply by passing a success map built from callbackId, plus a result map, to
 * CRNPluginManager.gotoCallback. Work that touches views, windows or the status bar is posted with
 * ThreadUtils.runOnUiThread, so those replies arrive after the method has returned. Most bodies
 * are bracketed by AppMethodBeat.i and AppMethodBeat.o and first consult PatchProxy with a static
 * changeQuickRedirect, returning early when the proxy reports the call as supported. Calls with no
 * dedicated handler go through the wildcard method to a bridge registry, and lasting effects land
 * in tracking SDKs, the clipboard, window flags and stored attribution data.
 */
package com.eltatro.base.crn;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.attribution.helper.UnionModelStore;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.model.business.TPUnionModel;
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.model.config.TPSelectCountryConfig;
import com.eltatro.base.model.local.TPLocalRegionModel;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.base.util.ShareHelper;
import com.eltatro.base.util.TPDebugUtils;
import com.eltatro.base.view.dialog.ShareDialogBuilder;
import com.eltatro.base.view.share.TPShareView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;
import app.train.search.SafeReadableMap;
import app.common.ServerEnvConfig;
import app.jsbridge.JsBridgeRegistry;
import app.result.ActivityResultListener;
import app.router.TrainNavigator;
import app.share.ShareHelper2;
import app.share.ShareUtils;
import app.util2.AppConfig;
import app.util2.BitmapUtil2;
import app.util2.CommonUtil2;
import app.util2.DeviceInfoUtil2;
import app.util2.ImageSaveCallback;
import app.util2.ImageSaver;
import app.util2.RequestHeaderHelper;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UserPrefs;

/**
 * Implements CRNPlugin so the plugin manager can dispatch JS calls to the annotated methods by
 * name. The class holds no instance fields, so calls share no per-object state.
 */
public class CRNAPPCommonPlugin implements CRNPlugin, Serializable {
    /**
     * Static redirect read by each PatchProxy.proxy call in the outer class and by the
     * copyIdsToClipboard lambda. The normal method bodies run whenever the proxy result is not
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // Calls are routed to this plugin by this string, so renaming it changes the name that JS
        // must use to reach every method below.
        return "APPCommon";
    }

    /**
     * Forwards any method without its own handler to the JS bridge registry.
     */
    @CRNPluginMethod("*")
    public void allMethodCall(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        // Entry trace marker. Each return path below calls AppMethodBeat.o with the same number,
        // which keeps the trace balanced even on the early exits.
        AppMethodBeat.i(2312);
        // When the proxy reports the call as supported, the body is skipped after the exit marker
        // is written, so no forwarding happens.
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21238, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2312);
            return;
        }
        // The ReadableMap is turned into a fastjson JSONObject because the registry takes that
        // type rather than a React Native map.
        final JSONObject params = ReactNativeJson.convertMapToFastJson(param);
        // The registry receives the callbackId, the converted parameters and the callback, and any
        // reply is its job; this method sends none itself.
        JsBridgeRegistry.obtain().invoke(callbackId, params, callback);
        AppMethodBeat.o(2312);
    }

    /**
     * Replies with a map of device, client, version, auth and locale strings. The map is built on
     * the UI thread, so the callback fires asynchronously after this method returns.
     */
    @CRNPluginMethod("getAppInfo")
    public void getAppInfo(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2313);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21239, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2313);
            return;
        }
        // All lookups run inside the posted Runnable, so they read values as they are when the UI
        // thread executes it, not at call time.
        ThreadUtils.runOnUiThread(new Runnable() {
            // Each anonymous class declares its own redirect field, so the proxy can treat this
            // Runnable separately from the outer method.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2294);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21264, new Class[0]).isSupported) {
                    AppMethodBeat.o(2294);
                    return;
                }
                WritableMap writableMap = new WritableNativeMap();
                // Uses the application context from FoundationContextHolder rather than the
                // calling activity, so the result does not depend on which screen asked.
                writableMap.putString("DeviceID", RequestHeaderHelper.getDeviceId(FoundationContextHolder.context));
                writableMap.putString("ClientID", ClientID.getClientID());
                writableMap.putString("AppVersion", DeviceInfoUtil2.getVersionNumber(FoundationContextHolder.context));
                // NewAppVersionName and NewAppVersion come from two different DeviceInfoUtil2
                // formatters, while AppVersion above is the version number read through the
                // context.
                writableMap.putString("NewAppVersionName", DeviceInfoUtil2.getVersionString());
                writableMap.putString("NewAppVersion", DeviceInfoUtil2.getFormattedVersion());
                // The stored auth value from UserPrefs is sent to JS as it is held, with no
                // transformation.
                writableMap.putString("Auth", UserPrefs.getInstance().getAuth());
                // AndID is the Android ID joined directly to Build.SERIAL with no separator. Java
                // string concatenation writes "null" for either part that is null.
                writableMap.putString("AndID", ctrip.foundation.util.DeviceUtil.getAndroidID() + Build.SERIAL);
                writableMap.putString("DevTimezone", CommonUtil2.getTimeZoneOffset());
                writableMap.putString("DevLanguage", CommonUtil2.getLanguage());
                // AppLanguage is the app's own locale code from LanguageUtil, which can differ
                // from DevLanguage, the device language taken from CommonUtil2.
                writableMap.putString("AppLanguage", LanguageUtil.getCurrentLocaleCode());
                // buildSuccessMap(callbackId) supplies the status part of the reply, and
                // writableMap is the payload JS reads the values from.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                AppMethodBeat.o(2294);
            }
        });
        AppMethodBeat.o(2313);
    }

    /**
     * Replies with the server environment name under the key Evn, spelled exactly as written here.
     */
    @CRNPluginMethod("getEnv")
    public void getEnv(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2314);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21240, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2314);
            return;
        }
        // Posted to the UI thread like getAppInfo, so the reply follows asynchronously.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2304);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21273, new Class[0]).isSupported) {
                    AppMethodBeat.o(2304);
                    return;
                }
                WritableMap writableMap = new WritableNativeMap();
                // ServerEnvConfig.instance is read at the time the Runnable executes.
                writableMap.putString("Evn", ServerEnvConfig.instance.getEnvName());
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                AppMethodBeat.o(2304);
            }
        });
        AppMethodBeat.o(2314);
    }

    /**
     * Replies on the UI thread with one boolean, isAppRelease, taken from
     * ServerEnvConfig.isRelease.
     */
    @CRNPluginMethod("isAppRelease")
    public void isAppRelease(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2315);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21241, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2315);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2305);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21274, new Class[0]).isSupported) {
                    AppMethodBeat.o(2305);
                    return;
                }
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("isAppRelease", ServerEnvConfig.isRelease());
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                AppMethodBeat.o(2305);
            }
        });
        AppMethodBeat.o(2315);
    }

    /**
     * Shares one item through ShareUtils and never calls back. param.data is a JSON string that
     * Gson parses into JsShareResponseEntity.
     */
    @CRNPluginMethod("share")
    public void share(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2316);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21242, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2316);
            return;
        }
        try {
            String data = param.getString("data");
            JsShareResponseEntity shareResponseEntity = new Gson().fromJson(data, JsShareResponseEntity.class);
            // Only the first non-null source is used, in the order base64 image, image URL, then
            // link. For example, an entity with both shareImg and shareUrl shares just the image.
            // When all three are null, nothing happens.
            if(shareResponseEntity.getShareBase64() != null){
                ShareUtils.shareBase64Image(activity, shareResponseEntity.getShareBase64(), shareResponseEntity.getShareTitle());
            }else if(shareResponseEntity.getShareImg() != null){
                ShareUtils.shareImageUrl(activity, shareResponseEntity.getShareImg(), shareResponseEntity.getShareTitle());
            }else if(shareResponseEntity.getShareUrl() != null){
                ShareUtils.shareLink(activity, shareResponseEntity.getShareUrl(), shareResponseEntity.getShareTitle());
            }
        } catch (Exception e) {
            // Malformed JSON, or data that parses to null, ends here. The failure is only printed
            // and JS gets no reply.
            e.printStackTrace();
        }
        AppMethodBeat.o(2316);
    }

    /**
     * Opens the share dialog for the same entity type as share. Dialog events go back through the
     * one callback, and each reply carries a listenerName so JS can tell the events apart.
     */
    @CRNPluginMethod("shareComponent")
    public void shareComponent(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        AppMethodBeat.i(2317);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21243, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2317);
            return;
        }
        try {
            String data = param.getString("data");
            JsShareResponseEntity shareResponseEntity = new Gson().fromJson(data, JsShareResponseEntity.class);
            // The listener setters are called on the object that build() returns, so build() must
            // stay ahead of them in the chain, with show() last.
            new ShareDialogBuilder(activity)
                    .setShareData(shareResponseEntity)
                    .build()
                    .setShareCompleteListener(new ShareDialogBuilder.ShareCompleteListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShared(String channel) {
                            AppMethodBeat.i(2309);
                            if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 21278, new Class[]{String.class}).isSupported) {
                                AppMethodBeat.o(2309);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // A completed share on a channel is reported as
                            // shareChannelClickListener, together with the channel name.
                            writableMap.putString("listenerName", "shareChannelClickListener");
                            writableMap.putString("channel", channel);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2309);
                        }
                    })
                    .setShareSelectedListener(new ShareDialogBuilder.ShareSelectedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSelected(String channel) {
                            AppMethodBeat.i(2308);
                            if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 21277, new Class[]{String.class}).isSupported) {
                                AppMethodBeat.o(2308);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // Selecting a channel is reported as shareSuccessClickListener,
                            // together with that channel.
                            writableMap.putString("listenerName", "shareSuccessClickListener");
                            writableMap.putString("channel", channel);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2308);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AppMethodBeat.i(2307);
                            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 21276, new Class[]{DialogInterface.class}).isSupported) {
                                AppMethodBeat.o(2307);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // A cancel sends only the listener name, with no channel.
                            writableMap.putString("listenerName", "shareCancelClickListener");
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2307);
                        }
                    })
                    .setDismissListener(new ShareDialogBuilder.ShareDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismissed() {
                            AppMethodBeat.i(2306);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21275, new Class[0]).isSupported) {
                                AppMethodBeat.o(2306);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // A dismiss also sends only the listener name. Every event reuses the
                            // same callbackId and callback.
                            writableMap.putString("listenerName", "shareDismissListener");
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2306);
                        }
                    })
                    .show();
        } catch (Exception e) {
            // Errors while parsing the data or building the dialog are only printed. No callback
            // is sent and no dialog is shown.
            e.printStackTrace();
        }
        AppMethodBeat.o(2317);
    }

    /**
     * Shows TPShareView for a JsNewShareResponseEntity. Like shareComponent, each user action is
     * reported through the same callbackId with a listenerName, and channel events here also carry
     * imageIndex.
     */
    @CRNPluginMethod("showShareView")
    public void showShareView(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        AppMethodBeat.i(2318);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21244, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2318);
            return;
        }
        try {
            String data = param.getString("data");
            JsNewShareResponseEntity shareResponseEntity = new Gson().fromJson(data, JsNewShareResponseEntity.class);
            new TPShareView.Builder(activity)
                    .setShareEntity(shareResponseEntity)
                    .setCancelable(false)   //是否可取消
                    //点击回调
                    .setOnCheckClickListener(new TPShareView.Builder.OnCheckClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCheckChanged(boolean check) {
                            AppMethodBeat.i(2297);
                            // The boolean is passed to the proxy boxed as a Byte of 1 or 0, while
                            // the Class array still declares boolean.
                            if (PatchProxy.proxy(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21267, new Class[]{boolean.class}).isSupported) {
                                AppMethodBeat.o(2297);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // Each change of the check box sends one reply, with the new state in
                            // isChecked.
                            writableMap.putString("listenerName", "shareCheckListener");
                            writableMap.putBoolean("isChecked", check);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2297);
                        }
                    })
                    .setOnChannelClickListener(new TPShareView.Builder.OnChannelClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onChannelClick(String channel, String index) {
                            AppMethodBeat.i(2296);
                            if (PatchProxy.proxy(new Object[]{channel, index}, this, changeQuickRedirect, false, 21266, new Class[]{String.class, String.class}).isSupported) {
                                AppMethodBeat.o(2296);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            writableMap.putString("listenerName", "shareChannelClickListener");
                            writableMap.putString("channel", channel);
                            // imageIndex arrives from the view as a string and is passed through
                            // unchanged.
                            writableMap.putString("imageIndex", index);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2296);
                        }
                    })
                    .setOnShareSuccessListener(new TPShareView.Builder.OnShareSuccessListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShareSuccess(String channel, String index) {
                            AppMethodBeat.i(2295);
                            if (PatchProxy.proxy(new Object[]{channel, index}, this, changeQuickRedirect, false, 21265, new Class[]{String.class, String.class}).isSupported) {
                                AppMethodBeat.o(2295);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // Uses the same channel and imageIndex fields as a channel click, but
                            // under a different listenerName.
                            writableMap.putString("listenerName", "shareSuccessClickListener");
                            writableMap.putString("channel", channel);
                            writableMap.putString("imageIndex", index);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2295);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AppMethodBeat.i(2311);
                            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 21280, new Class[]{DialogInterface.class}).isSupported) {
                                AppMethodBeat.o(2311);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // Sent when the view reports a cancel, with no other fields.
                            writableMap.putString("listenerName", "shareCancelClickListener");
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2311);
                        }
                    })
                    .setOnShareDismissListener(new TPShareView.Builder.OnShareDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss2() {
                            AppMethodBeat.i(2310);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21279, new Class[0]).isSupported) {
                                AppMethodBeat.o(2310);
                                return;
                            }
                            WritableMap writableMap = new WritableNativeMap();
                            // onDismiss2 is the view's dismiss hook. It reports
                            // shareDismissListener with no other fields.
                            writableMap.putString("listenerName", "shareDismissListener");
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                            AppMethodBeat.o(2310);
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e) {
            // Failures while parsing or creating the view are only printed, and no reply is sent.
            e.printStackTrace();
        }
        AppMethodBeat.o(2318);
    }

    /**
     * Shares straight to one named channel without a picker, then replies with the channel and the
     * boolean result from ShareHelper. Unlike most methods here, the reply is a single map with no
     * success map built from callbackId.
     */
    @CRNPluginMethod("channelShare")
    public void channelShare(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2319);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21245, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2319);
            return;
        }
        // Created before the try so that the catch block can fill the same map with the failure
        // values.
        WritableMap writableMap = new WritableNativeMap();
        try {
            String data = param.getString("data");
            // Parsed with org.json here, so optString returns an empty string for a missing
            // channel or source instead of null.
            org.json.JSONObject dataJson = new org.json.JSONObject(data);
            String channel = dataJson.optString("channel");
            String source = dataJson.optString("source");
            // shareContext is required. optJSONObject returns null when it is absent, the toString
            // call then throws, and the catch sends the failure reply.
            org.json.JSONObject shareContextJson = dataJson.optJSONObject("shareContext");
            String jsonStr = shareContextJson.toString();
            TPShareContextModel shareContextModel = new Gson().fromJson(jsonStr, TPShareContextModel.class);
            // Starts as an empty map, so shareToChannel still receives a non-null map when
            // traceParams is absent.
            Map<String, String> traceParams = new HashMap<>();
            org.json.JSONObject traceParamsJson = dataJson.optJSONObject("traceParams");
            if (traceParamsJson != null) {
                jsonStr = traceParamsJson.toString();
                // Gson parses into a raw Map, so values are not converted to String despite the
                // declared type; a number such as 5 arrives as the Double 5.0.
                traceParams = new Gson().fromJson(jsonStr, Map.class);
            }
            HashMap<String, String> ubtParams = new HashMap<>();
            ubtParams.put("platform", "crn->android");
            ubtParams.put("pluginMethod", "channelShare");
            ubtParams.put("param.data", data);
            // The developer trace records the raw data string before sharing, so it is written
            // even when the share itself fails.
            UbtUtil.logDevTrace("TPCRN_to_Android_Nav", ubtParams);
            // ret is whatever shareToChannel reports, and it goes back to JS next to the channel
            // it was asked for.
            boolean ret = ShareHelper.INSTANCE.shareToChannel(activity, channel, shareContextModel, traceParams, source, false);
            writableMap.putString("channel", channel);
            writableMap.putBoolean("ret", ret);
            CRNPluginManager.gotoCallback(callback, writableMap);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the reply has the channel set to an empty string and ret set to
            // false, so a failure still produces an answer.
            writableMap.putString("channel", "");
            writableMap.putBoolean("ret", false);
            CRNPluginManager.gotoCallback(callback, writableMap);
        }
        AppMethodBeat.o(2319);
    }

    /**
     * Passes the source string from param together with the activity to UbtUtil.setSourceCode. No
     * reply is sent, and errors are only printed.
     */
    @CRNPluginMethod("updateUbtSource")
    public void updateUbtSource(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2320);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21246, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2320);
            return;
        }
        try {
            String source = param.getString("source");
            UbtUtil.setSourceCode(source, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2320);
    }

    /**
     * Parses data into JsShareResponseEntity and hands it to ShareHelper2.saveShareImage. The
     * result is not reported to JS.
     */
    @CRNPluginMethod("saveImage")
    public void saveImage(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2321);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21247, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2321);
            return;
        }
        try {
            String data = param.getString("data");
            JsShareResponseEntity entity = new Gson().fromJson(data, JsShareResponseEntity.class);
            ShareHelper2.saveShareImage(activity, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2321);
    }

    /**
     * Writes a base64 image into app storage. It replies with the saved file's absolute path, or
     * with an empty path when saving reports an error.
     */
    @CRNPluginMethod("saveImageToApp")
    public void saveImageToApp(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2322);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21248, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2322);
            return;
        }
        try {
            String data = param.getString("data");
            // data is a JSON string with two fields: data holds the base64 content and name holds
            // the file name. org.json getString throws when either is missing, which lands in the
            // catch with no reply.
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
            String base64 = jsonObject.getString("data");
            String filename = jsonObject.getString("name");
            ImageSaver.saveBase64ToAppFiles(activity, base64, filename, new ImageSaveCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(@Nullable String message) {
                    AppMethodBeat.i(2298);
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21268, new Class[]{String.class}).isSupported) {
                        AppMethodBeat.o(2298);
                        return;
                    }
                    WritableMap writableMap = new WritableNativeMap();
                    // An error is still sent with the success status map, so an empty path is the
                    // only sign of failure JS receives.
                    writableMap.putString("path","");
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                    AppMethodBeat.o(2298);
                }

                @Override
                public void onSuccess(@Nullable File file) {
                    AppMethodBeat.i(2299);
                    if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 21269, new Class[]{File.class}).isSupported) {
                        AppMethodBeat.o(2299);
                        return;
                    }
                    WritableMap writableMap = new WritableNativeMap();
                    // The absolute path of the written file is the only field returned.
                    writableMap.putString("path", file.getAbsolutePath());
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
                    AppMethodBeat.o(2299);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2322);
    }

    /**
     * Parses a color string with Color.parseColor and falls back to opaque white when parsing
     * throws. For example, "#FF0000" gives 0xFFFF0000 and "reddish" gives 0xFFFFFFFF.
     */
    @ColorInt
    private static int getParseColor(String color) {
        int colorInt;
        AppMethodBeat.i(2324);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, null, changeQuickRedirect, true, 21250, new Class[]{String.class});
        if (proxyResult.isSupported) {
            // When the proxy reports the call as supported, its result is unboxed from Integer and
            // returned in place of the parsed color.
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(2324);
            return intValue;
        }
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            // The fallback literal is opaque white, the same as the default color in setStatusBar.
            colorInt = Color.parseColor("#FFFFFFFF");
        }
        AppMethodBeat.o(2324);
        return colorInt;
    }

    /**
     * Restyles the status bar of the calling activity, but only for activities of the two CRN base
     * classes. No callback is sent in any case.
     */
    @CRNPluginMethod("setStatusBar")
    public void setStatusBar(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2323);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21249, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2323);
            return;
        }
        // Any other activity type returns at once, with no change and no reply.
        if (!(activity instanceof CRNBaseActivity) && !(activity instanceof CRNBaseActivityV2)) {
            AppMethodBeat.o(2323);
            return;
        }
        // SafeReadableMap supplies defaults for absent keys: light mode on, not transparent, white
        // color, alpha 0 and not full screen.
        SafeReadableMap safeReadableMap = new SafeReadableMap(param);
        final boolean lightMode = safeReadableMap.getBooleanOrDefault("lightMode", true);
        final boolean transparent = safeReadableMap.getBooleanOrDefault("transparent", false);
        final String color = safeReadableMap.getStringOrDefault("color", "#FFFFFFFF");
        final int alpha = safeReadableMap.getIntOrDefault("alpha", 0);
        // An explicit mode overrides lightMode. Otherwise mode is derived from lightMode, so
        // lightMode false with no mode gives dark.
        final String mode = safeReadableMap.getStringOrDefault("mode", lightMode ? "light" : "dark");
        final boolean keepFullScreen = safeReadableMap.getBooleanOrDefault("keepFullScreen", false);
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2300);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21270, new Class[0]).isSupported) {
                    AppMethodBeat.o(2300);
                    return;
                }
                // Transparent mode ignores color and alpha and makes the bar translucent. It turns
                // light mode on only when mode is exactly light; any other value, including an
                // unknown one, passes false.
                if (transparent) {
                    CtripStatusBarUtil.setTranslucentForImageView(activity, 0, null);
                    CtripStatusBarUtil.setStatusBarLightMode(activity, "light".equals(mode));
                } else {
                    // Opaque mode paints the parsed color with the given alpha, and an unparsable
                    // color string becomes white through getParseColor instead of throwing.
                    CtripStatusBarUtil.setStatusBarColor(activity, getParseColor(color), alpha, keepFullScreen);
                    // Only light and dark change the icon style here. Any other mode value leaves
                    // the previous style in place.
                    if ("light".equals(mode)) {
                        CtripStatusBarUtil.setStatusBarLightMode(activity, true);
                    } else if ("dark".equals(mode)) {
                        CtripStatusBarUtil.setStatusBarLightMode(activity, false);
                    }
                }
                AppMethodBeat.o(2300);
            }
        });
        AppMethodBeat.o(2323);
    }

    /**
     * Compares the installed version code with the latest version from AppConfig. canUpdate is
     * true only when the installed code is strictly lower: installed 120 and latest 125 gives
     * true, while equal values give false.
     */
    @CRNPluginMethod("checkGooglePlayUpdate")
    public void checkGooglePlayUpdate(final Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        AppMethodBeat.i(2325);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21251, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2325);
            return;
        }
        try {
            // The latest version must be a decimal integer string. A non-numeric value throws
            // NumberFormatException, which the catch only prints, and no reply is sent.
            int latestVersionCode = Integer.parseInt(AppConfig.getLatestVersion());
            if(DeviceInfoUtil2.getConfigVersionCode(activity) < latestVersionCode){
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("canUpdate",true);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }else{
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("canUpdate",false);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        AppMethodBeat.o(2325);
    }

    /**
     * Copies the device ID and client ID, joined by four spaces, to the clipboard. It replies with
     * a plain success map, then posts an attempt to turn on debug mode.
     */
    @CRNPluginMethod("copyIdsToClipboard")
    public void copyIdsToClipboard(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2326);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21252, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2326);
            return;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(RequestHeaderHelper.getDeviceId(activity)).append("    ").append(ClientID.getClientID());
        ClipboardManager cmb = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is deviceId, although the copied text also contains the client ID.
        cmb.setPrimaryClip(ClipData.newPlainText("deviceId", sb.toString()));
        // The reply goes out before the debug-mode attempt runs, so it says nothing about whether
        // that attempt succeeded.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId));
        //主动开启调试模式
        ThreadUtils.runOnUiThread(() -> {
            // The lambda uses the outer class's static redirect with a null target and the static
            // flag set to true, and it has no trace markers.
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21262, new Class[0]).isSupported) {
                return;
            }
            TPDebugUtils.tryOpenDebugMode();
        });
        AppMethodBeat.o(2326);
    }

    /**
     * Converts eventParams into a Bundle and logs it to Firebase only when needSend is true. When
     * needSuffix is also true, a second event with a suffixed name is logged. Nothing is replied
     * to JS.
     */
    @CRNPluginMethod("firebaseLogEvent")
    public void firebaseLogEvent(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2327);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21253, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2327);
            return;
        }
        try {
            String eventName = param.getString("eventName");
            ReadableMap eventParams = param.getMap("eventParams");
            // Both eventName and eventParams must be present; otherwise nothing is logged.
            if(eventName != null && eventParams != null){
                Bundle bundle = new Bundle();
                // toHashMap is used only for its key set. Each value is read back from eventParams
                // according to its type.
                Map<String, Object> fields = eventParams.toHashMap();
                for(String key : fields.keySet()){
                    ReadableType type = eventParams.getType(key);
                    // Null-typed values match no case and are left out of the bundle.
                    switch (type){
                        case Boolean:
                            bundle.putBoolean(key,eventParams.getBoolean(key));
                            break;
                        case Number:
                            // All numbers go in as doubles, so an integer 3 is logged as 3.0.
                            bundle.putDouble(key,eventParams.getDouble(key));
                            break;
                        case String:
                            bundle.putString(key,eventParams.getString(key));
                            break;
                        case Map:
                            // Nested maps are stored as a JSON string produced by Gson.
                            bundle.putString(key, new Gson().toJson(eventParams.getMap(key)));
                            break;
                        case Array:
                            // Arrays are stored as the string returned by the array's toString.
                            bundle.putString(key,eventParams.getArray(key).toString());
                            break;
                    }
                }
                // needSend gates both sends, and a missing key counts as false.
                if(param.hasKey("needSend") && param.getBoolean("needSend")){
                    FirebaseTracker.INSTANCE.logEvent2(eventName, bundle);
                }
                if (param.hasKey("needSuffix") && param.getBoolean("needSuffix")){
                    // The suffix comes from StringUtils.getEventSuffix called with false. With
                    // eventName purchase and suffix S, the second event is named purchaseS.
                    String suffix = StringUtils.getEventSuffix(Boolean.FALSE);
                    if(param.hasKey("needSend") && param.getBoolean("needSend")){
                        FirebaseTracker.INSTANCE.logEvent2(eventName + suffix, bundle);
                    }
                }
            }
        }catch (Exception e){
            // Failures are recorded through UbtUtil.logError with the method name and message, and
            // also printed.
            UbtUtil.logError("firebaseLogEvent","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2327);
    }

    /**
     * Uses the same conversion as firebaseLogEvent, but logs once whenever the name and params are
     * present, with no needSend or suffix handling.
     */
    @CRNPluginMethod("firebaseLogEventV2")
    public void firebaseLogEventV2(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2328);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21254, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2328);
            return;
        }
        try {
            String eventName = param.getString("eventName");
            ReadableMap eventParams = param.getMap("eventParams");
            if(eventName != null && eventParams != null){
                Bundle bundle = new Bundle();
                Map<String, Object> fields = new HashMap<>();
                fields = eventParams.toHashMap();
                for(String key : fields.keySet()){
                    ReadableType type = eventParams.getType(key);
                    switch (type){
                        case Boolean:
                            bundle.putBoolean(key,eventParams.getBoolean(key));
                            break;
                        case Number:
                            bundle.putDouble(key,eventParams.getDouble(key));
                            break;
                        case String:
                            bundle.putString(key,eventParams.getString(key));
                            break;
                        case Map:
                            bundle.putString(key, new Gson().toJson(eventParams.getMap(key)));
                            break;
                        case Array:
                            ReadableArray arr = eventParams.getArray(key);
                            if("items".equals(key)){
                                // Only the key items gets the Parcelable conversion; every other
                                // array is stored as a string.
                                bundle.putParcelableArray(key, StringUtils.toParcelableArray(arr));
                            }else{
                                bundle.putString(key,arr.toString());
                            }
                            break;
                    }
                }
                // Sent unconditionally once the bundle is built, with no suffixed copy.
                FirebaseTracker.INSTANCE.logEvent2(eventName, bundle);
            }
        }catch (Exception e){
            UbtUtil.logError("firebaseLogEventV2","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2328);
    }

    /**
     * Builds a string-valued map for AppsFlyer from eventParams and sends it under the same
     * needSend and needSuffix rules as firebaseLogEvent.
     */
    @CRNPluginMethod("afTrackEvent")
    public void afTrackEvent(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2329);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21255, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2329);
            return;
        }
        try {
            String eventName = param.getString("eventName");
            ReadableMap eventParams = param.getMap("eventParams");
            if(eventName != null && eventParams != null){
                Map<String, Object> fields = eventParams.toHashMap();
                Map data = new HashMap();
                for(String key : fields.keySet()){
                    ReadableType type = eventParams.getType(key);
                    switch (type){
                        case Boolean:
                            // Booleans and numbers become strings: true gives "true", and 3 gives
                            // "3.0" because numbers pass through getDouble.
                            data.put(key, String.valueOf(eventParams.getBoolean(key)));
                            break;
                        case Number:
                            data.put(key, String.valueOf(eventParams.getDouble(key)));
                            break;
                        case String:
                            data.put(key, eventParams.getString(key));
                            break;
                        case Map:
                            data.put(key, new Gson().toJson(eventParams.getMap(key)));
                            break;
                        case Array:
                            // Arrays are serialized with Gson in this method.
                            data.put(key, new Gson().toJson(eventParams.getArray(key)));
                            break;
                    }
                }
                if(param.hasKey("needSend") && param.getBoolean("needSend")){
                    AppsFlyerTracker.INSTANCE.trackEventWithData(eventName, data);
                }
                if (param.hasKey("needSuffix") && param.getBoolean("needSuffix")){
                    String suffix = StringUtils.getEventSuffix(Boolean.FALSE);
                    if(param.hasKey("needSend") && param.getBoolean("needSend")){
                        AppsFlyerTracker.INSTANCE.trackEventWithData(eventName + suffix, data);
                    }
                }
            }
        }catch (Exception e){
            UbtUtil.logError("afTrackEvent","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2329);
    }

    /**
     * Sends every event that has a name and params, with no needSend or suffix checks. Arrays are
     * stored with toString instead of Gson.
     */
    @CRNPluginMethod("afTrackEventV2")
    public void afTrackEventV2(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2330);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21256, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2330);
            return;
        }
        try {
            String eventName = param.getString("eventName");
            ReadableMap eventParams = param.getMap("eventParams");
            if(eventName != null && eventParams != null){
                Map<String, Object> fields = eventParams.toHashMap();
                Map data = new HashMap();
                for(String key : fields.keySet()){
                    ReadableType type = eventParams.getType(key);
                    switch (type){
                        case Boolean:
                            data.put(key, String.valueOf(eventParams.getBoolean(key)));
                            break;
                        case Number:
                            data.put(key, String.valueOf(eventParams.getDouble(key)));
                            break;
                        case String:
                            data.put(key, eventParams.getString(key));
                            break;
                        case Map:
                            data.put(key, new Gson().toJson(eventParams.getMap(key)));
                            break;
                        case Array:
                            data.put(key, eventParams.getArray(key).toString());
                            break;
                    }
                }
                // A single AppsFlyer call per event, with the name passed unchanged.
                AppsFlyerTracker.INSTANCE.trackEventWithData(eventName, data);
            }
        }catch (Exception e){
            UbtUtil.logError("afTrackEventV2","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2330);
    }

    /**
     * Uses the same conversion as afTrackEventV2, but the map goes to AdjustTracker.
     */
    @CRNPluginMethod("adTrackEventV2")
    public void adTrackEventV2(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2331);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21257, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2331);
            return;
        }
        try {
            String eventName = param.getString("eventName");
            ReadableMap eventParams = param.getMap("eventParams");
            if(eventName != null && eventParams != null){
                Map<String, Object> fields = eventParams.toHashMap();
                Map data = new HashMap();
                for(String key : fields.keySet()){
                    ReadableType type = eventParams.getType(key);
                    switch (type){
                        case Boolean:
                            data.put(key, String.valueOf(eventParams.getBoolean(key)));
                            break;
                        case Number:
                            data.put(key, String.valueOf(eventParams.getDouble(key)));
                            break;
                        case String:
                            data.put(key, eventParams.getString(key));
                            break;
                        case Map:
                            data.put(key, new Gson().toJson(eventParams.getMap(key)));
                            break;
                        case Array:
                            data.put(key, eventParams.getArray(key).toString());
                            break;
                    }
                }
                // Each call with a name and params produces exactly one Adjust event, and no reply
                // is sent to JS.
                AdjustTracker.INSTANCE.trackEventWithData(eventName, data);
            }
        }catch (Exception e){
            UbtUtil.logError("adTrackEventV2","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2331);
    }

    /**
     * Renders content as an Aztec code bitmap and replies with it as a data URI under AztecCode.
     * Traces and errors are logged under the name createQRCode.
     */
    @CRNPluginMethod("createAztecCode")
    public void createAztecCode(Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2332);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21258, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2332);
            return;
        }
        try {
            String content = param.getString("content");
            // height and width are dp values that are converted to pixels below. A missing one
            // makes getDouble throw, and the catch sends no reply.
            double height = param.getDouble("height");
            double width = param.getDouble("width");
            String color = param.getString("color");
            String bgColor = param.getString("bgColor");
            UbtUtil.logTrace("createQRCode", "message: content: "+content+", height: "+height+", width: "+width+", color: "+color+", bgColor: "+bgColor);
            // An empty color falls back to opaque black, and an empty bgColor to opaque white. An
            // invalid non-empty string makes parseColor throw, which ends without a reply.
            if(StringUtils.isEmpty(color)){
                color = "#ff000000";
            }
            int colorInt = Color.parseColor(color);
            if(StringUtils.isEmpty(bgColor)){
                bgColor = "#ffffffff";
            }
            int bgColorInt = Color.parseColor(bgColor);
            // Sizes go through dpToPx with the activity, so the pixel size depends on screen
            // density. Width is passed before height.
            Bitmap qrcodebitmap = StringUtils.createAztecBitmap(content, DeviceInfoUtil2.dpToPx(activity,width), DeviceInfoUtil2.dpToPx(activity,height), colorInt, bgColorInt);
            WritableMap writableMap = new WritableNativeMap();
            // When bitmap creation returns null, the reply still uses the success map but leaves
            // out AztecCode.
            if(qrcodebitmap != null){
                // BitmapUtil2 turns the bitmap into a data URI string, the only field of the
                // payload.
                writableMap.putString("AztecCode", BitmapUtil2.encodeToDataUri(qrcodebitmap));
            }else{
                UbtUtil.logTrace("createQRCode","message: qrcodebitmap is null, content: "+content+", height: "+height+", width: "+width+", color: "+color+", bgColor: "+bgColor);
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
        }catch (Exception e){
            UbtUtil.logError("createQRCode","error: "+e.getMessage());
            e.printStackTrace();
        }
        AppMethodBeat.o(2332);
    }

    /**
     * Turns the keep-screen-on window flag on or off for the calling activity. It replies ok once
     * the flag is changed, or fail when the parameter is missing.
     */
    @CRNPluginMethod("disableAutoLock")
    public void disableAutoLock(final Activity activity, final String callbackId, ReadableMap param, final Callback callback){
        AppMethodBeat.i(2333);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21259, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2333);
            return;
        }
        if(param.hasKey("disableAutoLock")){
            // The value is read as a string and compared ignoring case. "true" or "TRUE" keeps the
            // screen on, and any other string clears the flag.
            Boolean disableAutoLock = "true".equalsIgnoreCase(param.getString("disableAutoLock")) ? true : false;
            final Boolean fdisableAutoLock = disableAutoLock;
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(2301);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21271, new Class[0]).isSupported) {
                        AppMethodBeat.o(2301);
                        return;
                    }
                    // The activity may be finishing by the time the UI thread runs. In that case
                    // nothing changes and no reply is sent, and the same holds when the window is
                    // null.
                    if (activity == null || activity.isFinishing()) {
                        AppMethodBeat.o(2301);
                        return;
                    }
                    Window window = activity.getWindow();
                    if(window != null){
                        // setFlags(0, mask) clears only the keep-screen-on bit and leaves every
                        // other window flag unchanged.
                        if(fdisableAutoLock)
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        else
                            window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        // ok is sent as a plain string payload after the success map.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), "ok");
                    }
                    AppMethodBeat.o(2301);
                }
            });
        }else{
            // A missing key gets the success status map with the payload fail, not a failed map.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), "fail");
        }
        AppMethodBeat.o(2333);
    }

    /**
     * Opens the region picker, optionally preselecting the given country or phone code. It replies
     * with the chosen region's localized name, country code and phone code, or with a failed map
     * when the picker returns no region.
     */
    @CRNPluginMethod("selectCountry")
    public void selectCountry(Activity activity, final String callbackId, final ReadableMap param, final Callback callback){
        AppMethodBeat.i(2334);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21260, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2334);
            return;
        }
        // A missing or finishing activity returns with no reply.
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(2334);
            return;
        }
        TPLocalRegionModel tpLocalRegionModel = new TPLocalRegionModel();
        String countryCode = param.getString("countryCode");
        String phoneCode = param.getString("phoneCode");
        // If either code is non-empty, a preselection model is built with both values. When both
        // are empty, null is passed to the picker instead.
        if (!TextUtils.isEmpty(countryCode) || !TextUtils.isEmpty(phoneCode)) {
            TPRegionModel regionModel = new TPRegionModel();
            regionModel.CountryCode = countryCode;
            regionModel.setPhoneCode(phoneCode);
            tpLocalRegionModel.setRegionBean(regionModel);
        } else {
            tpLocalRegionModel = null;
        }
        boolean needPhoneCode = false;
        // needPhoneCode stays false unless the key exists and is true.
        if(param.hasKey("needPhoneCode") && param.getBoolean("needPhoneCode")){
            needPhoneCode = param.getBoolean("needPhoneCode");
        }
        TPSelectCountryConfig tpSelectCountryConfig = new TPSelectCountryConfig();
        tpSelectCountryConfig.needPhoneCode(needPhoneCode);
        TrainNavigator.openRegionSelect(activity, tpLocalRegionModel, tpSelectCountryConfig, new ActivityResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode, Intent it) {
                AppMethodBeat.i(2302);
                if (PatchProxy.proxy(new Object[]{new Integer(resultCode), it}, this, changeQuickRedirect, false, 21272, new Class[]{Integer.TYPE, Intent.class}).isSupported) {
                    AppMethodBeat.o(2302);
                    return;
                }
                // The result intent may be null, and so may its selectRegionModel extra; either
                // case leads to the failed reply below.
                TPRegionModel regionModel = it == null ? null : (TPRegionModel) it.getSerializableExtra("selectRegionModel");
                if (regionModel != null) {
                    String localizationName = regionModel.getFullNameByLocale(LanguageUtil.getCurrentLocaleCode());
                    // One leading asterisk is removed, so *Name becomes Name, while names without
                    // it are unchanged.
                    if (!TextUtils.isEmpty(localizationName) && localizationName.startsWith("*")) {
                        localizationName = localizationName.replaceFirst("\\*", "");
                    }
                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("localizationName", localizationName);
                    // The country and phone codes come from the returned model, not from the codes
                    // passed in.
                    writableNativeMap.putString("countryCode", regionModel.getCountryCode());
                    writableNativeMap.putString("phoneCode", regionModel.getPhoneCode());
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                } else {
                    // buildFailedMap carries the message no data and no payload map.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "no data"));
                }
                AppMethodBeat.o(2302);
            }
        });
        AppMethodBeat.o(2334);
    }

    /**
     * Stores attribution identifiers when a non-empty aid is given, and always replies with a
     * plain success map.
     */
    @CRNPluginMethod("updateAttributionInfo")
    public void updateAttributionInfo(Activity activity, String callbackId, ReadableMap param, Callback callback) {
        AppMethodBeat.i(2335);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, param, callback}, this, changeQuickRedirect, false, 21261, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2335);
            return;
        }
        // getString runs only after hasKey confirms aid, and an empty aid is treated the same as
        // an absent one.
        if(param.hasKey("aid") && !TextUtils.isEmpty(param.getString("aid"))){
            TPUnionModel tpUnionModel = new TPUnionModel();
            tpUnionModel.setAllianceId(param.getString("aid"));
            // Optional keys that are absent are stored as empty strings rather than null.
            tpUnionModel.setSID(param.hasKey("sid") ? param.getString("sid") : "");
            tpUnionModel.setOUID(param.hasKey("ouid") ? param.getString("ouid") : "");
            tpUnionModel.setPpcId(param.hasKey("ppcid") ? param.getString("ppcid") : "");
            tpUnionModel.setPageId(param.hasKey("pageid") ? param.getString("pageid") : "");
            // The model is written only inside this branch, so a call without aid does not touch
            // the stored attribution data.
            UnionModelStore.writeUnionModel(tpUnionModel);
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId));
        AppMethodBeat.o(2335);
    }

}

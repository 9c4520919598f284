/*
 * Answers page script requests for app, package, device and network details, sending each reply
 * through callBackToH5. getAppInfo and getNetworkType build a ret/data/errmsg/errcode envelope on
 * the main-looper handler, while getAppInPkg replies at once with a map from package name to
 * packageID. Device info takes two steps: getDeviceInfo stores the callback tag in the tagname
 * field and asks for READ_PHONE_STATE, and only on a grant does getDeviceInfoByFragment build the
 * reply, sending it to whatever tagname holds at that moment. init registers the plugin as the web
 * view's H5HyAppEventListener.
 */
package com.eltatro.base.component.web.core.plugin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.init.CRNInitializer;
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.pkg.PackageModel;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.hy.H5HyAppEventListener;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.locale.UserProfileStore;

/**
 * 客户端相关插件
 * get client info
 * get device info
 */
public class H5HyAppPlugin extends H5Plugin
        implements H5HyAppEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyApp_a";

    /**
     * Bound to the main looper in the constructor. getAppInfo and getNetworkType post their reply
     * work here, so it runs on the main thread rather than on the thread that invoked the
     * JavascriptInterface method.
     */
    protected Handler mHandler;
    /**
     * Callback tag that getDeviceInfoByFragment replies to. getDeviceInfo sets it before the
     * permission request and again just before the grant branch calls that method. It starts null.
     */
    private String tagname;

    public H5HyAppPlugin() {
        AppMethodBeat.i(2020);
        this.mHandler = new Handler(Looper.getMainLooper());
        tagname = null;
        AppMethodBeat.o(2020);
    }

    @JavascriptInterface
    public void getAppInUsePkg(String arguments) {
        AppMethodBeat.i(2025);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20948, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2025);
            return;
        }
        H5URLCommand command = new H5URLCommand(arguments);
        JSONObject params = command.getArgumentsDict();
        try {
            // A missing args dict and a missing pkgs array both lead to the null reply below.
            JSONArray pkgsJson = params != null ? params.optJSONArray("pkgs") : null;
            JSONObject pkgInUseJson = new JSONObject();
            if (pkgsJson != null) {
                // Example: pkgs ["a","b"], where only "a" has an in-use package, yields {"a": its
                // packageID}. Names with no in-use package, and empty names, are left out of the
                // map rather than mapped to null.
                for (int i = 0; i < pkgsJson.length(); i ++) {
                    String pkgName = pkgsJson.getString(i);
                    PackageModel pkg = PackageUtil.getInUsePackageIfo(pkgName);
                    if (pkg != null && !TextUtils.isEmpty(pkgName)) {
                        pkgInUseJson.put(pkgName, pkg.packageID);
                    }
                }
                callBackToH5(command.getCallbackTagName(), pkgInUseJson);
            } else{
                callBackToH5(command.getCallbackTagName(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2025);
    }
    /**
     * Get the client information
     */
    @JavascriptInterface
    public void getAppInfo(final String arguments) {
        AppMethodBeat.i(2022);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20945, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2022);
            return;
        }
        final H5URLCommand command = new H5URLCommand(arguments);

        // The reply is built and sent later on the main thread; this method returns before the
        // callback happens.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2016);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20950, new Class[0]).isSupported) {
                    AppMethodBeat.o(2016);
                    return;
                }
                String callbackTagName = command.getCallbackTagName();

                JSONObject dataJSON = new JSONObject();
                try {
                    // Client ID, version, source ID and user ID are read when the runnable runs.
                    // appID and systemCode are fixed literals, and deviceToken, telephoneNumber
                    // and auth are always blank.
                    dataJSON.put("clientID", ClientID.getClientID());
                    dataJSON.put("appID", "5086");
                    dataJSON.put("version", ServerEnvConfig.instance.getVersionName());
                    dataJSON.put("sourceID", CRNInitializer.appId);
                    dataJSON.put("systemCode", "36");
                    dataJSON.put("userID", UserProfileStore.getUserId(H5HyAppPlugin.this.mContext));
                    dataJSON.put("deviceToken", "");
                    dataJSON.put("telephoneNumber", "");
                    dataJSON.put("auth", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reply envelope used across these plugins: ret true, the payload under data, a
                // blank errmsg and errcode 0. A JSONException in the block above is only printed,
                // so data may go out partly filled.
                JSONObject json = new JSONObject();
                try {
                    json.put("ret", true);
                    json.put("data", dataJSON);
                    json.put("errmsg", "");
                    json.put("errcode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                H5HyAppPlugin.this.callBackToH5(callbackTagName, json);
                AppMethodBeat.o(2016);
            }
        });
        AppMethodBeat.o(2022);
    }

    /**
     * get device information
     */
    @JavascriptInterface
    public void getDeviceInfo(final String arguments) {
        AppMethodBeat.i(2023);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20946, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2023);
            return;
        }
        // writeLog and the dev trace below record each request, including the current page URL,
        // before any permission prompt, so calls that are later denied are still logged.
        writeLog(arguments);
        final H5URLCommand command = new H5URLCommand(arguments);
        tagname = command.getCallbackTagName();

        Map<String, String> extras = new HashMap<>();
        extras.put("from", "H5HyAppPlugin");
        extras.put("currentUrl", getCurrentLoadUrl());
        UBTLogUtil.logDevTrace("app_h5_getDeviceInfo", extras);

        // Asks for READ_PHONE_STATE on h5Activity. The reply is sent only from one of the two
        // callbacks below, never directly from this method.
        CTPermissionHelper.requestPermissions(h5Activity, new String[]{Manifest.permission.READ_PHONE_STATE}, true, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionsError(String s, String[] strings, CTPermissionHelper.PermissionResult[] permissionResults) {
                AppMethodBeat.i(2018);
                if (PatchProxy.proxy(new Object[]{s, strings, permissionResults}, this, changeQuickRedirect, false, 20952, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                    AppMethodBeat.o(2018);
                    return;
                }
                LogUtil.e(TAG, "request permission error:" + s);
                // On the error path, the error text s goes back to the page through the
                // three-argument callBackToH5, with null data.
                H5HyAppPlugin.this.callBackToH5(command.getCallbackTagName(), s, null);
                AppMethodBeat.o(2018);
            }

            @Override
            public void onPermissionCallback(String[] strings, CTPermissionHelper.PermissionResult[] permissionResults) {
                AppMethodBeat.i(2017);
                if (PatchProxy.proxy(new Object[]{strings, permissionResults}, this, changeQuickRedirect, false, 20951, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                    AppMethodBeat.o(2017);
                    return;
                }
                // Only the first requested permission and the first result are checked. Null or
                // empty arrays skip both branches, and the page then gets no reply.
                if (strings != null && strings.length > 0 && permissionResults != null && permissionResults.length > 0) {
                    if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(strings[0]) && permissionResults[0].grantResult == PackageManager.PERMISSION_GRANTED) {
                        // Stored again right before the call because getDeviceInfoByFragment
                        // replies to the tagname field, not to its command argument; a
                        // getDeviceInfo call in between could otherwise have changed the field.
                        tagname = command.getCallbackTagName();
                        H5HyAppPlugin.this.getDeviceInfoByFragment(command);
                    } else {
                        H5HyAppPlugin.this.callBackToH5(command.getCallbackTagName(), "No Permissions", null);
                    }
                }
                AppMethodBeat.o(2017);
            }
        });
        AppMethodBeat.o(2023);
    }

    /**
     * Implements the H5HyAppEventListener method. It is called from the grant branch of
     * getDeviceInfo, and it can also be reached by whatever holds the listener registered in init.
     */
    @Override
    public void getDeviceInfoByFragment(H5URLCommand command){
        AppMethodBeat.i(2026);
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 20949, new Class[]{H5URLCommand.class}).isSupported) {
            AppMethodBeat.o(2026);
            return;
        }
        JSONObject deviceInfo = DeviceInfoUtil.getDeviceInfo();

        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("model", "");
            dataJSON.put("osVersion", "");
            // Source keys differ from reply keys: IMEI becomes imei and OS becomes platform. A key
            // absent from the device map gives a blank value through optString's default, while
            // model, osVersion and idfa are always blank.
            dataJSON.put("mac", deviceInfo.optString("mac", ""));
            dataJSON.put("idfa", "");
            dataJSON.put("imei", deviceInfo.optString("IMEI", ""));
            dataJSON.put("platform", deviceInfo.optString("OS", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("ret", true);
            json.put("data", dataJSON);
            json.put("errmsg", "");
            json.put("errcode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replies to the tagname field, so the caller must set it first; the command argument is
        // used only by the PatchProxy check.
        callBackToH5(tagname, json);
        AppMethodBeat.o(2026);
    }

    /**
     * Get network type
     */
    @JavascriptInterface
    public void getNetworkType(final String arguments) {
        AppMethodBeat.i(2024);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20947, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2024);
            return;
        }

        final H5URLCommand command = new H5URLCommand(arguments);

        // Posted to the main thread in the same way as getAppInfo, so the network type is read
        // when the runnable runs, not when the page made the call.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2019);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20953, new Class[0]).isSupported) {
                    AppMethodBeat.o(2019);
                    return;
                }
                String networkType = NetworkStateUtil.getNetworkTypeInfo();

                JSONObject dataJSON = new JSONObject();
                JSONObject json = new JSONObject();
                try {
                    dataJSON.put("type", networkType);

                    json.put("ret", true);
                    json.put("data", dataJSON);
                    json.put("errmsg", "");
                    json.put("errcode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Sent even after a JSONException above, so the page may receive a partly filled
                // envelope.
                H5HyAppPlugin.this.callBackToH5(command.getCallbackTagName(), json);
                AppMethodBeat.o(2019);
            }
        });
        AppMethodBeat.o(2024);
    }

    @Override
    public void init(H5WebView webView) {
        AppMethodBeat.i(2021);
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 20944, new Class[]{H5WebView.class}).isSupported) {
            AppMethodBeat.o(2021);
            return;
        }
        // Registers this plugin as the web view's H5HyAppEventListener, so the web view holds a
        // reference to it through that interface.
        webView.setHyAppEventListener(this);
        AppMethodBeat.o(2021);
    }


}

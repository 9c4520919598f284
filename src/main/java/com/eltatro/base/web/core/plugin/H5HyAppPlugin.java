/*
 * Exposes app, device, installed-package and network details to H5 pages through
 * JavaScript-callable methods, each answering the page through callBackToH5 under the callback tag
 * parsed from the incoming H5URLCommand string. Most replies wrap their data in an envelope of
 * ret, data, errmsg and errcode, while getAppInUsePkg sends its data object bare. getAppInfo and
 * getNetworkType build their reply on the main thread via mHandler, and getAppInUsePkg answers on
 * the calling thread. Device info takes two steps: getDeviceInfo stores the callback tag in
 * tagname and asks for the phone-state permission, and only on a grant does
 * getDeviceInfoByFragment build the reply and send it under that stored tag.
 */
package com.eltatro.base.web.core.plugin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.init.BaseLibsInit;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5HyAppPlugin extends H5Plugin implements H5HyAppEventListener {
    /**
     * Hot-patch redirect consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyApp_a";
    /**
     * Bound to the main looper, so Runnables posted from JavaScript interface calls, which WebView
     * delivers off the UI thread, run on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    // Callback tag of the last getDeviceInfo request, answered in getDeviceInfoByFragment
    private String tagname = null;

    public H5HyAppPlugin() {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method body for trace timing, so every
        // exit path, early returns included, must call o with the same id that i used.
        AppMethodBeat.i(72909);
        AppMethodBeat.o(72909);
    }

    @Override
    public void init(H5WebView h5WebView) {
        AppMethodBeat.i(72910);
        // When a hot patch covers this method, PatchProxy runs it and reports isSupported, and the
        // original body is skipped after closing the trace.
        if (PatchProxy.proxy(new Object[]{h5WebView}, this, changeQuickRedirect, false, 11516, new Class[]{H5WebView.class}, void.class).isSupported) {
            AppMethodBeat.o(72910);
            return;
        }
        // Hands this plugin to the web view as its HyApp event listener, the role declared by
        // H5HyAppEventListener.
        h5WebView.setHyAppEventListener(this);
        AppMethodBeat.o(72910);
    }

    @JavascriptInterface
    public void getAppInfo(String str) {
        AppMethodBeat.i(72911);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11517, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72911);
            return;
        }
        // Parsed on the calling thread; the posted Runnable captures this final local and reads
        // only its callback tag.
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(72905);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11522, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72905);
                    return;
                }
                String callbackTagName = h5URLCommand.getCallbackTagName();
                JSONObject jSONObject = new JSONObject();
                // A JSONException is only printed, so the reply still goes out with whatever
                // fields were set before it.
                try {
                    jSONObject.put("clientID", ClientID.getClientID());
                    jSONObject.put("appID", "5086");
                    jSONObject.put("version", TPEnvConfig.getAppVersionName());
                    jSONObject.put("sourceID", BaseLibsInit.SOURCEID);
                    jSONObject.put("systemCode", "36");
                    jSONObject.put("userID", Login.getUserId(H5HyAppPlugin.this.mContext));
                    jSONObject.put("deviceToken", "");
                    jSONObject.put("telephoneNumber", "");
                    jSONObject.put("auth", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The envelope always reports success: ret true and errcode 0.
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("ret", true);
                    jSONObject2.put("data", jSONObject);
                    jSONObject2.put("errmsg", "");
                    jSONObject2.put("errcode", 0);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                H5HyAppPlugin.this.callBackToH5(callbackTagName, jSONObject2);
                AppMethodBeat.o(72905);
            }
        });
        AppMethodBeat.o(72911);
    }

    @JavascriptInterface
    public void getDeviceInfo(String str) {
        AppMethodBeat.i(72912);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11518, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72912);
            return;
        }
        writeLog(str);
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        // Stored before the permission prompt because getDeviceInfoByFragment replies under this
        // field, not under its command argument.
        this.tagname = h5URLCommand.getCallbackTagName();
        HashMap hashMap = new HashMap();
        hashMap.put("from", "H5HyAppPlugin");
        hashMap.put("currentUrl", getCurrentLoadUrl());
        // Logged on every call, before the permission outcome is known, with the page URL that
        // made the request.
        UBTLogUtil.logDevTrace("app_h5_getDeviceInfo", hashMap);
        // The page gets its answer only from one of the two callbacks below, never from this
        // method itself.
        CTPermissionHelper.requestPermissions(h5Activity, new String[]{"android.permission.READ_PHONE_STATE"}, true, new CTPermissionHelper.CTPermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                AppMethodBeat.i(72906);
                if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 11523, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}, void.class).isSupported) {
                    AppMethodBeat.o(72906);
                    return;
                }
                // If either array is null or empty, neither branch runs and the page gets no
                // reply.
                if (strArr != null && strArr.length > 0 && permissionResultArr != null && permissionResultArr.length > 0) {
                    // Only the first entry is checked; a grantResult of 0 counts as granted, and
                    // any other result leads to the "No Permissions" reply.
                    if ("android.permission.READ_PHONE_STATE".equalsIgnoreCase(strArr[0]) && permissionResultArr[0].grantResult == 0) {
                        // Resets the field to this command's tag just before
                        // getDeviceInfoByFragment reads it, so the reply goes to this request even
                        // if a later getDeviceInfo call replaced the tag while the prompt was
                        // open.
                        H5HyAppPlugin.this.tagname = h5URLCommand.getCallbackTagName();
                        H5HyAppPlugin.this.getDeviceInfoByFragment(h5URLCommand);
                    } else {
                        H5HyAppPlugin h5HyAppPlugin = H5HyAppPlugin.this;
                        // Uses the callBackToH5 form that carries a message and null data instead
                        // of an envelope.
                        h5HyAppPlugin.callBackToH5(h5URLCommand.getCallbackTagName(), "No Permissions", null);
                    }
                }
                AppMethodBeat.o(72906);
            }

            @Override
            public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                AppMethodBeat.i(72907);
                if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 11524, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}, void.class).isSupported) {
                    AppMethodBeat.o(72907);
                    return;
                }
                String tag = H5HyAppPlugin.this.TAG;
                LogUtil.e(tag, "request permission error:" + str);
                // The helper's error text is forwarded unchanged to the page as the message.
                H5HyAppPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), str, null);
                AppMethodBeat.o(72907);
            }
        });
        AppMethodBeat.o(72912);
    }

    @Override
    public void getDeviceInfoByFragment(H5URLCommand h5URLCommand) {
        AppMethodBeat.i(72915);
        if (PatchProxy.proxy(new Object[]{h5URLCommand}, this, changeQuickRedirect, false, 11521, new Class[]{H5URLCommand.class}, void.class).isSupported) {
            AppMethodBeat.o(72915);
            return;
        }
        // optString falls back to an empty string for a missing key; for example, a device map
        // without "IMEI" yields imei "".
        JSONObject deviceInfo = DeviceInfoUtil.getDeviceInfo();
        JSONObject jSONObject = new JSONObject();
        try {
            // model, osVersion and idfa are always sent empty.
            jSONObject.put("model", "");
            jSONObject.put("osVersion", "");
            jSONObject.put("mac", deviceInfo.optString("mac", ""));
            jSONObject.put("idfa", "");
            jSONObject.put("imei", deviceInfo.optString("IMEI", ""));
            jSONObject.put("platform", deviceInfo.optString("OS", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("ret", true);
            jSONObject2.put("data", jSONObject);
            jSONObject2.put("errmsg", "");
            jSONObject2.put("errcode", 0);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Answers under the tag stored by getDeviceInfo or the permission callback, not under the
        // tag of the h5URLCommand argument.
        callBackToH5(this.tagname, jSONObject2);
        AppMethodBeat.o(72915);
    }

    @JavascriptInterface
    public void getAppInUsePkg(String str) {
        AppMethodBeat.i(72914);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11520, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72914);
            return;
        }
        // Runs directly on the calling thread; unlike its siblings, nothing is posted to mHandler.
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
        try {
            // Missing arguments or a missing "pkgs" array both lead to the null reply below.
            JSONArray optJSONArray = argumentsDict != null ? argumentsDict.optJSONArray("pkgs") : null;
            JSONObject jSONObject = new JSONObject();
            if (optJSONArray != null) {
                // For pkgs ["a","b"] where only "a" has an in-use package with packageID "p1", the
                // reply is {"a":"p1"}.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String string = optJSONArray.getString(i);
                    PackageModel inUsePackageIfo = PackageUtil.getInUsePackageIfo(string);
                    // Names with no in-use package, and empty names, are left out of the reply.
                    if (inUsePackageIfo != null && !TextUtils.isEmpty(string)) {
                        jSONObject.put(string, inUsePackageIfo.packageID);
                    }
                }
                // The name-to-packageID map is sent bare, without the ret/errcode envelope.
                callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject);
            } else {
                callBackToH5(h5URLCommand.getCallbackTagName(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(72914);
    }

    @JavascriptInterface
    public void getNetworkType(String str) {
        AppMethodBeat.i(72913);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11519, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72913);
            return;
        }
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        // Built on the main thread, where the network state is read and the reply sent.
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(72908);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11525, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72908);
                    return;
                }
                String networkTypeInfo = NetworkStateUtil.getNetworkTypeInfo();
                JSONObject jSONObject = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    // The type string from NetworkStateUtil is passed through as is.
                    jSONObject.put("type", networkTypeInfo);
                    jSONObject2.put("ret", true);
                    jSONObject2.put("data", jSONObject);
                    jSONObject2.put("errmsg", "");
                    jSONObject2.put("errcode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                H5HyAppPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject2);
                AppMethodBeat.o(72908);
            }
        });
        AppMethodBeat.o(72913);
    }
}

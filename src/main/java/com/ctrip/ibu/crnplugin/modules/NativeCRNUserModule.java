/*
 * React Native bridge module, registered under "User", that lets JavaScript read the signed-in
 * user's profile, open the login, non-member login, logout and slide-check pages, open any deep
 * link, and send member info back to the account component. Native pages are opened through
 * Router, and their results come back to JavaScript through a Callback carrying a CRNPluginManager
 * success or failure map. Two static flags, loaded asynchronously from the "AccountSwitchConfig"
 * mobile config, choose between an older and a newer path for reading user info and for passing
 * JavaScript parameters. Login calls that arrive while pre-rendering with no activity are stored
 * in volatile fields and replayed by triggerUserOperations. Most methods first ask PatchProxy
 * whether a redirect handles the call, and if so return its result instead of running their own
 * body.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.modules.NativeUserBaseModule;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import messagehub.MessageHubCounter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Bridge module whose methods are reached from JavaScript, mostly running their UI work later on a
 * posted Runnable.
 */
@ReactModule(name = NativeCRNUserModule.NAME)
public class NativeCRNUserModule extends NativeUserBaseModule {

    static {
        // Runs once when the class loads and registers a callback for the config category. Until
        // that callback fires, both feature flags keep their default of false, so every call takes
        // the older path.
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("AccountSwitchConfig", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getCtripMobileConfigModel(@Nullable CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel) {
                // Redirect hook: when PatchProxy reports the call as supported, the rest of this
                // callback is skipped.
                if (PatchProxy.proxy(new Object[]{ctripMobileConfigModel}, this, changeQuickRedirect, false, 1250, new Class[]{CtripMobileConfigManager.CtripMobileConfigModel.class}).isSupported) {
                    return;
                }
                // A missing model or config object leaves both flags unchanged. A config without a
                // key sets that flag to false through optBoolean's default.
                if (ctripMobileConfigModel != null) {
                    JSONObject configJSON = ctripMobileConfigModel.configJSON();
                    if (configJSON != null) {
                        // The flags are volatile because this callback can write them on another
                        // thread while bridge calls are reading them.
                        NativeCRNUserModule.isGetUserInfoNewImpl = configJSON.optBoolean("isGetUserInfoNewImpl", false);
                        NativeCRNUserModule.isPluginPassAllParams = configJSON.optBoolean("isPluginPassAllParams", false);
                    }
                }
            }
        }, true);
    }

    public static final String NAME = "User";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, getUserInfo reads the profile from the account component through CMPC. When
     * false, it uses getUserInfoOld, which reads AccountManager.
     */
    private static volatile boolean isGetUserInfoNewImpl;
    /**
     * When true, logout and slideCheck copy every JavaScript key into the URL as a query
     * parameter. When false, they use a fixed logout URL or the fixed key set in slideCheckOld.
     */
    private static volatile boolean isPluginPassAllParams;
    /**
     * Marks a userLogin call that was deferred during pre-rendering. Its map and callback sit in
     * the next two fields until triggerUserOperations replays them or a later call with an
     * activity clears them.
     */
    private volatile boolean mUserLoginFlag = false;
    private volatile ReadableMap mUseLoginParam1 = null;
    private volatile Callback mUseLoginParam2 = null;
    /**
     * Same deferral state as the userLogin fields, but for nonMemberUserLogin.
     */
    private volatile boolean mNoMemberLoginFlag = false;
    private volatile ReadableMap mNoMemberLoginParam1 = null;
    private volatile Callback mNoMemberLoginParam2 = null;

    /**
     * mPreRenderTrigger is inherited. Starting it at false makes login calls run at once until
     * setPreRendering(true) is called.
     */
    public NativeCRNUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mPreRenderTrigger = false;
        this.mUserLoginFlag = false;
        this.mNoMemberLoginFlag = false;
    }

    /**
     * Normalises a loosely typed JavaScript flag to "1" or "0". For example, true gives "1",
     * "TRUE" gives "1", 0.5 gives "1", "yes" gives "0", and a missing key, a map or an array all
     * give "0".
     */
    private String convertCustomUspDisplayToString(ReadableMap readableMap, String customUspKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{readableMap, customUspKey}, this, changeQuickRedirect, false, 1237, new Class[]{ReadableMap.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (readableMap == null || !readableMap.hasKey(customUspKey)) {
            return "0";
        }
        Dynamic dynamic = readableMap.getDynamic(customUspKey);
        switch (dynamic.getType()) {
            case Boolean:
                return dynamic.asBoolean() ? "1" : "0";
            case String:
                String asString = dynamic.asString();
                // String matching ignores case only for the words. For example, "True" gives "1",
                // but " 1" with a space falls through to "0".
                if ("true".equalsIgnoreCase(asString) || "1".equals(asString)) {
                    return "1";
                }
                if ("false".equalsIgnoreCase(asString) || "0".equals(asString)) {
                    return "0";
                }
                return "0";
            case Number:
                return dynamic.asDouble() != 0.0d ? "1" : "0";
            default:
                return "0";
        }
    }

    /**
     * Builds the {data: {...}} map returned to JavaScript. The newer branch fills the same keys as
     * getUserInfoOld, so callers see one shape whichever flag is set.
     */
    private static WritableNativeMap getUserInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1221, new Class[0]);
        if (proxy.isSupported) {
            return (WritableNativeMap) proxy.result;
        }
        if (isGetUserInfoNewImpl) {
            // Synchronous call to the account component. A null response or a missing "data"
            // object gives an empty JSONObject, so every key still gets its default: "" for
            // strings, false for booleans, 0 for VipGrade and IsRemember, and 2 for Gender.
            JSONObject response = (JSONObject) CMPC.call("account", "pluginGetUserInfo", null);
            JSONObject userData = response != null ? response.optJSONObject("data") : null;
            if (userData == null) {
                userData = new JSONObject();
            }
            WritableNativeMap result = new WritableNativeMap();
            WritableNativeMap data = new WritableNativeMap();
            data.putString("Email", userData.optString("Email", ""));
            data.putString("Mobile", userData.optString("Mobile", ""));
            data.putString("headIcon", userData.optString("headIcon", ""));
            data.putString("UserName", userData.optString("UserName", ""));
            data.putString("Auth", userData.optString("Auth", ""));
            data.putString("UserId", userData.optString("UserId", ""));
            data.putString("AreaCode", userData.optString("AreaCode", ""));
            data.putString("RegionCode", userData.optString("RegionCode", ""));
            data.putInt("VipGrade", userData.optInt("VipGrade", 0));
            data.putBoolean("QuickLogin", userData.optBoolean("QuickLogin", false));
            data.putBoolean("isGuest", userData.optBoolean("isGuest", false));
            data.putString("Token", userData.optString("Token", ""));
            data.putString("GivenName", userData.optString("GivenName", ""));
            data.putString("SurName", userData.optString("SurName", ""));
            data.putString("NickName", userData.optString("NickName", ""));
            data.putString("UserID", userData.optString("UserID", ""));
            data.putString("ExpiredTime", userData.optString("ExpiredTime", ""));
            data.putBoolean("IsNonUser", userData.optBoolean("IsNonUser", false));
            data.putString("BindMobile", userData.optString("BindMobile", ""));
            data.putString("LoginErrMsg", userData.optString("LoginErrMsg", ""));
            data.putString("SAuth", userData.optString("SAuth", ""));
            data.putString("Address", userData.optString("Address", ""));
            data.putString("Birthday", userData.optString("Birthday", ""));
            data.putInt("Gender", userData.optInt("Gender", 2));
            data.putString("PostCode", userData.optString("PostCode", ""));
            data.putString("Experience", userData.optString("Experience", ""));
            data.putString("VipGradeRemark", userData.optString("VipGradeRemark", ""));
            data.putInt("IsRemember", userData.optInt("IsRemember", 0));
            result.putMap("data", data);
            return result;
        }
        return getUserInfoOld();
    }

    /**
     * Older source for the same keys. Most values are read one by one from the AccountManager
     * singleton, a few come from synchronous CMPC account calls, and fields with no source get
     * fixed values, including a fixed success text in LoginErrMsg.
     */
    private static WritableNativeMap getUserInfoOld() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1222, new Class[0]);
        if (proxy.isSupported) {
            return (WritableNativeMap) proxy.result;
        }
        WritableNativeMap result = new WritableNativeMap();
        WritableNativeMap data = new WritableNativeMap();
        data.putString("Email", AccountManager.get().getUserEmail());
        data.putString("Mobile", AccountManager.get().getBindPhone());
        data.putString("headIcon", AccountManager.get().getAvatarUrl());
        data.putString("UserName", AccountManager.get().getUserName());
        data.putString("Auth", AccountManager.get().getUserTicket());
        data.putString("headIcon", AccountManager.get().getAvatarUrl());
        data.putString("UserId", AccountManager.get().getUid());
        data.putString("AreaCode", AccountManager.get().getAreaCode());
        data.putString("RegionCode", AccountManager.get().getRegionCode());
        data.putInt("VipGrade", AccountManager.get().getVipGrade());
        data.putBoolean("QuickLogin", AccountManager.get().isQuickLogin());
        // isGuest copies the QuickLogin value just written, so the two always agree on this path.
        data.putBoolean("isGuest", data.getBoolean("QuickLogin"));
        data.putString("Token", AccountManager.get().getToken());
        data.putString("GivenName", AccountManager.get().getGivenName());
        data.putString("SurName", AccountManager.get().getSurname());
        data.putString("NickName", (String) CMPC.call("account", "getNickName", null));
        data.putString("UserID", AccountManager.get().getUid());
        data.putString("ExpiredTime", "");
        data.putBoolean("IsNonUser", false);
        data.putString("BindMobile", "");
        data.putString("LoginErrMsg", "登录成功！");
        data.putString("SAuth", "");
        data.putString("Address", (String) CMPC.call("account", "getAddress", null));
        data.putString("Birthday", (String) CMPC.call("account", "getBirthday", null));
        // The account component returns an Integer here, which is unboxed for putInt.
        data.putInt("Gender", ((Integer) CMPC.call("account", "getGender", null)).intValue());
        data.putString("PostCode", "");
        data.putString("Experience", "");
        data.putString("VipGradeRemark", "");
        data.putInt("IsRemember", 0);
        result.putMap("data", data);
        return result;
    }

    /**
     * Reads an int under the first key, otherwise under the fallback key, otherwise returns 0. The
     * first key wins when both are present: with ("vipgrade", "VipGrade") and {"vipgrade":1,
     * "VipGrade":3} the result is 1. org.json's optInt also turns a numeric string such as "3"
     * into 3.
     */
    private int intParserForUserObject(@NonNull JSONObject jsonObject, @NonNull String str, @NonNull String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject, str, str2}, this, changeQuickRedirect, false, 1235, new Class[]{JSONObject.class, String.class, String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (jsonObject.has(str)) {
            return jsonObject.optInt(str, 0);
        }
        return jsonObject.has(str2) ? jsonObject.optInt(str2, 0) : 0;
    }

    /**
     * The two route strings are ignored. The result is always a success map tagged "slideCheck",
     * with the router's bundle converted to a JavaScript map.
     */
    private static void onSlideCheckOldResult(Callback callback, String str, String str2, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{callback, str, str2, bundle}, null, changeQuickRedirect, true, 1241, new Class[]{Callback.class, String.class, String.class, Bundle.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("slideCheck"), Arguments.fromBundle(bundle));
    }

    /**
     * The URL is the fixed-key string built by slideCheckOld, and whatever the slide-check page
     * returns is forwarded to the callback.
     */
    private void openSlideCheckOldUrl(String url, Callback callback) {
        if (PatchProxy.proxy(new Object[]{url, callback}, this, changeQuickRedirect, false, 1240, new Class[]{String.class, Callback.class}).isSupported) {
            return;
        }
        Router.openURL(getCurrentActivity(), Uri.parse(url), (str, str2, bundle) -> onSlideCheckOldResult(callback, str, str2, bundle));
    }

    /**
     * Same reply as the older path; kept separate so each path has its own entry point.
     */
    private static void onSlideCheckResult(Callback callback, String str, String str2, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{callback, str, str2, bundle}, null, changeQuickRedirect, true, 1243, new Class[]{Callback.class, String.class, String.class, Bundle.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("slideCheck"), Arguments.fromBundle(bundle));
    }

    /**
     * The builder already carries every JavaScript parameter as a query parameter; build()
     * produces the final Uri here, on the posted thread.
     */
    private void openSlideCheckUrl(Uri.Builder builder, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{builder, callback}, this, changeQuickRedirect, false, 1242, new Class[]{Uri.Builder.class, Callback.class}).isSupported) {
            return;
        }
        Router.openURL(getCurrentActivity(), builder.build(), (str, str2, bundle) -> onSlideCheckResult(callback, str, str2, bundle));
    }

    /**
     * String version of intParserForUserObject with the same key precedence, and "" when neither
     * key exists.
     */
    private String stringParserForUserObject(@NonNull JSONObject jsonObject, @NonNull String str, @NonNull String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject, str, str2}, this, changeQuickRedirect, false, 1234, new Class[]{JSONObject.class, String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (jsonObject.has(str)) {
            return jsonObject.optString(str, "");
        }
        return jsonObject.has(str2) ? jsonObject.optString(str2, "") : "";
    }

    /**
     * Accepts a user object whose keys may be lowercase or capitalised and maps it to a fixed-key
     * fastjson object, which is then serialised. For example, {"UserID":"u1","Authentication":"t"}
     * gives uid "u1" and ticket "t", with the other strings "" and vipGrade and isQuickBooking 0.
     */
    private String transMemberInfoByJson(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 1233, new Class[]{JSONObject.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        com.alibaba.fastjson.JSONObject memberInfo = new com.alibaba.fastjson.JSONObject();
        memberInfo.put("uid", stringParserForUserObject(jsonObject, "uid", "UserID"));
        memberInfo.put("email", stringParserForUserObject(jsonObject, "email", "Email"));
        memberInfo.put("duid", stringParserForUserObject(jsonObject, "duid", "Duid"));
        memberInfo.put("udl", stringParserForUserObject(jsonObject, "udl", "Udl"));
        memberInfo.put("vipGrade", Integer.valueOf(intParserForUserObject(jsonObject, "vipgrade", "VipGrade")));
        memberInfo.put("isQuickBooking", Integer.valueOf(intParserForUserObject(jsonObject, "isQuickBooking", "IsQuickBooking")));
        // The ticket is read from "auth" or "Authentication", not from a key named ticket.
        memberInfo.put("ticket", stringParserForUserObject(jsonObject, "auth", "Authentication"));
        return JsonUtil.toJson(memberInfo);
    }

    /**
     * Must match NAME, because the bridge looks the module up by this string.
     */
    @Override
    @NonNull
    public String getName() {
        return "User";
    }

    /**
     * Synchronous bridge variant: the map is returned straight to JavaScript instead of through a
     * callback, with the same content as getUserInfo(ReadableMap, Callback).
     */
    @Override
    public WritableMap getUserInfoSync() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1227, new Class[0]);
        if (proxy.isSupported) {
            return (WritableMap) proxy.result;
        }
        return getUserInfo();
    }

    @Override
    public void logOutByLoginCheck(ReadableMap readableMap) {
        // With no current activity the logout request is dropped and nothing is reported back.
        if (PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 1231, new Class[]{ReadableMap.class}).isSupported || getCurrentActivity() == null) {
            return;
        }
        // Older path: ignores the JavaScript map and opens the fixed logout URL on the Android
        // main thread.
        if (!isPluginPassAllParams) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    NativeCRNUserModule.this.openLogoutPage();
                }
            });
            return;
        }
        // Newer path: starts the logout URL and adds each JavaScript entry in iteration order.
        // Values are read with getString, so callers pass string values.
        final Uri.Builder scheme = new Uri.Builder().scheme("ctripglobal").authority("loginservice").appendPath("loginout");
        ReadableMapKeySetIterator keySetIterator = readableMap.keySetIterator();
        while (keySetIterator.hasNextKey()) {
            String nextKey = keySetIterator.nextKey();
            scheme.appendQueryParameter(nextKey, readableMap.getString(nextKey));
        }
        // Router is called on the main thread through the RxAndroid scheduler, not through
        // ThreadUtils as the other entry points are.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                NativeCRNUserModule.this.openLogoutPageWithParams(scheme);
            }
        });
    }

    /**
     * The map is not read here. It is kept only so a deferred call can be replayed with the same
     * arguments.
     */
    @Override
    public void nonMemberUserLogin(ReadableMap readableMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1225, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // While pre-rendering without an activity, defer until triggerUserOperations
        if (this.mPreRenderTrigger && getCurrentActivity() == null) {
            this.mNoMemberLoginParam1 = readableMap;
            this.mNoMemberLoginParam2 = callback;
            this.mNoMemberLoginFlag = true;
            return;
        }
        // A call that has an activity supersedes any stored request, so the stored state is
        // cleared. This also resets state when triggerUserOperations replays the call.
        if (getCurrentActivity() != null) {
            this.mNoMemberLoginFlag = false;
            this.mNoMemberLoginParam1 = null;
            this.mNoMemberLoginParam2 = null;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                NativeCRNUserModule.this.startNonMemberLogin(callback);
            }
        });
    }

    /**
     * Reports success only when the result is a Map whose "isSuccess" is the Boolean true, and
     * then sends freshly read user info. A string "true", a non-map result or null all give a
     * failed map with code 1 and an empty message.
     */
    private static void onNonMemberLoginResult(Callback callback, Object obj) {
        if (PatchProxy.proxy(new Object[]{callback, obj}, null, changeQuickRedirect, true, 1246, new Class[]{Callback.class, Object.class}).isSupported) {
            return;
        }
        if (obj instanceof Map) {
            Object isSuccess = ((Map) obj).get("isSuccess");
            if (isSuccess instanceof Boolean && ((Boolean) isSuccess).booleanValue()) {
                callback.invoke(CRNPluginManager.buildSuccessMap(), getUserInfo());
                return;
            }
        }
        callback.invoke(CRNPluginManager.buildFailedMap(1, ""));
    }

    /**
     * Hands the current activity to the account component under "context" and waits
     * asynchronously; the reply goes to onNonMemberLoginResult.
     */
    private void startNonMemberLogin(final Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1245, new Class[]{Callback.class}).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("context", getCurrentActivity());
        CMPC.callAsync("account", "nonMemberUserLogin", hashMap, obj -> onNonMemberLoginResult(callback, obj));
    }

    /**
     * Drops the stored JavaScript maps and callbacks when the bridge instance is destroyed, so
     * deferred requests no longer hold them.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1236, new Class[0]).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
        this.mUseLoginParam1 = null;
        this.mUseLoginParam2 = null;
        this.mNoMemberLoginParam1 = null;
        this.mNoMemberLoginParam2 = null;
    }

    /**
     * No redirect hook here. While true, userLogin and nonMemberUserLogin calls made without an
     * activity are stored instead of run.
     */
    @Override
    public void setPreRendering(boolean preRendering) {
        this.mPreRenderTrigger = preRendering;
    }

    /**
     * Both paths open the slide-check page and answer with a "slideCheck" success map plus the
     * router's bundle. They differ only in which parameters reach the URL.
     */
    @Override
    public void slideCheck(ReadableMap readableMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1229, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        if (!isPluginPassAllParams) {
            slideCheckOld(readableMap, callback);
            return;
        }
        // Every JavaScript key becomes a query parameter, read with getString, so values are
        // expected to be strings.
        final Uri.Builder appendPath = new Uri.Builder().scheme("ctripglobal").authority("loginservice").appendPath("slideCheck");
        ReadableMapKeySetIterator keySetIterator = readableMap.keySetIterator();
        while (keySetIterator.hasNextKey()) {
            String nextKey = keySetIterator.nextKey();
            appendPath.appendQueryParameter(nextKey, readableMap.getString(nextKey));
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                NativeCRNUserModule.this.openSlideCheckUrl(appendPath, callback);
            }
        });
    }

    /**
     * Replays login requests that were stored during pre-rendering, userLogin first and then
     * nonMemberUserLogin.
     */
    @Override
    public void triggerUserOperations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1223, new Class[0]).isSupported) {
            return;
        }
        // Cleared before the replay, so the replayed calls cannot take the deferral branch and
        // store themselves again.
        this.mPreRenderTrigger = false;
        // Each replay has its own try, so an exception from the first does not stop the second
        // from running.
        try {
            if (this.mUserLoginFlag) {
                userLogin(this.mUseLoginParam1, this.mUseLoginParam2);
            }
            this.mUserLoginFlag = false;
            this.mUseLoginParam1 = null;
            this.mUseLoginParam2 = null;
        } catch (Throwable unused) {
        }
        try {
            if (this.mNoMemberLoginFlag) {
                nonMemberUserLogin(this.mNoMemberLoginParam1, this.mNoMemberLoginParam2);
            }
            this.mNoMemberLoginFlag = false;
            this.mNoMemberLoginParam1 = null;
            this.mNoMemberLoginParam2 = null;
        } catch (Throwable unused2) {
        }
    }

    /**
     * Reads the options, each with a default when the map or key is missing. It either opens the
     * login page or, if the user already meets the request, answers at once with user info.
     */
    @Override
    public void userLogin(ReadableMap readableMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1224, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        boolean isLogin = AccountManager.get().isLogin();
        boolean isQuickLogin = AccountManager.get().isQuickLogin();
        boolean isMustMember = (readableMap == null || !readableMap.hasKey("isMustMember")) ? false : readableMap.getBoolean("isMustMember");
        boolean force = (readableMap == null || !readableMap.hasKey("force")) ? false : readableMap.getBoolean("force");
        boolean showNonMember = (readableMap == null || !readableMap.hasKey("showNonMember")) ? false : readableMap.getBoolean("showNonMember");
        String moduleName = (readableMap == null || !readableMap.hasKey("moduleName")) ? "" : readableMap.getString("moduleName");
        String title = (readableMap == null || !readableMap.hasKey("title")) ? "" : readableMap.getString("title");
        String guestText = (readableMap == null || !readableMap.hasKey("guestText")) ? "" : readableMap.getString("guestText");
        // Either key being true turns on friend referral, so older callers using
        // isSupportReferralCode keep working.
        boolean enableFriendReferral = (readableMap != null && readableMap.hasKey("isSupportReferralCode") && readableMap.getBoolean("isSupportReferralCode")) || (readableMap != null && readableMap.hasKey("enableFriendReferral") && readableMap.getBoolean("enableFriendReferral"));
        String refCode = (readableMap == null || !readableMap.hasKey("refCode")) ? null : readableMap.getString("refCode");
        // Already "1" or "0" at this point, so it is appended to the URL without encoding.
        String customUspDisplay = (readableMap == null || !readableMap.hasKey("isCustomUspDisplay")) ? "0" : convertCustomUspDisplayToString(readableMap, "isCustomUspDisplay");
        boolean hideCheckRewardsButton = (readableMap == null || !readableMap.hasKey("hideCheckRewardsButton")) ? false : readableMap.getBoolean("hideCheckRewardsButton");
        // The login page opens when forced, when not logged in, or when a quick-login (guest) user
        // must be a member. For example, a logged-in quick-login user with isMustMember false and
        // force false skips to the immediate success below.
        if (force || !isLogin || (isQuickLogin && isMustMember)) {
            // While pre-rendering without an activity, defer until triggerUserOperations
            if (this.mPreRenderTrigger && getCurrentActivity() == null) {
                this.mUseLoginParam1 = readableMap;
                this.mUseLoginParam2 = callback;
                this.mUserLoginFlag = true;
                return;
            }
            if (getCurrentActivity() != null) {
                this.mUserLoginFlag = false;
                this.mUseLoginParam1 = null;
                this.mUseLoginParam2 = null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("ctripglobal://loginservice/login");
            sb.append("?hideSkip=");
            // The skip option is hidden unless non-member login is offered and membership is not
            // required. For example, showNonMember true with isMustMember true gives
            // hideSkip=1&showNonMember=1.
            sb.append((!showNonMember || isMustMember) ? "1" : "0");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(sb.toString());
            sb2.append("&showNonMember=");
            sb2.append(showNonMember ? "1" : "0");
            String sb3 = sb2.toString();
            // force, moduleName, title and guestText are added only when set, and the text values
            // are Uri-encoded. enableFriendReferral, hideCheckRewardsButton and isCustomUspDisplay
            // are always present.
            if (force) {
                sb3 = sb3 + "&force=1";
            }
            if (!TextUtils.isEmpty(moduleName)) {
                sb3 = sb3 + "&moduleName=" + Uri.encode(moduleName);
            }
            if (!TextUtils.isEmpty(title)) {
                sb3 = sb3 + "&title=" + Uri.encode(title);
            }
            if (!TextUtils.isEmpty(guestText)) {
                sb3 = sb3 + "&guestText=" + Uri.encode(guestText);
            }
            String str = sb3 + "&enableFriendReferral=" + (enableFriendReferral ? "1" : "0");
            // Only null is skipped, so an empty refCode still adds "&refCode=".
            if (refCode != null) {
                str = str + "&refCode=" + Uri.encode(refCode);
            }
            // With a null or empty map this gives the login URL with
            // ?hideSkip=1&showNonMember=0&enableFriendReferral=0&hideCheckRewardsButton=0&isCustomUspDisplay=0.
            final String finalDeepLinkUrl = (str + "&hideCheckRewardsButton=" + (hideCheckRewardsButton ? "1" : "0")) + "&isCustomUspDisplay=" + customUspDisplay;
            ThreadUtils.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1251, new Class[0]).isSupported) {
                        return;
                    }
                    // The activity is looked up again because it may have gone between posting and
                    // running. If it has, the request ends without calling back.
                    Activity currentActivity = NativeCRNUserModule.this.getCurrentActivity();
                    if (currentActivity == null) {
                        return;
                    }
                    Router.openURL(currentActivity, Uri.parse(finalDeepLinkUrl), new IRouterCallBack() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(String str5, String str6, Bundle bundle) {
                            if (PatchProxy.proxy(new Object[]{str5, str6, bundle}, this, changeQuickRedirect, false, 1252, new Class[]{String.class, String.class, Bundle.class}).isSupported) {
                                return;
                            }
                            if (callback == null) {
                                return;
                            }
                            // Only a bundle "code" of 1000 counts as success and sends fresh user
                            // info. A missing or different code reports failure code 1 with
                            // "cancel login".
                            if (bundle.containsKey("code") && bundle.getInt("code") == 1000) {
                                callback.invoke(CRNPluginManager.buildSuccessMap(), NativeCRNUserModule.getUserInfo());
                            } else {
                                callback.invoke(CRNPluginManager.buildFailedMap(1, "cancel login"));
                            }
                        }
                    });
                }
            });
            return;
        }
        // Already satisfied: answers immediately, and does nothing when JavaScript passed no
        // callback.
        if (callback != null) {
            callback.invoke(CRNPluginManager.buildSuccessMap(), getUserInfo());
        }
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void bindThirdParty(ReadableMap readableMap, Callback callback) {
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void bindWechat(ReadableMap readableMap, Callback callback) {
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void callNative(ReadableMap readableMap, Callback callback) {
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void checkRealName(ReadableMap readableMap, Callback callback) {
    }

    /**
     * Always returns null to JavaScript.
     */
    @Override
    public WritableMap getClientInfo() {
        return null;
    }

    /**
     * Always returns null to JavaScript.
     */
    @Override
    public WritableMap getOwnershipVerifyInfo(ReadableMap readableMap) {
        return null;
    }

    /**
     * Opens the logout URL built from JavaScript parameters, with no result callback.
     */
    private void openLogoutPageWithParams(Uri.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 1238, new Class[]{Uri.Builder.class}).isSupported) {
            return;
        }
        Router.openURL(getCurrentActivity(), builder.build());
    }

    /**
     * Fixed logout URL with no parameters, used when isPluginPassAllParams is false.
     */
    private void openLogoutPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1239, new Class[0]).isSupported) {
            return;
        }
        Router.openURL(getCurrentActivity(), Uri.parse("ctripglobal://loginservice/loginout"));
    }

    /**
     * Opens any deep link passed under "deeplink" and forwards the page's result bundle.
     */
    @Override
    public void deeplinkWithCallback(ReadableMap readableMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1232, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // A missing or empty deeplink is reported through a success map whose data is {code:
        // 9999}, not through a failure map.
        if (!readableMap.hasKey("deeplink")) {
            WritableNativeMap result = new WritableNativeMap();
            result.putInt("code", 9999);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), result);
            return;
        }
        final String string = readableMap.getString("deeplink");
        if (TextUtils.isEmpty(string)) {
            WritableNativeMap result = new WritableNativeMap();
            result.putInt("code", 9999);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), result);
        } else {
            ThreadUtils.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1253, new Class[0]).isSupported) {
                        return;
                    }
                    // Falls back to the app-wide current activity when this bridge has none, which
                    // lets links open from a module with no attached activity.
                    Activity currentActivity = NativeCRNUserModule.this.getCurrentActivity();
                    if (currentActivity == null) {
                        currentActivity = FoundationContextHolder.getCurrentActivity();
                    }
                    if (currentActivity == null) {
                        return;
                    }
                    Router.openURL(currentActivity, Uri.parse(string), new IRouterCallBack() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(String str, String str2, Bundle bundle) {
                            // A null bundle or callback ends here, so JavaScript then receives no
                            // reply for this link.
                            if (PatchProxy.proxy(new Object[]{str, str2, bundle}, this, changeQuickRedirect, false, 1254, new Class[]{String.class, String.class, Bundle.class}).isSupported || bundle == null || callback == null) {
                                return;
                            }
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), Arguments.fromBundle(bundle));
                        }
                    });
                }
            });
        }
    }

    /**
     * Converts the JavaScript "userInfo" map to JSON and normalises it with transMemberInfoByJson
     * on the calling thread. The account update runs later on the posted thread. Nothing is
     * reported back to JavaScript.
     */
    @Override
    public void finishedLogin(ReadableMap readableMap) {
        if (PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 1228, new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        final Map<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("MemberInfo", transMemberInfoByJson(ReactNativeJson.convertMapToJson(readableMap.getMap("userInfo"))));
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                NativeCRNUserModule.updateMemberInfo(arrayMap);
            }
        });
    }

    /**
     * Always returns null to JavaScript.
     */
    @Override
    public WritableMap isTask(ReadableMap readableMap) {
        return null;
    }

    /**
     * Sends the {"MemberInfo": json} map to the account component. The "userInfoRefresh" message
     * is posted only if the account reports a logged-in user after that update.
     */
    private static void updateMemberInfo(Map map) {
        if (PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 1244, new Class[]{Map.class}).isSupported) {
            return;
        }
        CMPC.call("account", "updateMemberInfo", map);
        if (AccountManager.get().isLogin()) {
            MessageHubCounter.getInstance().post(Boolean.TRUE, "userInfoRefresh");
        }
    }

    /**
     * The map argument is ignored; the callback always gets success plus the current user info.
     */
    @Override
    public void getUserInfo(ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1226, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), getUserInfo());
    }

    /**
     * Builds the slide-check URL from five fixed keys. The defaults are "" for moduleName, appid
     * and businessSite, "2" for version and "normal" for groupType. Values are appended without
     * encoding, so {appid:"x"} gives
     * ?moduleName=&appid=x&businessSite=&version=2&groupType=normal.
     */
    private void slideCheckOld(ReadableMap readableMap, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback}, this, changeQuickRedirect, false, 1230, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ctripglobal://loginservice/slideCheck");
        String str = "";
        sb.append("?moduleName=");
        sb.append(readableMap.hasKey("moduleName") ? readableMap.getString("moduleName") : str);
        sb.append("&appid=");
        sb.append(readableMap.hasKey("appid") ? readableMap.getString("appid") : str);
        sb.append("&businessSite=");
        sb.append(readableMap.hasKey("businessSite") ? readableMap.getString("businessSite") : str);
        sb.append("&version=");
        sb.append(readableMap.hasKey("version") ? readableMap.getString("version") : "2");
        sb.append("&groupType=");
        sb.append(readableMap.hasKey("groupType") ? readableMap.getString("groupType") : "normal");
        final String sb2 = sb.toString();
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                NativeCRNUserModule.this.openSlideCheckOldUrl(sb2, callback);
            }
        });
    }

    /**
     * No-op for task messages from JavaScript.
     */
    @Override
    public void taskHandler(ReadableMap readableMap) {
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void verifyBindPhone(ReadableMap readableMap, Callback callback) {
    }

    /**
     * No-op: incoming user info is not stored.
     */
    @Override
    public void writeUserInfo(ReadableMap readableMap) {
    }
}

/*
 * Exposes user and login operations to React Native JavaScript under the module name "User". It
 * turns bridge maps into calls on native login, security-check, event-bus and navigation helpers,
 * and answers through CRN callbacks. The working methods first ask the patch proxy whether a hot
 * patch takes over the call, and return the patch result if so. Login state is read from
 * UserProfileStore and LoginHelper. The private getUserInfo builds the one user map that
 * getUserInfo, getUserInfoSync and userLogin all return, and userLogin ties its answer to a
 * login-success event listener it registers and later unregisters.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativeUserSpec;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.util.SecurityCheckHelper;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.bus.Bus;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.slideviewlib.SecurityCheckManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;

import app.bridge.LoginPayBridge;

import app.localization.StringResources;

import app.router.TrainNavigator;

import app.session.LoginHelper;

import app.locale.UserProfileStore;

import app.db.garvoria.UserDatabase;

import app.util2.StringUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with the ReactModule annotation under NAME, so JavaScript reaches it as the "User"
 * native module; the method set is fixed by the generated NativeUserSpec it extends.
 */
@ReactModule(name = NativeUserModule.NAME)
public class NativeUserModule extends NativeUserSpec {
    /**
     * Must stay equal to the module name the JavaScript side requests; both the annotation and
     * getName read it.
     */
    public static final String NAME = "User";

    /**
     * Static slot that every PatchProxy.proxy call in the outer class receives; a patch installed
     * here can replace any method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //回调
    private final Callback loginCallBack = null;
    private final String loginFunctionName = null;


    public NativeUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Starts a slide security check on the current activity. Every outcome is delivered inside a
     * success envelope, so JavaScript must read "result" in the body to tell a pass from a
     * failure.
     */
    @Override
    public void slideCheck(ReadableMap params, Callback resultCallback) {
        if (PatchProxy.proxy(new Object[]{params, resultCallback}, this, changeQuickRedirect, false, 21694, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String businessSite = params.getString("businessSite");
        // When "appid" is empty by StringUtils.isEmpty, the fixed default app id is used;
        // otherwise the caller's value is read a second time and passed on.
        String appId = StringUtils.isEmpty(params.getString("appid")) ? "100032497" : params.getString("appid");
        SecurityCheckHelper.INSTANCE.startSecurityCheckWithAppId(getCurrentActivity(), appId, businessSite, new SecurityCheckManager.SecurityCheckCallback() {
            // Each anonymous callback has its own patch slot, so it can be patched apart from the
            // outer module.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSecurityCheckSuccess(@NonNull String accessToken, @NonNull String accessUid, @NonNull String accessMobilePhoneNum) {
                if (PatchProxy.proxy(new Object[]{accessToken, accessUid, accessMobilePhoneNum}, this, changeQuickRedirect, false, 21707, new Class[]{String.class, String.class, String.class}).isSupported) {
                    return;
                }
                // The body keys map "token" to the access token, "rid" to the access uid and
                // "version" to the mobile number returned by the check.
                WritableMap bodyMap = new WritableNativeMap();
                bodyMap.putString("result", "success");
                bodyMap.putString("token", accessToken);
                bodyMap.putString("rid", accessUid);
                bodyMap.putString("version", accessMobilePhoneNum);

                CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), bodyMap);
            }

            @Override
            public void onSecurityCheckFail(int trafficType) {
                if (PatchProxy.proxy(new Object[]{trafficType}, this, changeQuickRedirect, false, 21708, new Class[]{int.class}).isSupported) {
                    return;
                }
                // The traffic type is not forwarded; JavaScript gets "fail" with blank token, rid
                // and version.
                WritableMap bodyMap = new WritableNativeMap();
                bodyMap.putString("result", "fail");
                bodyMap.putString("token", "");
                bodyMap.putString("rid", "");
                bodyMap.putString("version", "");
                CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), bodyMap);
            }

            @Override
            public void onSecurityCheckCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21709, new Class[0]).isSupported) {
                    return;
                }
                // Cancel builds the same body as failure, so JavaScript cannot tell a cancelled
                // check from a failed one.
                WritableMap bodyMap = new WritableNativeMap();
                bodyMap.putString("result", "fail");
                bodyMap.putString("token", "");
                bodyMap.putString("rid", "");
                bodyMap.putString("version", "");
                CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), bodyMap);
            }
        });
    }

    @Override
    public void logOutByLoginCheck(ReadableMap params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21695, new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        // The params map is ignored; logout goes to the "login/logOutByLoginCheck" bus route with
        // the fixed marker "crnlogout".
        Bus.callData(this.getCurrentActivity(), "login/logOutByLoginCheck", "crnlogout");
    }

    @Override
    public void deeplinkWithCallback(ReadableMap paramMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{paramMap, callback}, this, changeQuickRedirect, false, 21696, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String deeplink;
        // A missing key and an empty value both answer code 9999 inside a success envelope, so
        // callers must check "code" rather than the envelope status.
        if (!paramMap.hasKey("deeplink")) {
            WritableMap responseMap = new WritableNativeMap();
            responseMap.putInt("code", 9999);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), responseMap);
            return;
        }
        deeplink = paramMap.getString("deeplink");
        if (TextUtils.isEmpty(deeplink)) {
            WritableMap responseMap = new WritableNativeMap();
            responseMap.putInt("code", 9999);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), responseMap);
            return;
        }
        // This is a substring test, so any link that contains this path shows the toast and
        // answers a failure with code -1 and "auth fail".
        if (deeplink.contains("loginservice/orderauth")) {
            ToastUtil.show(StringResources.getString(R.string.key_app_flight_order_auth_fail));
            WritableMap responseMap = new WritableNativeMap();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "auth fail"), responseMap);
        }
    }

    @Override
    public void getUserInfo(ReadableMap params, Callback resultCallback) {
        if (PatchProxy.proxy(new Object[]{params, resultCallback}, this, changeQuickRedirect, false, 21691, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Asynchronous form: the same map that getUserInfoSync returns, wrapped in a success
        // envelope.
        CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), getUserInfo());
    }

    @Override
    public WritableMap getUserInfoSync() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21692, new Class[0]);
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }
        // Synchronous form: returns the built user map directly to the JavaScript caller.
        return getUserInfo();
    }

    @Override
    public void callNative(ReadableMap map, Callback callback) {
    }

    @Override
    public WritableMap isTask(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 21697, new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }
        // The "loginResp" sub-map is converted to JSON before it crosses the bus, because the bus
        // route takes a JSONObject.
        JSONObject params = ReactNativeJson.convertMapToJson(map.getMap("loginResp"));
        Activity activity = this.getCurrentActivity();
        // Falls back to the foundation's current activity when this React context has none
        // attached.
        boolean login = (Boolean) Bus.callData((Activity) (activity != null ? activity : FoundationContextHolder.getCurrentActivity()), "login/isTask", params);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("result", login);
        return writableMap;
    }

    @Override
    public void taskHandler(ReadableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 21698, new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        JSONObject params = ReactNativeJson.convertMapToJson(map.getMap("loginResp"));
        String second = map.getString("source");
        // The timeout is read from the bridge as an int and widened to long for the bus call.
        long third = map.getInt("timeout");
        Activity activity = this.getCurrentActivity();
        Activity context = activity != null ? activity : FoundationContextHolder.getCurrentActivity();
        Bus.callData(context, "login/taskHandler", params, second, third);
    }

    @Override
    public void finishedLogin(ReadableMap map) {

    }

    @Override
    public void bindWechat(ReadableMap map, Callback callback) {

    }

    @Override
    public void bindThirdParty(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 21699, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        WritableMap bodyMap = new WritableNativeMap();
        // Answers every call with a failure envelope, code -1, and an empty body.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "方法未实现"), bodyMap);
    }

    @Override
    public void checkRealName(ReadableMap map, Callback callback) {

    }

    @Override
    public void userLogin(ReadableMap paramMap, Callback resultCallback) {
        if (PatchProxy.proxy(new Object[]{paramMap, resultCallback}, this, changeQuickRedirect, false, 21690, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
            String channel = "email";
            // 0 means a normal login request and 1 means forced; only "force" set to true switches
            // it to 1.
            int loginType = 0;
            if (paramMap != null) {
                if (paramMap.hasKey("force") && paramMap.getBoolean("force")) {
                    loginType = 1;
                }
                if (paramMap.hasKey("channel")) {
                    channel = paramMap.getString("channel");
                }
                // Source is copied into the sign-in model that the login-way chooser receives.
                localSignInModel.setSource(paramMap.getString("source"));
            }
            // Login UI is skipped only when the user is registered and the call is not forced; for
            // example, a registered user with force true still gets the login flow.
            if (!UserProfileStore.isRegisteredUser() || loginType != 0) {
                // The listener is registered before login starts, so a success event raised during
                // the flow is still caught.
                CtripEventCenter.getInstance().register(this, "kLoginSuccessNotification", new CtripEventCenter.OnInvokeResponseCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void invokeResponseCallback(@NonNull String name, JSONObject data) {
                        if (PatchProxy.proxy(new Object[]{name, data}, this, changeQuickRedirect, false, 21706, new Class[]{String.class, JSONObject.class}).isSupported) {
                            return;
                        }
                        // Unregistering first makes the listener one-shot; without this a later
                        // login would answer this call's callback again.
                        CtripEventCenter.getInstance().unregister(NativeUserModule.this, "kLoginSuccessNotification");
                        if (resultCallback != null) {
                            CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), getUserInfo());

                        }
                    }
                });
                // Google and Facebook go through the channel-login bridge; every other channel,
                // including the default "email", opens the login-way chooser.
                if (Objects.equals(channel, "google") || Objects.equals(channel, "facebook")) {
                    LoginPayBridge.callChannelLogin(getCurrentActivity(), channel, (code, params) -> {
                        if (PatchProxy.proxy(new Object[]{resultCallback, code, params}, null, changeQuickRedirect, true, 21704, new Class[]{Callback.class, String.class, Object[].class}).isSupported) {
                            return;
                        }
                        // Only result code "0" with a String first parameter reaches JavaScript:
                        // that string is parsed as JSON and sent as a success map. Other codes and
                        // a null parameter array produce no callback from this lambda.
                        if (Objects.equals(code, "0")) {
                            if (params == null) {
                                return;
                            }
                            if (params[0] != null && params[0] instanceof String) {
                                try {
                                    CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(),
                                            ReactNativeJson.convertJsonToMap(new JSONObject(String.valueOf(params[0]))));
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                } else {
                    // No answer is sent here; the callback is answered by the login-success
                    // listener registered above.
                    TrainNavigator.openLoginWayChooser(getCurrentActivity(), localSignInModel);
                }
            } else {
                // 已登录且非强制登录时直接返回当前用户信息
                CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildSuccessMap(), getUserInfo());
            }
        } catch (Exception e) {
            // If setup throws, the listener is removed so it does not outlive this call, and
            // JavaScript gets a failure with code -1 and "login fail".
            e.printStackTrace();
            CtripEventCenter.getInstance().unregister(this, "kLoginSuccessNotification");
            CRNPluginManager.gotoCallback(resultCallback, CRNPluginManager.buildFailedMap(-1, "login fail"), new WritableNativeMap());
        }
    }

    @Override
    public WritableMap getClientInfo() {
        return null;
    }

    @Override
    public void nonMemberUserLogin(ReadableMap map, Callback callback) {

    }

    @Override
    public void verifyBindPhone(ReadableMap params, Callback resultCallback) {
    }

    @Override
    public WritableMap getOwnershipVerifyInfo(ReadableMap params) {
        return null;
    }

    @Override
    public void writeUserInfo(ReadableMap params) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Only the patch check is added here; teardown itself is left to the parent class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21703, new Class[0]).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Builds a map of the form {"data": {...}}. Registered users get profile fields from the
     * current database user. Other users get only "Auth", taken from the current account id. Both
     * then get the shared trip uid, token and fixed placeholder fields.
     */
    private WritableNativeMap getUserInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21693, new Class[0]);
        if (proxyResult.isSupported) {
            return (WritableNativeMap) proxyResult.result;
        }
        WritableNativeMap userInfo = new WritableNativeMap();
        WritableNativeMap data = new WritableNativeMap();
        if (UserProfileStore.isRegisteredUser()) {
            TPUser user = UserDatabase.getCurrentUser();
            data.putString("Email", user.getUserEmail());
            data.putString("Mobile", user.getPhoneNumber());
            data.putString("UserName", user.getUserName());
            data.putString("Auth", user.getAuth());
            data.putString("AreaCode", user.getCountryCode());
            // AreaCode and RegionCode both carry the country code, and further down NickName
            // repeats UserName and BindMobile repeats the phone number.
            data.putString("RegionCode", user.getCountryCode());
            data.putString("GivenName", user.getUserFirstName());
            data.putString("SurName", user.getUserLastName());
            data.putString("NickName", user.getUserName());
            data.putString("BindMobile", user.getPhoneNumber());
            data.putString("Birthday", user.getBirthDate());
        } else {
            data.putString("Auth", UserProfileStore.getCurrentAccountId());
        }

        data.putString("headIcon", "");
        data.putString("UserId", LoginHelper.getTripUid());
        data.putInt("VipGrade", -1);
        // QuickLogin follows the guest flag, while IsNonUser is the inverse of the registered
        // flag; the two come from separate store checks.
        data.putBoolean("QuickLogin", UserProfileStore.isGuestUser());
        data.putString("Token", LoginHelper.getTripToken());
        // UserId and UserID carry the same trip uid under both spellings.
        data.putString("UserID", LoginHelper.getTripUid());
        // Expiry is now plus one year in milliseconds: 365*24*60*60 is 31,536,000 as an int, and
        // multiplying by 1000L makes it long before it can overflow, giving 31,536,000,000. At a
        // clock of 1,000 ms the string is "31536001000".
        data.putString("ExpiredTime", "" + (System.currentTimeMillis() + 365 * 24 * 60 * 60 * 1000L));
        data.putBoolean("IsNonUser", !UserProfileStore.isRegisteredUser());
        data.putString("LoginErrMsg", "login in succeed！");
        data.putString("SAuth", "");
        data.putString("Address", "");
        data.putInt("Gender", -1);
        data.putString("PostCode", "");
        data.putString("Experience", "0");
        data.putString("VipGradeRemark", "");
        data.putInt("IsRemember", 0);

        userInfo.putMap("data", data);

        return userInfo;
    }

    /**
     * 从Map中解析出来字符串(优先取 newKey，找不到再取 oldKey，都没有返回空串)
     */
    private String stringParserForUserObject(@NonNull JSONObject map, @NonNull String newKey, @NonNull String oldKey) {
        // Choosing the key depends only on has(), so a present newKey always wins. A non-string
        // value is turned into text by optString; for example, {"uid":12} read with newKey "uid"
        // gives "12".
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, newKey, oldKey}, this, changeQuickRedirect, false, 21700, new Class[]{JSONObject.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (map.has(newKey)) {
            return map.optString(newKey, "");
        } else if (map.has(oldKey)) {
            return map.optString(oldKey, "");
        }

        return "";
    }

    /**
     * 从Map中解析出来整形(优先取 newKey，找不到再取 oldKey，都没有返回0)
     */
    private int intParserForUserObject(@NonNull JSONObject map, @NonNull String newKey, @NonNull String oldKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, newKey, oldKey}, this, changeQuickRedirect, false, 21701, new Class[]{JSONObject.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A present newKey whose value is not numeric gives 0 without trying oldKey; for example,
        // {"a":"x","b":5} with newKey "a" and oldKey "b" returns 0, not 5.
        if (map.has(newKey)) {
            return map.optInt(newKey, 0);
        } else if (map.has(oldKey)) {
            return map.optInt(oldKey, 0);
        }

        return 0;
    }

    /**
     * 从Map中解析出来数组(优先取 newKey，找不到再取 oldKey，都没有返回null)
     */
    private static JSONArray arrayParserForUserObject(@NonNull JSONObject map, @NonNull String newKey, @NonNull String oldKey) {
        // Static, so the patch check passes a null target and the static flag set to true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, newKey, oldKey}, null, changeQuickRedirect, true, 21702, new Class[]{JSONObject.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        // A present newKey holding a non-array value makes optJSONArray return null, and oldKey is
        // not consulted.
        if (map.has(newKey)) {
            return map.optJSONArray(newKey);
        } else if (map.has(oldKey)) {
            return map.optJSONArray(oldKey);
        }

        return null;
    }
}

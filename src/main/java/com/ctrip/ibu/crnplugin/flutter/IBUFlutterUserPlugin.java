/*
 * Flutter plugin named "User" that answers Flutter calls through a MethodChannel.Result with
 * signed-in user data, a login flow and an order lookup page. A static initializer listens for the
 * "AccountSwitchConfig" mobile config and sets a shared volatile flag. getLoginUserInfo reads that
 * flag on each call to choose between asking the "account" CMPC component for the user JSON and
 * building it locally from AccountManager. userLogin either replies with that JSON at once or
 * opens the login page by URL and replies once the page reports back. pinCodeSearchOrder routes to
 * a page and forwards three strings from its result bundle.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.router.Router;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class IBUFlutterUserPlugin extends CTBaseFlutterPlugin {
    /**
     * Written by the config callback and read by getLoginUserInfo; it stays false until the config
     * arrives, so calls made earlier take the local builder path, and volatile makes the later
     * write visible to the thread that reads it.
     */
    private static volatile boolean isGetUserInfoNewImpl = false;

    @Override
    public String getPluginName() {
        return "User";
    }

    //用户信息
    @CTFlutterPluginMethod
    public void getUserInfo(Activity act, FlutterEngine engine,JSONObject param, MethodChannel.Result result) {
        // Replies with whatever getLoginUserInfo returns, which is null if the local builder hits
        // a JSONException.
        callbackSuccess(result, getLoginUserInfo());
    }

    static {
        // Registered once, when the class is initialized; the callback can run later. A null model
        // or null JSON leaves the flag as it was, and a config without the key sets it to false.
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("AccountSwitchConfig", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(@Nullable CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel) {
                if (ctripMobileConfigModel == null) return;
                JSONObject json = ctripMobileConfigModel.configJSON();
                if (json != null) {
                    isGetUserInfoNewImpl = json.optBoolean("isGetUserInfoNewImpl", false);
                }
            }
        }, true);
    }

    public static JSONObject getLoginUserInfo() {
        // The flag is checked on every call rather than cached, so the path switches as soon as
        // the config callback has run.
        if (isGetUserInfoNewImpl) {
            // The cast expects the component to hand back a JSONObject; any other non-null type
            // throws ClassCastException.
            return (JSONObject) CMPC.call("account", "pluginGetUserInfo", null);
        } else {
            return getLoginUserInfoOld();
        }
    }

    /**
     * Builds {"timeout", "timeby": 1, "data": {...}}, where timeout is the current time plus one
     * year, formatted with DateUtil pattern 14.
     */
    private static JSONObject getLoginUserInfoOld() {
        JSONObject object = new JSONObject();
        Calendar c = CtripTime.getCurrentCalendar();
        c.add(Calendar.YEAR,1);
        String timeOut = DateUtil.getCalendarStrBySimpleDateFormat(c, 14);

        try {
            object.put("timeout",timeOut);
            object.put("timeby",1);
            JSONObject data =new JSONObject();
            // data is attached before it is filled; the object keeps the reference, so every later
            // put into data shows up in the returned object.
            object.put("data",data);
            data.put("Email", AccountManager.get().getUserEmail());
            data.put("Mobile", AccountManager.get().getBindPhone());
            data.put("headIcon", AccountManager.get().getAvatarUrl());
            data.put("UserName", AccountManager.get().getUserName());
            data.put("Auth", AccountManager.get().getUserTicket());
            data.put("headIcon", AccountManager.get().getAvatarUrl());
            data.put("UserId", AccountManager.get().getUid());
            data.put("AreaCode", AccountManager.get().getAreaCode());
            data.put("RegionCode", AccountManager.get().getRegionCode());
            data.put("VipGrade", AccountManager.get().getVipGrade());
            data.put("QuickLogin", AccountManager.get().isQuickLogin());
            // isGuest mirrors QuickLogin by reading back the boolean just stored.
            data.put("isGuest", data.getBoolean("QuickLogin"));
            data.put("Token",AccountManager.get().getToken());
            data.put("GivenName",AccountManager.get().getGivenName());
            data.put("SurName",AccountManager.get().getSurname());
            data.put("NickName", CMPC.call("account", "getNickName", null));
            data.put("UserID", AccountManager.get().getUid());
            // From here on the keys hold constant values whatever the account state, except
            // Address, Birthday and Gender, which come from the account component.
            data.put("ExpiredTime","");//过期时间
            data.put("IsNonUser",false);// 是否非会员用户
            data.put("BindMobile","");//绑定用户手机号
            data.put("LoginErrMsg","登录成功！");
            data.put("SAuth","");
            data.put("Address", CMPC.call("account", "getAddress", null));
            data.put("Birthday", CMPC.call("account", "getBirthday", null));
            // The int cast unboxes the component's reply; a null reply throws
            // NullPointerException, which the JSONException catch below does not handle, so it
            // reaches the caller.
            data.put("Gender", (int) CMPC.call("account", "getGender", null));
            data.put("PostCode","");
            data.put("Experience","");
            data.put("VipGradeRemark","");
            data.put("IsRemember",0);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    //进店查询单号
    @CTFlutterPluginMethod
    public void pinCodeSearchOrder(Activity act, FlutterEngine engine,JSONObject param, MethodChannel.Result result) {
        // getNullableString gives null for a missing or JSON-null key; null and empty both become
        // "", so the routed page always receives both keys.
        String moduleName = JSONObjectParamUtils.getNullableString(param, "moduleName");
        String isShowAssociatedOrdersEntry = JSONObjectParamUtils.getNullableString(param, "isShowAssociatedOrdersEntry");
        Bundle bundle = new Bundle();
        bundle.putString("moduleName", TextUtils.isEmpty(moduleName) ? "" : moduleName);
        bundle.putString("isShowAssociatedOrdersEntry", TextUtils.isEmpty(isShowAssociatedOrdersEntry) ? "" : isShowAssociatedOrdersEntry);
        // Navigation is posted rather than run inline, and Flutter is answered only inside the
        // router callback, so if the page never calls back, the Flutter call gets no reply.
        ThreadUtils.post(() -> Router.goTo(act, "user", "pinCodeSearchOrder", bundle, (s, s1, resultBundle) -> {
            // Missing keys fall back to "", so the reply always carries three string fields.
            String orderDetailUrl = resultBundle.getString("orderDetailUrl", "");
            String status = resultBundle.getString("status", "");
            String orderId = resultBundle.getString("orderId", "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", status);
                jsonObject.put("orderDetailUrl", orderDetailUrl);
                jsonObject.put("orderId", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
                // On failure an empty object is sent instead of a partly filled one.
                jsonObject = new JSONObject();
            }
            callbackSuccess(result, jsonObject);
        }));
    }

    //用户登录
    @CTFlutterPluginMethod
    public void userLogin(Activity act, FlutterEngine engine,JSONObject param, MethodChannel.Result result) {
        // The login page opens when force is set, when nobody is logged in, or when a quick-login
        // guest must be a member; otherwise the current user info is returned at once. Example: a
        // logged-in guest with isMustMember=false and force=false gets an immediate reply.
        boolean isLogin = AccountManager.get().isLogin();
        boolean isGuest = AccountManager.get().isQuickLogin();
        // Each flag is false and each string "" when param is null or the key is absent.
        boolean isMustMember = param != null && param.has("isMustMember") && param.optBoolean("isMustMember");
        boolean force = param != null && param.has("force") && param.optBoolean("force");
        boolean showNonMember = param != null && param.has("showNonMember") && param.optBoolean("showNonMember");
        String moduleName = param != null && param.has("moduleName") ? param.optString("moduleName") : "";
        String title = param != null && param.has("title") ? param.optString("title") : "";
        String guestText = param != null && param.has("guestText") ? param.optString("guestText") : "";
        boolean enableFriendReferral = param != null && (param.optBoolean("enableFriendReferral") || param.optBoolean("enableFriendReferral"));
        // refCode is null only when param itself is null; optString returns "" for a missing key,
        // so any non-null param adds "&refCode=" to the URL, possibly with an empty value.
        String refCode = param == null ? null : param.optString("refCode");
        boolean hideCheckRewardsButton =  (param != null && param.optBoolean("hideCheckRewardsButton"));

        if (force || !isLogin || (isGuest && isMustMember)) {
            String loginUrl = "ctripglobal://loginservice/login";
            // hideSkip is "0" only when showNonMember is true and isMustMember is false. Example:
            // showNonMember=true with isMustMember=true gives hideSkip=1&showNonMember=1.
            String hideSkip = showNonMember && !isMustMember ? "0" : "1";
            loginUrl += "?hideSkip=" + hideSkip;
            loginUrl += "&showNonMember=" + (showNonMember ? "1" : "0");
            if (force) {
                loginUrl += "&force=1";
            }
            // Text values are Uri.encode'd so characters such as '&' or spaces cannot break the
            // query; "A&B" is sent as "A%26B".
            if (!TextUtils.isEmpty(moduleName)) {
                loginUrl += "&moduleName=" + Uri.encode(moduleName);
            }
            if (!TextUtils.isEmpty(title)) {
                loginUrl += "&title=" + Uri.encode(title);
            }
            if (!TextUtils.isEmpty(guestText)) {
                loginUrl += "&guestText=" + Uri.encode(guestText);
            }

            loginUrl += "&enableFriendReferral=" + (enableFriendReferral ? "1" : "0");
            if (refCode != null) {
                loginUrl += "&refCode=" + Uri.encode(refCode);
            }
            loginUrl += "&hideCheckRewardsButton=" + (hideCheckRewardsButton ? "1" : "0");
            // The lambda below cannot capture loginUrl because it was reassigned, so the finished
            // string is copied into a local that is never reassigned.
            String finalLoginUrl = loginUrl;

            ThreadUtils.post(() -> Router.openURL(act, Uri.parse(finalLoginUrl), (errorCode, url, bundle) -> {
                // Only code 1000 in the returned bundle counts as success; any other code, or a
                // bundle without the key, replies failure with code "1" and "cancel login".
                if (bundle.containsKey("code") && bundle.getInt("code") == 1000) {//登陆成功
                    callbackSuccess(result, getLoginUserInfo());
                } else {
                    callbackFail(result, "1", "cancel login", null);
                }
            }));
        } else {
            callbackSuccess(result, getLoginUserInfo());
        }
    }
}

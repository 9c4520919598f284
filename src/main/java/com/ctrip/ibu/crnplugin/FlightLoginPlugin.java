/*
 * Exposes login to CRN pages as the "FlightLogin" plugin. getUserInfo reports the current login
 * state, and requestTripLogin opens the login flow and then reports the state. Both return a map
 * built with CRNPluginManager.buildSuccessMap containing isLogin, plus tripToken and tripUid when
 * logged in. Every failure path reports isLogin false instead of an error.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.session.LoginHelper;

/**
 * CRN插件：获取登录信息及发起登录
 */

public class FlightLoginPlugin implements CRNPlugin {
    /**
     * Robust hot-patch hook: when PatchProxy reports a patch as supported, that method's body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // The name CRN pages use to address this plugin's methods.
        return "FlightLogin";
    }

    /**
     * Bound to the JS method "getUserInfo". It reads the state without prompting; if building the
     * logged-in reply throws, it falls back to the logged-out reply.
     */
    @CRNPluginMethod("getUserInfo")
    public void isLogin(final Activity activity, final String functionName, final ReadableMap params, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, functionName, params, callback}, this, changeQuickRedirect, false, 188,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            gotoCallbackLoginSuccess(functionName, callback);
        } catch (Exception e) {
            gotoCallbackLoginFail(functionName, callback);
        }
    }

    @CRNPluginMethod("requestTripLogin")
    public void requestTripLogin(final Activity activity, final String functionName, final ReadableMap params, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, functionName, params, callback}, this, changeQuickRedirect, false, 189,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // Both listener outcomes end in exactly one callback. On success the state is read
            // again, so the token and uid come from the new session.
            LoginHelper.login(activity, new LoginHelper.LoginListener() {
                @Override
                public void onSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 194, new Class[0]).isSupported) {
                        return;
                    }
                    gotoCallbackLoginSuccess(functionName, callback);
                }

                @Override
                public void onFail() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 195, new Class[0]).isSupported) {
                        return;
                    }
                    gotoCallbackLoginFail(functionName, callback);
                }
            });
        } catch (Exception e) {
            // An exception while starting the login flow is reported as not logged in.
            gotoCallbackLoginFail(functionName, callback);
        }
    }


    /**
     * Reads LoginHelper once, so isLogin and whether the token fields are present always agree
     * within one reply.
     */
    private void gotoCallbackLoginSuccess(String functionName, Callback callback) {
        if (PatchProxy.proxy(new Object[]{functionName, callback}, this, changeQuickRedirect, false, 190,
                new Class[]{String.class, Callback.class}).isSupported) {
            return;
        }
        boolean isUserLogin = LoginHelper.isLoggedIn();
        WritableNativeMap writableMap = CRNPluginManager.buildSuccessMap(functionName);
        writableMap.putBoolean("isLogin", isUserLogin);
        // Token and uid are added only when logged in; a logged-out reply carries isLogin alone.
        if (isUserLogin) {
            writableMap.putString("tripToken", LoginHelper.getTripToken());
            writableMap.putString("tripUid", LoginHelper.getTripUid());
        }
        CRNPluginManager.gotoCallback(callback, writableMap);
    }

    /**
     * Reply sent on failure, shaped like a logged-out success reply.
     */
    private void gotoCallbackLoginFail(String functionName, Callback callback) {
        if (PatchProxy.proxy(new Object[]{functionName, callback}, this, changeQuickRedirect, false, 191,
                new Class[]{String.class, Callback.class}).isSupported) {
            return;
        }
        // Even the failure reply is built with buildSuccessMap, so JS sees a success status with
        // isLogin false rather than an error.
        WritableNativeMap writableMap = CRNPluginManager.buildSuccessMap(functionName);
        writableMap.putBoolean("isLogin", false);
        CRNPluginManager.gotoCallback(callback, writableMap);
    }
}

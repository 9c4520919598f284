/*
 * Records the user's cookie-consent choices as cookies in the shared web cookie manager. Each of
 * four flags is read from the JS map and becomes a cookie valued 1 or 0 on the main domain.
 * Non-production builds repeat the same four cookies on a second domain. The success callback
 * follows all of the writes.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.eltatro.base.component.web.core.WebCookieManager;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.train.search.SafeReadableMap;

public class CRNCookieStatementPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "CookieStatement";
    }

    @CRNPluginMethod("enableCookie")
    public void enableCookie(final Activity activity, String p1, ReadableMap p2, final Callback callback) {
        try {
            // The wrapper supplies a default for absent keys.
            SafeReadableMap map = new SafeReadableMap(p2);
            // A missing key reads as false, so an empty map writes 0 to all four cookies, and
            // declining is the default.
            boolean enableNonEssentialCookie = map.getBooleanOrDefault("enableNonEssentialCookie",false);
            boolean enableAnalyticalCookie = map.getBooleanOrDefault("enableAnalyticalCookie",false);
            boolean enableFunctionalCookie = map.getBooleanOrDefault("enableFunctionalCookie",false);
            boolean enableMarketingCookie = map.getBooleanOrDefault("enableMarketingCookie",false);

            WebCookieManager manager = WebCookieManager.INSTANCE;
            manager.setCookie("ENABLE_COOKIE", enableNonEssentialCookie ? "1" : "0", ".rail-shop.example", true);
            manager.setCookie("tp_enable_analytical", enableAnalyticalCookie ? "1" : "0", ".rail-shop.example", true);
            manager.setCookie("tp_enable_functional", enableFunctionalCookie ? "1" : "0", ".rail-shop.example", true);
            manager.setCookie("tp_enable_marketing", enableMarketingCookie ? "1" : "0", ".rail-shop.example", true);
            if (!Env.isProductEnv()) { // non-production builds also set the cookies on the test domain
                manager.setCookie("ENABLE_COOKIE", enableNonEssentialCookie ? "1" : "0", ".corp-test.example", true);
                manager.setCookie("tp_enable_analytical", enableAnalyticalCookie ? "1" : "0", ".corp-test.example", true);
                manager.setCookie("tp_enable_functional", enableFunctionalCookie ? "1" : "0", ".corp-test.example", true);
                manager.setCookie("tp_enable_marketing", enableMarketingCookie ? "1" : "0", ".corp-test.example", true);
            }
            // This is reached only if every cookie write succeeded.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1));
        } catch (Exception e) {
            // On any exception the trace is printed and no callback is sent.
            e.printStackTrace();
        }
    }
}

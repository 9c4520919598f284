/*
 * Static wrappers around the WebView CookieManager. While the base info provider reports
 * privacy-restricted mode, reads return an empty string and writes do nothing. Any failure is
 * reported as a "httpclientv2_cookie_error" dev trace instead of being thrown.
 */
package ctrip.foundation.cookie;

import android.util.Log;
import android.webkit.CookieManager;

import ctrip.foundation.FoundationLibConfig;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CTCookieManager {
    public static String getCookie(String url) {
        if (FoundationLibConfig.getBaseInfoProvider() != null &&
            FoundationLibConfig.getBaseInfoProvider().getPrivacyRestrictedMode()) {
            return "";
        }
        // Returned unchanged when CookieManager throws, so callers get "" rather than an
        // exception. Otherwise the result is whatever CookieManager.getCookie returned.
        String cookies = "";
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookies = cookieManager.getCookie(url);
        } catch (Throwable e) {
            // Records which operation failed, the url, and the error message and stack trace.
            Map<String, String> map = new HashMap<>();
            map.put("type", "getCookie");
            map.put("url", url);
            map.put("error_info", e.getMessage());
            map.put("error_stacktrace", Log.getStackTraceString(e));
            UBTLogUtil.logDevTrace("httpclientv2_cookie_error", map);
        }

        return cookies;
    }

    /**
     * Skipped without effect in privacy-restricted mode, and failures are logged, never rethrown.
     */
    public static void setCookie(String url, String value) {
        if (FoundationLibConfig.getBaseInfoProvider() != null &&
            FoundationLibConfig.getBaseInfoProvider().getPrivacyRestrictedMode()) {
            return;
        }
        try{
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, value);
        }catch (Throwable e){
            Map<String, String> map = new HashMap<>();
            map.put("type", "setCookie");
            map.put("url", url);
            map.put("error_info", e.getMessage());
            map.put("error_stacktrace", Log.getStackTraceString(e));
            UBTLogUtil.logDevTrace("httpclientv2_cookie_error", map);
        }

    }
}

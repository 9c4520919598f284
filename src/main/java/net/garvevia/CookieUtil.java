/*
 * Reads and writes WebView cookies through Android's CookieManager, logging failures as a dev
 * trace instead of throwing them. Both methods first offer the call to PatchProxy and return its
 * result when it reports the call as supported. Both also skip CookieManager entirely when a
 * foundation config exists and its isDarkModeEnabled flag is set.
 */
package net.garvevia;

import android.util.Log;
import android.webkit.CookieManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationAppConfig;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CookieUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns whatever CookieManager gives for url, or an empty string when the flag is set. On
     * any Throwable, the message and stack trace are logged under httpclientv2_cookie_error and an
     * empty string is returned.
     */
    public static String getCookie2(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 64704, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = "";
        FoundationAppConfig appConfig = FoundationFacade.getConfig();
        if (appConfig == null || !FoundationFacade.getConfig().isDarkModeEnabled()) {
            try {
                return CookieManager.getInstance().getCookie(url);
            } catch (Throwable e) {
                Map<String, String> log = new HashMap<>();
                log.put("type", "getCookie");
                log.put("url", url);
                log.put("error_info", e.getMessage());
                log.put("error_stacktrace", Log.getStackTraceString(e));
                UBTLogUtil.logDevTrace("httpclientv2_cookie_error", log);
                return result;
            }
        } else {
            return "";
        }
    }

    /**
     * Sets a cookie for url unless the proxy handles the call or the flag is set. Errors are
     * logged under the same trace name and swallowed, so callers cannot tell whether the cookie
     * was stored.
     */
    public static void setCookie3(String url, String value) {
        if (!PatchProxy.proxy(new Object[]{url, value}, null, changeQuickRedirect, true, 64705, new Class[]{String.class, String.class}).isSupported && (FoundationFacade.getConfig() == null || !FoundationFacade.getConfig().isDarkModeEnabled())) {
            try {
                CookieManager.getInstance().setCookie(url, value);
            } catch (Throwable e) {
                Map<String, String> log = new HashMap<>();
                log.put("type", "setCookie");
                log.put("url", url);
                log.put("error_info", e.getMessage());
                log.put("error_stacktrace", Log.getStackTraceString(e));
                UBTLogUtil.logDevTrace("httpclientv2_cookie_error", log);
            }
        }
    }
}

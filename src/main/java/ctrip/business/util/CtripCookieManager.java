package ctrip.business.util;

import android.webkit.CookieManager;

import ctrip.foundation.cookie.CTCookieManager;

/**
 * The web views' cookie store, for the business code: cookies are set through CTCookieManager
 * (which honours privacy-restricted mode) and flushed with syncCookie.
 */
public class CtripCookieManager {

    private static final CtripCookieManager INSTANCE = new CtripCookieManager();

    /** Domain of the app's own web pages. */
    private String cookieDomain = ".example";
    /** Domain shared by the group's sites. */
    private String tripCommonCookieDomain = ".example";

    public static CtripCookieManager instance() {
        return INSTANCE;
    }

    public String getCookieDomain() {
        return cookieDomain;
    }

    public String getTripCommonCookieDomain() {
        return tripCommonCookieDomain;
    }

    public void setCookie(String domain, String value) {
        CTCookieManager.setCookie(domain, value);
    }

    public String getCookie(String url) {
        return CTCookieManager.getCookie(url);
    }

    public void syncCookie() {
        try {
            CookieManager.getInstance().flush();
        } catch (Throwable ignored) {
        }
    }

    public void clearCookie() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Throwable ignored) {
        }
    }
}

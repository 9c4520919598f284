/*
 * Writes the login ticket and language cookies for each of the three listed domains through one
 * shared CtripCookieManager; each public method loops over the domains building cookie strings,
 * then calls syncCookie once after the loop.
 */
package com.eltatro.base.web.core

import com.eltatro.base.util.LanguageUtils
import ctrip.business.util.CtripCookieManager

object TPCookieManager {

    private val sCookieDomainList = arrayOf(".first-site.example", ".second-site.example", ".qa.test-env.example")

    private var mCtripCookieManager: CtripCookieManager = CtripCookieManager.instance()

    /**
     * Seconds in 365 days, used as Max-Age for every cookie set here.
     */
    private const val EXPIRE_MAX_AGE = "31536000"

    /**
     * Clears by writing an empty value with no Max-Age, e.g. "cticket=; Domain=d; Path = /;
     * HttpOnly=true".
     */
    private fun clearCookie(key: String, domain: String, isHttpOnly: Boolean) {
        var cookieValue = "$key=; Domain=$domain; "
        cookieValue += "Path = /; "
        cookieValue += if (isHttpOnly) "HttpOnly=true" else ""
        mCtripCookieManager.setCookie(domain, cookieValue)
    }

    fun resetUserCookie() {
        val curLanguage = LanguageUtils.getCurLanguage()
        // Clears all cookies first, then rewrites only the language cookie per domain, so the
        // ticket ends empty while language survives.
        mCtripCookieManager.clearCookie()
        for (domain in sCookieDomainList) {
            clearCookie("cticket", domain, true)
            setCookie("language", curLanguage, domain, true)
        }
        mCtripCookieManager.syncCookie()
    }

    fun setCommonCookie() {
        val curLanguage = LanguageUtils.getCurLanguage()
        for (domain in sCookieDomainList) {
            setCookie("language", curLanguage, domain, true)
        }
        mCtripCookieManager.syncCookie()
    }

    fun setUserCookie(auth: String) {
        val curLanguage = LanguageUtils.getCurLanguage()
        for (domain in sCookieDomainList) {
            setCookie("cticket", auth, domain, true)
            setCookie("language", curLanguage, domain, true)
        }
        mCtripCookieManager.syncCookie()
    }

    fun setCookie(key: String, value: String?, domain: String, isHttpOnly: Boolean) {
        // A null value becomes empty; e.g. key "language", value "en", isHttpOnly false gives
        // "language=en; Domain=d; Path = /; Max-Age=31536000; ".
        var cookieValue = "$key=${value ?: ""}; "
        cookieValue += "Domain=$domain; "
        cookieValue += "Path = /; "
        cookieValue += "Max-Age=$EXPIRE_MAX_AGE; "
        cookieValue += if (isHttpOnly) "HttpOnly=true" else ""
        mCtripCookieManager.setCookie(domain, cookieValue)
    }

}

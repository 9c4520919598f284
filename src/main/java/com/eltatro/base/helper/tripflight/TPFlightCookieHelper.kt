/*
 * Writes cookies through CtripCookieManager, choosing the domain by environment. setTripCookie
 * gets the domain from getCookieDomain, then setCookie formats the key and value into one cookie
 * string.
 */
package com.eltatro.base.helper.tripflight

import ctrip.android.basebusiness.env.Env
import ctrip.business.util.CtripCookieManager

class TPFlightCookieHelper {
    companion object {
        private const val COOKIE_DOMAIN_FAT = ".tripqate.com"
        private const val COOKIE_DOMAIN_PRO = ".trip.com"

        @JvmStatic
        fun getCookieDomain(): String {
            // Any environment that is not production gets the test domain.
            return if (Env.isProductEnv()) {
                COOKIE_DOMAIN_PRO
            } else {
                COOKIE_DOMAIN_FAT
            }
        }

        fun setCookie(domain: String, key: String, cookie: String) {

            // The pair is written as "key=cookie;", so key sid and cookie 42 give sid=42;.
            CtripCookieManager.instance().setCookie(domain, "$key=$cookie;")

        }

        fun setTripCookie(key: String, cookie: String) {
            setCookie(getCookieDomain(), key, cookie);
        }

    }
}

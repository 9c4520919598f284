/*
 * Stores key=value cookies in CtripCookieManager, choosing a production or QA domain from the
 * environment.
 */
package app.session

import ctrip.android.basebusiness.env.Env
import ctrip.business.util.CtripCookieManager

/**
 * Writes cookies into [CtripCookieManager].
 */
class CookieHelper {

    companion object {

        @JvmStatic
        fun getCookieDomain(): String = if (Env.isProductEnv()) ".app.example" else ".app-qa.example"

        fun setCookie2(domain: String, key: String, cookie: String) {
            // For key cticket and value abc this writes cticket=abc; and an empty value writes
            // cticket=;.
            CtripCookieManager.instance().setCookie(domain, "$key=$cookie;")
        }

        fun setDefaultCookie(key: String, cookie: String) {
            setCookie2(getCookieDomain(), key, cookie)
        }
    }
}

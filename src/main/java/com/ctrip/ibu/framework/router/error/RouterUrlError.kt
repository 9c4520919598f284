/*
 * Router error for a bad URL. The message is URLErrorCode's text followed by the url, and a null
 * url prints as "null".
 */
package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.RouterErrorCode

class RouterUrlError @JvmOverloads constructor(private val url: String? = "") : AbsRouterError() {
    override fun provideErrorCode(): RouterErrorCode {
        return RouterErrorCode.URLErrorCode
    }

    override fun provideErrorMsg(): String {
        return RouterErrorCode.URLErrorCode.msg + ": " + url
    }
}

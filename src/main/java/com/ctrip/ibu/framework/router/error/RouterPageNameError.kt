/*
 * Router error for a bad page name. Its message joins PageNameErrorCode's text, the page name and
 * the url. Because string concatenation is used, a null value prints as "null".
 */
package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.RouterErrorCode

class RouterPageNameError @JvmOverloads constructor(private val pageName: String?, private val url: String? = "") : AbsRouterError() {
    override fun provideErrorCode(): RouterErrorCode {
        return RouterErrorCode.PageNameErrorCode
    }

    override fun provideErrorMsg(): String {
        val msg = RouterErrorCode.PageNameErrorCode.msg + ": " + pageName + ", url: " + url
        return msg
    }
}

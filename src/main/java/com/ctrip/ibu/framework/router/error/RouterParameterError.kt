/*
 * Router error for bad parameters. The message starts with the code's text, then lists parameters
 * in braces only when the map is non-null and non-empty, then adds pageName and url. It ends with
 * msg only when that is not blank. For example, {a=1}, page "p", url "u" gives "<text>: {a:1,},
 * pageName: p, url: u". With the defaults this becomes ", pageName: , url: ".
 */
package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.RouterErrorCode

class RouterParameterError @JvmOverloads constructor(private val parameters: HashMap<String, String>?, private val pageName: String? = "", private val url: String? = "", private val msg: String? = "") : AbsRouterError() {
    override fun provideErrorCode(): RouterErrorCode {
        return RouterErrorCode.ParametersErrorCode
    }

    override fun provideErrorMsg(): String {
        val msgBuilder = StringBuilder(RouterErrorCode.ParametersErrorCode.msg)
        parameters?.run {
            if (size > 0) {
                msgBuilder.append(": {")
                for (key in keys) {
                    // Each entry keeps a trailing comma, the last one included; a null value
                    // prints as "".
                    msgBuilder.append("$key:" + (this[key] ?: "") + ',')
                }
                msgBuilder.append("}")
            }
        }

        msgBuilder.append(", pageName: $pageName")
        msgBuilder.append(", url: $url")

        if (!msg.isNullOrBlank()) {
            msgBuilder.append(", msg: ${this.msg}")
        }

        return msgBuilder.toString()
    }
}

/*
 * Router error for unexplained failures. The message is UnknownErrorCode's text, followed by ":
 * msg" when a message is given.
 */
package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.RouterErrorCode

class RouterUnknownError @JvmOverloads constructor(private val msg: String? = "") : AbsRouterError() {
    override fun provideErrorCode(): RouterErrorCode {
        return RouterErrorCode.UnknownErrorCode
    }

    override fun provideErrorMsg(): String {
        val msgBuffer = StringBuilder(RouterErrorCode.UnknownErrorCode.msg)
        // Only a null or empty msg is skipped; a whitespace-only msg is still appended, unlike the
        // blank check in RouterParameterError.
        if (!msg.isNullOrEmpty()) msgBuffer.append(": ").append(msg)
        return msgBuffer.toString()
    }
}

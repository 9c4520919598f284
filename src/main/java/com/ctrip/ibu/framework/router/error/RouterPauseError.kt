/*
 * Router error raised when routing is paused. Its message names whoever paused it and does not use
 * the code's text.
 */
package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.RouterErrorCode

class RouterPauseError(private var whoPause: String) : AbsRouterError() {
    override fun provideErrorCode(): RouterErrorCode {
        return RouterErrorCode.PauseErrorCode
    }

    override fun provideErrorMsg(): String {
        return "router paused by: $whoPause"
    }
}

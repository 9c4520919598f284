/*
 * Forwards debug, info and error messages and exceptions to the log module from SharedHolder. The
 * module is fetched lazily and throws NullPointerException if it is absent; a failed lookup is not
 * cached, so it is tried again on the next call.
 */
package com.ctrip.basecomponents.utils

import common.util.LogPrinter2
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompLog {
    private val logModule: LogPrinter2 by lazy { SharedHolder.getInstance().logModule ?: throw NullPointerException() }

    @JvmStatic
    fun printDebug(msg: String?) {
        logModule.d(msg)
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String?) {
        logModule.d(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String?) {
        logModule.e(tag, msg)
    }

    @JvmStatic
    fun logException(tag: String, thr: Throwable?) {
        logModule.logException(tag, thr)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        logModule.i(tag, msg)
    }
}

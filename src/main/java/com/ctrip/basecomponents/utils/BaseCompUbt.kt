/*
 * Sends tracking data: logCode goes straight to LogUtil, while trackValue and logTrace use the
 * trace module from SharedHolder. Each map is cast without a check to non-null values, so null
 * entries still pass through at runtime.
 */
package com.ctrip.basecomponents.utils

import common.util.TraceTracker
import ctrip.foundation.util.LogUtil
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompUbt {
    private val ubtModule: TraceTracker by lazy { SharedHolder.getInstance().ubtModule ?: throw NullPointerException() }

    @JvmStatic
    fun logCode(key: String, map: Map<String, Any?>) {
        LogUtil.logCode(key, map as Map<String, Any>)
    }

    @JvmStatic
    fun trackValue(key: String, value: Number, map: Map<String, Any?>) {
        ubtModule.trackValue(key, value, map as Map<String, Any>)
    }


    @JvmStatic
    fun logTrace(key: String, map: Map<String, Any?>) {
        ubtModule.logTrace(key, map as Map<String, Any>)
    }
}

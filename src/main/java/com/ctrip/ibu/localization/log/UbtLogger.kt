/*
 * Implements LogIntercepter by forwarding events to UBTMobileAgent. trace and debugTrace add an
 * isCacheSetup flag to a copy of the data and send it on the RxJava computation scheduler, off the
 * caller's thread. boom throws when the Shark configuration is in debug mode and otherwise falls
 * through to report, which sends the exception's tag, message and stack trace under one fixed key
 * on the calling thread.
 */
package com.ctrip.ibu.localization.log

import android.text.TextUtils

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.cfg.LogIntercepter
import com.ctrip.ibu.localization.shark.component.SharkCacheComponent
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import com.ctrip.ubt.mobile.UBTMobileAgent

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

open class UbtLogger : LogIntercepter {

    private val EXCEPTION_KEY = "ibu.exception"
    private val EXCEPTION_TAG = "exception.tag"
    private val EXCEPTION_MSG = "exception.message"
    private val EXCEPTION_STACK = "exception.stacktrace"
    private val EXCEPTION_TAG_DEFAULT = "exception.default.tag"

    /**
     * Each frame becomes its toString text, and the list is serialized as one JSON array string.
     */
    private fun getStackTrace(stackTraceElements: Array<StackTraceElement>): String {
        val stackTraceList = mutableListOf<String>()
        for (stackTraceElement in stackTraceElements) {
            stackTraceList.add(stackTraceElement.toString())
        }
        return LocalizationJsonUtil.toJson(stackTraceList)
    }

    override fun trace(tag: String, traceData: Map<String, Any?>?) {
        // The flag goes into a copy of the caller's map; a null map is sent without it.
        val data = traceData?.toMutableMap()?.also {
            it["isCacheSetup"] = SharkCacheComponent.isCacheSetup()
        }

        // The flag was read on the caller's thread before scheduling, so it reflects the cache
        // state at call time.
        Schedulers.computation().scheduleDirect {
            UBTMobileAgent.getInstance().trace(tag, data)
        }
    }

    override fun debugTrace(tag: String, traceData: Map<String, Any?>?) {
        val data = traceData?.toMutableMap()?.also {
            it["isCacheSetup"] = SharkCacheComponent.isCacheSetup()
        }

        Schedulers.computation().scheduleDirect {
            UBTMobileAgent.getInstance().debugTrace(tag, data, null)
        }
    }

    override fun boom(tag: String, e: Throwable?) {
        boom(tag, e, null)
    }

    override fun report(tag: String, e: Throwable?) {
        report(tag, e, null)
    }

    override fun boom(tag: String, e: Throwable?, extraData: Map<String, Any?>?) {

        // A RuntimeException is rethrown unchanged; anything else, including a null e, is wrapped
        // in a new RuntimeException.
        if (Shark.getConfiguration().isDebug) {
            when(e) {
                is RuntimeException ->  throw e
                else -> throw RuntimeException(e)
            }
        }else {
            report(tag, e, extraData)
        }
    }

    override fun report(tag: String, e: Throwable?, extraData: Map<String, Any?>?) {
        val stackTrace = e?.let {
            getStackTrace(it.stackTrace)
        } ?: ""

        // With a null e this is the string "null", while the stack trace above falls back to an
        // empty string.
        val msg = e.toString()

        // Extra data goes in first, so the three exception keys overwrite any entries of the same
        // name.
        val map = HashMap<String, Any?>()
        if (extraData != null && extraData.isNotEmpty()) {
            map.putAll(extraData)
        }
        map[EXCEPTION_TAG] = if (TextUtils.isEmpty(tag)) EXCEPTION_TAG_DEFAULT else tag
        map[EXCEPTION_MSG] = msg
        map[EXCEPTION_STACK] = stackTrace

        UBTMobileAgent.getInstance().trace(EXCEPTION_KEY, map, 99.toShort())
    }
}

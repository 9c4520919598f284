/*
 * Gates each calendar bridge call in four steps: it checks the host activity, asks for calendar
 * read and write permission in a lifecycle-bound coroutine, parses the map into
 * AddCalendarEventParams, and then runs the operation and spreads its array into the callback.
 * Each failure answers the callback once with code -1 and stops.
 */
@file:JvmName("NativeCRNCalendarModuleKt")

package com.ctrip.ibu.crnplugin.modules

import android.Manifest
import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.util.askPermissions
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.crn.utils.ReactNativeJson

import kotlinx.coroutines.launch

/**
 * Requests calendar permissions, parses [param] and passes the result of [exec] to [callback].
 */
fun dispatch(
    activity: Activity?,
    param: ReadableMap?,
    callback: Callback?,
    exec: (FragmentActivity, AddCalendarEventParams) -> Array<Any?>,
) {
    // Only a FragmentActivity reaches the coroutine; null or any other Activity fails at once.
    val topActivity = activity as? FragmentActivity
    if (topActivity == null) {
        callback?.invoke(
            CRNPluginManager.buildFailedMap(-1, "Invalid host activity")
        )
        return
    }
    topActivity.getLifecycleSafeScope().launch {
        val granted = topActivity.requestCalendarPermissions()
        if (!granted) {
            callback?.invoke(
                CRNPluginManager.buildFailedMap(-1, "Permissions Denied")
            )
            return@launch
        }
        val params = ReactNativeJson.convertToPOJO(param, AddCalendarEventParams::class.java)
        if (params == null) {
            callback?.invoke(
                CRNPluginManager.buildFailedMap(-1, "Invalid params")
            )
            return@launch
        }
        val result = exec(topActivity, params)
        // Spreading makes each array item a separate callback argument.
        callback?.invoke(*result)
    }
}

private suspend fun FragmentActivity.requestCalendarPermissions(): Boolean {
    val result = askPermissions(
        arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    )
    // True only if every requested permission maps to true; denying just WRITE_CALENDAR gives
    // false.
    return result.all { it.value }
}

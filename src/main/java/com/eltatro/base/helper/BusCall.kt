/*
 * Passes a route string and arguments to Bus.callData and casts the result to the caller's type,
 * using the application instance when no context is given.
 */
package com.eltatro.base.helper

import android.content.Context

import com.eltatro.base.application.PalApplication

import ctrip.android.bus.Bus

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object BusCall {
    @JvmStatic
    @JvmOverloads
    fun <T> busCall(context: Context = PalApplication.getInstance(), uriStr: String, vararg param: Any?): T {
        // The cast to the generic T is unchecked, so a wrong result type fails only where the
        // caller uses the value.
        return Bus.callData(
            context,
            uriStr,
            *param
        ) as T
    }
}

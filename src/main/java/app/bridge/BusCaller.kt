/*
 * Forwards bus calls by URI string, casting each result unchecked to the caller's type.
 */
package app.bridge

import android.content.Context
import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder

/**
 * Framework BUS invocation helper.
 */
object BusCaller {

    @JvmStatic
    fun <T> call(context: Context, uriStr: String): T {
        return callData(context, uriStr)
    }

    @JvmStatic
    fun <T> callData(context: Context = FoundationContextHolder.context, uriStr: String, vararg param: Any?): T {
        // Erased cast: a wrong type fails only where the caller uses it.
        return Bus.callData(context, uriStr, *param) as T
    }
}

/*
 * Sends a dev trace event with the error type and message; extra entries are merged last, so they
 * override same-named keys.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import ctrip.foundation.util.UBTLogUtil

object TGTraceLogUtils {

    fun logDevError(type: String, errorMsg: String?, ext: Map<String, Any>? = null) {
        val msg = hashMapOf<String, Any>(
            "type" to type, "errorMsg" to "$errorMsg"
        )
        ext?.let { msg.putAll(it) }
        UBTLogUtil.logDevTrace("tripgen_occur_error", msg)
    }
}

/*
 * Sends each tracking event to UbtUtil.trace and, in debug builds only, first logs the event key
 * with its data pretty-printed as JSON.
 */
package com.ctrip.ibu.framework.baseview.widget.tools

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val logger: Logger = Logger("TripAppHomeTrace")

fun isDebug() = ContextHolder.isDebug()

private val gsonObj: Gson = GsonBuilder().setPrettyPrinting().create()

/**
 * The same map goes both to the debug log and, unchanged, to UbtUtil.trace.
 */
fun traceWithLog(key: String, data: Map<String, Any?>) {
    if (isDebug()) {
        logger.d(
            """
                trace $key
                ${gsonObj.toJson(data)}
                
            """.trimIndent()
        )
    }
    UbtUtil.trace(key, data)
}

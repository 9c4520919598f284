/*
 * Bridges CtripEventCenter to coroutines: flowOf turns a named event into a Flow of JSONObject
 * payloads, registering a callback when collection starts and unregistering it when collection
 * stops, while emit sends a map to the same center as a JSONObject. Logging runs only when
 * ContextHolder reports debug, and the lambdas defer building messages, including pretty-printed
 * JSON, until then.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

object Event {

    private val idGenerator = AtomicInteger(0)
    private val logger = Logger("CtripEventCenterFlow")

    fun flowOf(event: String): Flow<JSONObject> {
        return callbackFlow {

            // Each collection gets its own id, so unregisterAll(id) drops only this collector's
            // registration.
            val id = "event-flow-${idGenerator.incrementAndGet()}"

            val callback = object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(key: String?, response: JSONObject?) {
                    // A null response is delivered as an empty JSONObject, not skipped.
                    val msg = response ?: JSONObject()
                    // trySend does not block the callback; if the channel is closed or its buffer
                    // is full, the message is dropped and the failure only logged.
                    val result = trySend(msg)
                    logI { "[receive] eventId: $id, eventName: $event, result: ${result.let { "result(isClose: ${it.isClosed}, failure: ${it.exceptionOrNull()}"} }, msg: \n${msg.toString(4)}" }
                }
            }

            CtripEventCenter.getInstance().register(id, event, callback)
            logI { "[register] eventId: $id, eventName: $event" }

            // Suspends until the collector cancels or the channel closes, then unregisters.
            awaitClose {
                logI { "[unregisterAll] eventId: $id, eventName: $event" }
                CtripEventCenter.getInstance().unregisterAll(id)
            }

        }
    }

    fun emit(event: String, args: Map<String, Any?> = mapOf()) {
        val msg = JSONObject(args)
        logD { "[send] eventName: $event, params: msg: \n${msg.toString(4)}" }
        CtripEventCenter.getInstance().sendMessage(event, msg)
    }

    private fun logD(msg: () -> String) {
        if (ContextHolder.isDebug()) {
            logger.d(msg())
        }
    }

    private fun logI(msg: () -> String) {
        if (ContextHolder.isDebug()) {
            logger.i(msg())
        }
    }

}

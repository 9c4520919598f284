/*
 * Turns a CtripEventCenter event subscription into a cold Flow of JSONObject. Each collection
 * registers its own listener under an event id and sends every callback payload into the flow.
 * When the collector cancels or the flow closes, awaitClose unregisters everything under that id.
 */
package com.ctrip.ibu.framework.common.event

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

object CtripEventFlow {
    private val logger = Logger("CtripEventCenterFlow")

    private fun logI(msg: () -> String) {
        // Logging happens only in debug builds, and the message lambda runs only then, so the
        // costly indented toString(4) is skipped in release builds.
        if (!ContextHolder.isDebug()) {
            return
        }

        logger.i(msg())
    }

    private val idGenerator = AtomicInteger(0)

    fun flowOf(event: String, eventIdInput: String?): Flow<JSONObject> = callbackFlow<JSONObject> {

        // With no id supplied, the counter gives each collection its own id, for example
        // "event-flow-1" and then "event-flow-2".
        val eventId = eventIdInput ?: ("event-flow-${idGenerator.incrementAndGet()}")

        val listener = CtripEventCenter.OnInvokeResponseCallback { _, obj ->
            val jsonObject = obj ?: JSONObject()
            // trySend never suspends the callback, and a failed or closed send is only logged, not
            // thrown.
            val result = this.trySend(jsonObject)
            logI { "[receive] eventId: $eventId, eventName: ${event}, result: result(isClose: ${result.isClosed}, failure: ${result.exceptionOrNull()}, msg: \n${jsonObject.toString(4)}" }
        }
        CtripEventCenter.getInstance().register(eventId, event, listener)

        logI { "[register] eventId: $eventId, eventName: ${event}" }

        awaitClose {
            logI { "[unregisterAll] eventId: $eventId, eventName: ${event}" }
            CtripEventCenter.getInstance().unregisterAll(eventId)
        }
    }
}

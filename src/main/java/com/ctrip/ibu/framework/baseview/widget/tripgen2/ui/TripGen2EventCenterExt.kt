/*
 * Request-response helpers over the event center's event flow. Each query is sent with a fresh
 * sequence id, and the code waits for the ContentResp that carries the same id and token. Both
 * public queries go through awaitQueryContent, which returns null if no reply arrives in time.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.QueryContentName
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by every query in the process; incrementAndGet hands out 1, 2, 3… so concurrent queries
 * get distinct ids.
 */
private val querySeqIdGenerator = AtomicInteger(0)

// Events carrying the token "force" are delivered to every listener.
internal inline fun <reified T : TripGen2Event> TripGen2EventCenter.eventsOf(
        token: String?
): Flow<T> =
        events.filterIsInstance<T>().filter { it.token == "force" || it.token == token }

private suspend fun TripGen2EventCenter.awaitQueryContent(
        eventName: String,
        token: String,
        typeName: QueryContentName,
        timeoutMillis: Long = 100L
): JSONObject? {
    // The timeout covers subscribing, sending and waiting. If no reply arrives within
    // timeoutMillis (100 ms by default), the call returns null and the listener is cancelled.
    return withTimeoutOrNull(timeoutMillis) {
        val curSeqId = querySeqIdGenerator.incrementAndGet()
        // Start listening before the query is sent so the response cannot be missed.
        val deferred = async(start = CoroutineStart.UNDISPATCHED) {
            // Only the reply tagged with this call's sequence id is taken, so replies to other
            // queries on the same token are ignored; first() stops listening after one match.
            this@awaitQueryContent.eventsOf<TripGen2Event.ContentResp>(token)
                    .filter { it.querySeqId == curSeqId }
                    .first()
                    .content
        }
        sendQueryContent(eventName, token, curSeqId, typeName)
        deferred.await()
    }
}

internal suspend fun TripGen2EventCenter.queryFilterInfo(eventName: String, token: String): String? {
    // The JSON reply is returned in string form; a timeout still gives null.
    return awaitQueryContent(eventName, token, QueryContentName.filter)?.toString()
}

internal suspend fun TripGen2EventCenter.queryPageStatus(eventName: String, token: String): JSONObject? {
    return awaitQueryContent(eventName, token, QueryContentName.pageStatus)
}

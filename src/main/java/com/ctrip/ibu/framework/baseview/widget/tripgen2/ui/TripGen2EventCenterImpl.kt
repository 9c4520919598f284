/*
 * Turns messages from one named event channel into typed TripGen2Event values and shares them as a
 * hot flow, and sends outgoing actions through Event.emit as maps carrying an action and a token.
 * The init block runs once, when the object is first used: it registers the locale listener and
 * builds the events flow. Because sharing starts eagerly in applicationSafeScope, the onEach side
 * effects run even when nothing collects events. Page-appear events open the stage page, and
 * loading-status events are passed on to the Flutter API.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.QueryContentName
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.IBULocaleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.json.JSONObject

object TripGen2EventCenterImpl : TripGen2EventCenter {

    override val events: SharedFlow<TripGen2Event>

    init {
        // A locale change restarts the Flutter side
        IBULocaleManager.getInstance().registerLocaleChangeListener(ILocaleService.LocaleChangeListener {
            val api = TripGen2NativeApi
            api.flutterApi.localeChanged()
            api.resetFlutterStarted()
        })
        val sourceFlow = Event.flowOf("ibu_tripgen_2_0_event_out_channel")
        events = sourceFlow.mapNotNull { message ->
            val json = message as JSONObject
            // Messages without an action or a token are dropped
            val action = if (json.has("action") && !json.isNull("action")) json.optString("action") else null
            if (action != null) {
                val token = if (json.has("token") && !json.isNull("token")) json.optString("token") else null
                if (token != null) {
                    // Hands the action, token and full JSON to parseActions; if it returns null,
                    // mapNotNull drops the message too.
                    parseActions(action, token, json)
                } else {
                    null
                }
            } else {
                null
            }
        }.onEach { event ->
            if (event is TripGen2Event.OnPageAppear) {
                val originMsg = event.originMsg
                // Null when the key is absent or holds JSON null; org.json optInt coerces
                // otherwise, so "3" gives 3 and a non-numeric "x" gives 0.
                val segmentNo: Int? =
                    if (originMsg.has("segmentNo") && !originMsg.isNull("segmentNo")) originMsg.optInt("segmentNo") else null
                // The whole original message goes along as a string, so the stage page also gets
                // fields that the event does not expose.
                performShowTripGen2(
                    TripGen2StagePage.Attr(
                        event.fromPageId,
                        event.token,
                        event.pageAlias,
                        event.eventName,
                        event.greeting,
                        segmentNo,
                        event.isFullMode,
                        event.assistantInteractionMode,
                        event.autoCloseContainer,
                        event.originMsg.toString(),
                        event.isFromUBT
                    )
                )
            }
            // Only the event's args are forwarded; the rest of the event is not passed on.
            if (event is TripGen2Event.OnLoadingStatusChange) {
                TripGen2NativeApi.flutterApi.onLoadingStatusChange(event.args)
            }
        }.shareIn(applicationSafeScope, SharingStarted.Eagerly)
    }

    override suspend fun awaitInit() {
        // Waits a fixed 10 ms and checks no state; it returns whether or not init has finished.
        delay(10L)
    }

    override fun onEntranceClick(eventName: String, token: String) {
        // Each outgoing map uses the same action and token keys that the inbound parsing above
        // requires.
        Event.emit(eventName, mapOf("action" to "onEntranceClick", "token" to token))
    }

    override fun onEntranceExpose(eventName: String, token: String) {
        Event.emit(eventName, mapOf("action" to "onEntranceExpose", "token" to token))
    }

    override fun sendQueryContent(eventName: String, token: String, querySeqId: Int, typeName: QueryContentName) {
        // The enum constant's name is sent, not its ordinal.
        Event.emit(
            eventName,
            mapOf("action" to "queryContent", "token" to token, "name" to typeName.name, "querySeqId" to querySeqId)
        )
    }

    override fun sendRefreshDeeplink(eventName: String, token: String, deeplink: String) {
        Event.emit(eventName, mapOf("action" to "refreshDeeplink", "token" to token, "deeplink" to deeplink))
    }

    override fun sendShowResult(eventName: String, token: String, result: Boolean) {
        Event.emit(eventName, mapOf("action" to "showResult", "token" to token, "result" to result))
    }
}

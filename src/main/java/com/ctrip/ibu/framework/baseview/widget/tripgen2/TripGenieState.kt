/*
 * Publishes whether the TripGen2 assistant is available and holds the bottom icon's max Y for
 * callers that wait on it. The available flag comes from the remote mode, and each change is sent
 * on the state channel. Messages on the out channel are parsed for actions. Both collectors start
 * in the application scope when the object is first accessed.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.RemoteMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object TripGenieState {
    /**
     * True only when the remote mode is TripGen2. The user-disable flag is combined in, but its
     * value is ignored, so it only triggers a recomputation. The flag starts eagerly as false
     * until the sources emit, and StateFlow drops repeated equal values.
     */
    val available: StateFlow<Boolean> = combine(
        TripGen2Configs.remoteAllowMode,
        TripGen2Configs.isDisableByUser
    ) { mode, _ ->
        mode == RemoteMode.TripGen2
    }.stateIn(scope = applicationSafeScope, started = SharingStarted.Eagerly, initialValue = false)

    private val _iconMaxY = MutableStateFlow<Int?>(null)
    var iconMaxY: Int?
        get() = _iconMaxY.value
        set(value) {
            _iconMaxY.value = value
        }

    init {
        available.onEach {
            notifyAvailableChange(available = it)
        }.launchIn(applicationSafeScope)

        Event.flowOf("ibu_tripgen_2_0_event_out_channel").onEach {
            parseActions(it)
        }.launchIn(applicationSafeScope)
    }

    private fun notifyAvailableChange(available: Boolean) {
        Event.emit(
            "ibu_tripgen_2_0_event_state_channel", mapOf(
                "type" to "available",
                "value" to available
            )
        )
    }

    private fun parseActions(msg: JSONObject) {
        // A missing or JSON-null "action" is ignored
        val action = if (msg.has("action") && !msg.isNull("action")) msg.optString("action") else null

        // Unknown actions are ignored. A query is answered from the current remote mode rather
        // than from the cached available flag.
        when (action) {
            "queryTripGenieAvailable" -> notifyAvailableChange(TripGen2Configs.remoteAllowMode.value == RemoteMode.TripGen2)
        }
    }

    /**
     * Returns the first non-null iconMaxY, at once if it is already set. Otherwise it suspends for
     * up to 200 ms and returns null on timeout.
     */
    suspend fun awaitBottomTabY(): Int? = withTimeoutOrNull(200L) {
        _iconMaxY.filterNotNull().first()
    }
}

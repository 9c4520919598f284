/*
 * Turns host messages into typed TripGen2 events and opens the TripGen2 stage on a suitable
 * screen. parseActions maps an action name plus its JSON payload to a TripGen2Event, and returns
 * null for unknown actions or missing required fields. performShowTripGen2 keeps a single show
 * job: it cancels the previous one, polls for a resumed FragmentActivity that fits the requested
 * page, and opens the stage there. After a timeout it waits for the visible activity to resume and
 * retries once. The isDelay flag, read from mobile config, lengthens the first wait.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.QueryContentName
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event

import kotlinx.coroutines.flow.SharedFlow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.loopGet
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.ctrip.ibu.framework.common.util.toMap
import com.ctrip.ibu.utility.ActivityStack
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

interface TripGen2EventCenter {
    suspend fun awaitInit()
    fun sendQueryContent(eventName: String, token: String, querySeqId: Int, typeName: QueryContentName)
    fun sendRefreshDeeplink(eventName:String, token: String, deeplink: String)
    fun sendShowResult(eventName: String, token: String, result: Boolean)
    val events: SharedFlow<TripGen2Event>
    fun onEntranceClick(eventName: String, token: String)
    fun onEntranceExpose(eventName: String, token: String)

    /**
     * The companion delegates every member to TripGen2EventCenterImpl, so callers use the
     * interface name directly, e.g. TripGen2EventCenter.sendShowResult(...).
     */
    companion object: TripGen2EventCenter by TripGen2EventCenterImpl

}

const val TRIP_GEN_2_EVENT_OUT = "ibu_tripgen_2_0_event_out_channel"
const val ASSISTANT_INTERACTION_MODE_HIDE_AFTER_PINED = "hideAfterPined"
const val ASSISTANT_INTERACTION_MODE_NO_AUTO_ACTION = "no_auto_action"

/**
 * Read once, when the top-level property is initialized. A missing config, malformed JSON or a
 * missing "isDelay" key (getBoolean throws) all give false.
 */
val isDelay = runCatching {
    CtripMobileConfigManager.getMobileConfigModelByCategory("TripGenRNDelay")?.configContent?.let {
        JSONObject(it).getBoolean("isDelay")
    } ?: false
}.getOrDefault(false)

/**
 * Returns null when the key is absent or JSON null. For the primitive and String cases the
 * org.json opt getters coerce or fall back to defaults rather than returning null. Any other type
 * uses a safe cast, so a type mismatch yields null.
 */
private inline fun <reified T> JSONObject.optTyped(key: String): T? {
    if (!has(key) || isNull(key)) return null
    return when (T::class) {
        Int::class -> optInt(key) as T
        Long::class -> optLong(key) as T
        Boolean::class -> optBoolean(key) as T
        Double::class -> optDouble(key) as T
        String::class -> optString(key) as T
        else -> opt(key) as? T?
    }
}

/**
 * Each action creates its own event subtype, and the raw msg is always passed along. A null result
 * means the message is dropped.
 */
internal fun parseActions(action: String, token: String, msg: JSONObject): TripGen2Event? {
    return when (action) {
        "onPageAppear" -> {
            // fromPageId and pageAlias are required; if either is missing, the whole event is
            // discarded.
            val fromPageId = msg.optTyped<String>("fromPageId") ?: return null
            val pageAlias = msg.optTyped<String>("pageAlias") ?: return null
            val eventName = msg.optTyped<String>("eventName") ?: "tripgen2-NOBODY"
            val greetings = msg.optTyped<String>("greeting")
            val fullMode = msg.optTyped<Boolean>("isFullMode") ?: false
            val interaction = msg.optTyped<String>("assistantInteractionMode")
                ?: "hideAfterPined"
            val autoPop = msg.optTyped<Boolean>("autoCloseContainer") ?: false
            val extras = msg.optTyped<JSONObject>("extras")
            val isFromUBT = msg.optTyped<Boolean>("isFromUBT") ?: false
            TripGen2Event.OnPageAppear(
                token,
                fromPageId,
                pageAlias,
                eventName,
                greetings,
                fullMode,
                interaction,
                autoPop,
                extras,
                isFromUBT,
                msg
            )
        }

        "onFilterContentChange" -> {
            val filter = msg.optTyped<Any>("filterContent")
            TripGen2Event.OnFilterContentChange(token, filter, msg)
        }

        "onPageDisappear" -> TripGen2Event.OnPageDisappear(token, msg)

        "onServerWelcomeDisplay" -> TripGen2Event.OnServerWelcomeDisplay(token, msg)

        "onMiniIconStatusChange" -> {
            // The event is dropped when status is missing or when IconMode returns null for it.
            val status = msg.optTyped<String?>("status")?.run { IconMode(this) ?: return null }
            TripGen2Event.OnMiniIconStatusChange(token, status ?: return null, msg)
        }

        "onLoadingStatusChange" -> {
            // Hands over the whole payload as a map instead of picking single fields.
            TripGen2Event.OnLoadingStatusChange(token, msg.toMap(), msg)
        }

        "showMessage" -> {
            val message = msg.optTyped<String>("msg") ?: return null
            TripGen2Event.ShowMessage(token, msg, message)
        }

        "setVisibility" -> {
            val visible = msg.optTyped<Boolean>("visible") ?: return null
            TripGen2Event.SetVisibility(token, visible, msg)
        }

        "contentResp" -> {
            // querySeqId is required so the response can be matched to the query; content may be
            // null.
            val seqId = msg.optTyped<Int>("querySeqId") ?: return null
            val content = msg.optTyped<JSONObject>("content")
            TripGen2Event.ContentResp(token, seqId, content, msg)
        }

        else -> null
    }
}

/**
 * Holds the last show job so that a new request cancels one still waiting for a host.
 */
private var _performShowJob: Job? = null

// Polls for a resumed FragmentActivity whose stage attr, if any, belongs to the same page
private suspend fun awaitValidHost(
    attr: TripGen2StagePage.Attr,
    periodMillis: Long = 50,
): FragmentActivity {
    // With the default period the initial wait is 500 ms when isDelay is set, otherwise 50 ms.
    if (isDelay) {
        delay(periodMillis * 10)
    } else {
        delay(periodMillis)
    }
    return loopGet(1000L, periodMillis) {
        ((ActivityStack.getCurrentVisibleActivity() as? FragmentActivity)
            ?.takeIf { it.lifecycle.currentState >= Lifecycle.State.RESUMED }
            ?: return@loopGet null).takeIf {
            // Accepts an activity that has no stage attr, or one whose attr has the same
            // fromPageId. A stage opened for another page blocks the match.
            TripGen2StagePage.getTripGen2Attr(it) == null ||
                TripGen2StagePage.getTripGen2Attr(it)?.fromPageId == attr.fromPageId
        }
    }
}

internal fun performShowTripGen2(attr: TripGen2StagePage.Attr) {
    TripGen2Configs.checkServerState()
    _performShowJob?.cancel()
    // UNDISPATCHED runs the body on the caller's thread up to the first suspension, the initial
    // delay.
    _performShowJob = applicationSafeScope.launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            val host = awaitValidHost(attr)
            TripGen2Log.logD {
                "perform openTripGen2Stage, host:${host::class.java.name}, attr: \n${attr.toJSONObject().toString(4)}"
            }
            TripGen2StagePage.openTripGen2Stage(host, attr)
            // Success skips the retry below.
            return@launch
        } catch (e: Exception) {
            TripGen2Log.logE(e) { "perform openTripGen2Stage, get host failed" }
            // Only a timeout leads to a retry; any other failure ends the job after logging.
            if (e !is TimeoutCancellationException) return@launch
            TripGen2Log.logW { "perform openTripGen2Stage, get host timeout" }
            val host = ActivityStack.getCurrentVisibleActivity() as? FragmentActivity ?: return@launch
            // Suspends until the visible activity reaches RESUMED, then falls through to a single
            // retry.
            host.awaitAtLeast(Lifecycle.State.RESUMED)
        }
        // The second attempt's failure is only logged; no further retries follow.
        runCatching {
            val host = awaitValidHost(attr)
            TripGen2StagePage.openTripGen2Stage(host, attr)
        }.onFailure {
            TripGen2Log.logE(it) { "perform openTripGen2Stage, retry failed" }
        }
    }
}

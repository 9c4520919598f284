/*
 * Drives the moments side effects of a trip page. The moments id is parsed once and eagerly from
 * the page attributes' origin JSON into a state flow, which the other members read.
 * Welcome-display events for this page's token (or for "force") fetch quiz content for that id.
 * The detail page reports the id once it is known, and question data is sent to Flutter after
 * Flutter has started.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import androidx.lifecycle.ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.getViewModelSafeScope
import com.ctrip.ibu.utility.extensions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import org.json.JSONObject
import kotlin.time.Duration.Companion.seconds

class TripMomentsEffectViewModel(
    private val attr: TripGen2StagePage.Attr?,
) : ViewModel() {
    // Reads extras.momentsId from the page's origin JSON
    internal val momentsIdState: StateFlow<String?> =
        flowOf(attr?.originJson)
            .map {
                // Parsing runs on the Default dispatcher. A null or malformed originJson gives
                // null instead of throwing, so the state stays null.
                val jsonObj = withContext(Dispatchers.Default) {
                    it?.let { json -> runCatching { JSONObject(json) }.getOrNull() }
                }
                // The extras value must be present and not JSON null, and a value that isn't an
                // object becomes null through the cast.
                jsonObj
                    ?.takeIf { obj -> obj.has("extras") && !obj.isNull("extras") }
                    ?.opt("extras") as? JSONObject
            }
            .map {
                // A missing or JSON-null momentsId leaves the state null. Otherwise the value is
                // read as a string.
                it?.takeIf {
                    it.has("momentsId") && !it.isNull("momentsId")
                }
                    ?.optString("momentsId")
            }
            .stateIn(
                scope = getViewModelSafeScope(),
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    /**
     * This is a cold flow, so each collector filters and fetches on its own. If the token is null,
     * only events whose token is null or "force" pass.
     */
    internal val momentsResult: Flow<Pair<String, GetContentGenQuizResponse.Result>> =
        attr?.token.let { token ->
            TripGen2EventCenter.events
                .filterIsInstance<TripGen2Event.OnServerWelcomeDisplay>()
                // "force" events are accepted regardless of the page token
                .filter { it.token == "force" || it.token == token }
                .mapNotNull {
                    log { "momentsResult START" }
                    // This reads the current value without waiting, so an event that arrives
                    // before parsing finishes is dropped.
                    val momentsId = momentsIdState.value
                    log { "momentsResult momentsId: $momentsId" }
                    momentsId ?: return@mapNotNull null

                    // If the response or its result is null, the event is dropped and nothing is
                    // emitted.
                    Service27501.getContentGenQuiz("moments", momentsId, "", "")
                        ?.result
                        ?.also {
                            log { "momentsResult result: \n${it.toJson()}" }
                        }
                        ?.let {
                            momentsId to it
                        }
                }
        }

    private fun log(msg: () -> String) {
        TripGen2Log.logD(this, msg)
    }

    internal fun reportTripMomentsInfo() {
        // Only the detail page reports.
        if (attr?.pageAlias != "TRIP_MOMENTS_DETAIL") return
        getViewModelSafeScope().launch {
            log { "reportTripMomentsInfo START" }
            // Suspends until an id appears. If the id never appears, this waits as long as the
            // scope lives.
            val momentsId = momentsIdState.filterNotNull().first()
            log {
                "reportTripMomentsInfo momentsId: $momentsId"
            }
            Service27501.triggerContentGenQuiz(
                "moments",
                momentsId,
            ).also {
                // The response is only logged and never used.
                log { "reportTripMomentsInfo Done, response is ${if (it != null) "NOT null" else "null"}" }
            }
        }
    }

    /**
     * Holds the latest send, so a new call can replace it.
     */
    private var _sendResultJob: Job? = null
    internal fun sendResultWhenFlutterStarted(info: TipInfo?) {
        // Tips that aren't question tips send null data.
        val data = (info as? TipInfo.IQuestionTip)?.questionData
        // Cancelling the previous job means only the most recent info is delivered.
        _sendResultJob?.cancel()
        _sendResultJob =
            getViewModelSafeScope().launch {
                // If Flutter hasn't started within 5 seconds, the timeout cancels the coroutine
                // and nothing is sent.
                withTimeout(5.seconds) {
                    TripGen2NativeApi.awaitFlutterStarted()
                }
                TripGen2NativeApi.flutterApi.sendBusContentGenQuiz(data)
            }
    }
}

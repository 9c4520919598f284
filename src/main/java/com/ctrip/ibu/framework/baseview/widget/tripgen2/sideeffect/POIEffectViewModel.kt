/*
 * Drives the greeting on the POI stage page: it reads the "extras" object from the page
 * attributes, listens to page events, and turns an allowed event into a quiz result from
 * Service27501. Each event passes, in order, a shown-today check, a quick-click check and a
 * page-alias check, and only then makes the network call. When a result comes back, a flag stored
 * per date and content id stops further greetings that day. The icon callbacks set the click
 * check. reportPOI separately asks the service to trigger the quiz.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import androidx.lifecycle.ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.eventsOf
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.getViewModelSafeScope
import com.ctrip.ibu.localization.l10n.datetime.DateTimeFormatter
import com.ctrip.ibu.utility.extensions.toJson
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class POIEffectViewModel(internal val attr: TripGen2StagePage.Attr?) : ViewModel() {

    /**
     * Re-parses the string form of originJson and takes its "extras" object. A missing object or a
     * parse failure gives null. The value is also null until the eager collection has run, so
     * early reads of extras.value can see null.
     */
    private val extras: StateFlow<JSONObject?> = flowOf(attr?.originJson)
        .map { json -> json?.let { runCatching { JSONObject(it.toString()).optJSONObject("extras") }.getOrNull() } }
        .stateIn(getViewModelSafeScope(), SharingStarted.Eagerly, null)

    /**
     * Events are scoped by the page token. Events that fail a filter, and events for which
     * getPOIGreeting returns null, are dropped without setting the shown flag.
     */
    internal val POIResult: Flow<Pair<String, GetContentGenQuizResponse.Result>> = TripGen2EventCenter
        .eventsOf<TripGen2Event>(attr?.token)
        .filterNot { getHasShowPOIGreetingToday() }
        .filterNot { clickInThreeSeconds }
        .filterNot { attr?.pageAlias != "POI_Page" }
        .mapNotNull {
            getPOIGreeting()?.also {
                // Runs only for a non-null greeting. The date inside the key lets the greeting
                // show again on a later day or for another contentId.
                CTKVStorage.getInstance().setBoolean("TripGen2_POI_Greeting", getKey(), true)
            }
        }

    /**
     * Set once, by the first onIconShow call. Later calls keep the first time.
     */
    private var pageCreateTimeMillis: Long? = null

    /**
     * Once true it is never reset here, so it blocks every later event.
     */
    internal var clickInThreeSeconds: Boolean = false

    private fun getDateStr(): String {
        return DateTimeFormatter.Builder(System.currentTimeMillis()).monthDayYearString(false).build().format()
    }

    private fun getContentId(): String {
        // A missing or JSON-null contentId gives "", so the key then ends in "_".
        return extras.value?.takeIf { it.has("contentId") && !it.isNull("contentId") }?.optString("contentId") ?: ""
    }

    internal fun getKey(): String {
        return "TripGen2_POI_Greeting_${getDateStr()}_${getContentId()}"
    }

    /**
     * Returns false if no flag was stored for today's key.
     */
    internal fun getHasShowPOIGreetingToday(): Boolean {
        return CTKVStorage.getInstance().getBoolean("TripGen2_POI_Greeting", getKey(), false)
    }

    private fun log(msg: () -> String) {
        TripGen2Log.logD(this, msg)
    }

    internal suspend fun getPOIGreeting(): Pair<String, GetContentGenQuizResponse.Result>? {
        if (attr?.pageAlias != "POI_Page") {
            return null
        }

        // optString also turns numbers and other non-string values into text.
        val contentType = extras.value?.takeIf { it.has("contentType") && !it.isNull("contentType") }?.optString("contentType") ?: ""
        val contentId = extras.value?.takeIf { it.has("contentId") && !it.isNull("contentId") }?.optString("contentId") ?: ""
        val categoryId = extras.value?.takeIf { it.has("categoryId") && !it.isNull("categoryId") }?.optString("categoryId") ?: ""
        val name = extras.value?.takeIf { it.has("name") && !it.isNull("name") }?.optString("name") ?: ""

        log { "poi contentType: $contentType" }
        log { "poi contentId: $contentId" }
        log { "poi categoryId: $categoryId" }
        log { "poi name: $name" }

        // The logs above run for every content type, but only "poi" leads to a request.
        if ("poi" != contentType) {
            return null
        }

        // A null response or a null result both return null, so the event is dropped and no flag
        // is stored.
        val result = Service27501.getContentGenQuiz(contentType, contentId, categoryId, name)?.result ?: return null
        log { "poi result: \n${result.toJson()}" }
        return contentType to result
    }

    fun onIconShow() {
        if (pageCreateTimeMillis == null) {
            pageCreateTimeMillis = System.currentTimeMillis()
        }
    }

    fun onUserClickIcon() {
        pageCreateTimeMillis?.let {
            // Example: the icon was shown at 10000 ms. A click at 12500 gives 2500, which is at
            // most 3000, so the flag is set. A click at 13001 does not set it. Without an earlier
            // onIconShow, a click has no effect.
            if (System.currentTimeMillis() - it <= 3000) {
                clickInThreeSeconds = true
            }
        }
    }

    internal fun reportPOI() {
        if (attr?.pageAlias != "POI_Page") {
            return
        }

        getViewModelSafeScope().launch {
            // Waits until extras is filled. If originJson holds no extras object, this never
            // completes.
            val json = extras.filterNotNull().first()
            // Unlike getPOIGreeting, there is no "poi" content type check here. Missing values are
            // sent as "".
            val contentType = json.takeIf { it.has("contentType") && !it.isNull("contentType") }?.optString("contentType") ?: ""
            val contentId = json.takeIf { it.has("contentId") && !it.isNull("contentId") }?.optString("contentId") ?: ""

            Service27501.triggerContentGenQuiz(contentType, contentId)
        }
    }
}

/*
 * Parses a page's origin JSON once, pulls out its nested "extras" object, and uses its content
 * fields to call a content quiz service for TNT home and list pages. The extras state flow starts
 * eagerly in the view model scope. It holds null until parsing finishes, and stays null if the
 * JSON is missing, malformed or has no extras. tipResultFlow reacts to welcome-display events and
 * reads the current extras value to request a greeting. triggerContentGenQuiz instead waits for
 * the first non-null extras before it sends its request.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import androidx.lifecycle.ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.viewModelSafeScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

internal class TNTEffectViewModel(private val attr: TripGen2StagePage.Attr?) : ViewModel() {
    /**
     * Only these two page aliases enable greetings and the trigger call; a null attr leaves this
     * false.
     */
    private val isTNTPage = attr?.pageAlias == "TNTHomePage" || attr?.pageAlias == "TNTListPage"

    // The "extras" object nested inside the page's origin JSON
    private val extras: StateFlow<JSONObject?> = flowOf(attr?.originJson)
        .map {
            val json = withContext(Dispatchers.Main) {
                it?.let { runCatching { JSONObject(it) }.getOrNull() }
            }
            // A missing extras key, a JSON-null value or a value that is not an object all yield
            // null.
            json?.takeIf { it.has("extras") && !it.isNull("extras") }?.opt("extras") as? JSONObject
        }
        .stateIn(viewModelSafeScope, SharingStarted.Eagerly, null)

    /**
     * Passes events whose token is "force" or equals this page's token, and only on TNT pages.
     * Events for which getGreeting returns null are dropped.
     */
    internal val tipResultFlow: Flow<Pair<String, GetContentGenQuizResponse.Result>> =
        TripGen2EventCenter.events.filterIsInstance<TripGen2Event.OnServerWelcomeDisplay>()
            .filter { it.token == "force" || it.token == attr?.token }
            .filter { isTNTPage }.mapNotNull { event ->
                getGreeting()
            }

    /**
     * Reads extras.value without waiting, so before parsing completes every field is sent as "".
     * Any absent or JSON-null key also becomes "".
     */
    internal suspend fun getGreeting(): Pair<String, GetContentGenQuizResponse.Result>? {
        val contentType =
            extras.value?.takeIf { it.has("contentType") && !it.isNull("contentType") }
                ?.optString("contentType")
                ?: ""
        val contentId =
            extras.value?.takeIf { it.has("contentId") && !it.isNull("contentId") }?.optString("contentId")
                ?: ""
        val categoryId =
            extras.value?.takeIf { it.has("categoryId") && !it.isNull("categoryId") }
                ?.optString("categoryId")
                ?: ""
        val name = extras.value?.takeIf { it.has("name") && !it.isNull("name") }?.optString("name") ?: ""
        // For example, contentType "poi" with a result gives ("poi", result). A null response or
        // null result gives null.
        return Service27501.getContentGenQuiz(contentType, contentId, categoryId, name)
            ?.result
            ?.let { contentType to it }
    }

    internal fun triggerContentGenQuiz() {
        if (attr?.pageAlias != "TNTHomePage" && attr?.pageAlias != "TNTListPage") return
        viewModelSafeScope.launch {
            // Suspends until extras is parsed. If it stays null, the request is never sent.
            val extras = extras.filterNotNull().first()
            val contentType =
                extras.takeIf { it.has("contentType") && !it.isNull("contentType") }
                    ?.optString("contentType")
                    ?: ""
            val contentId =
                extras.takeIf { it.has("contentId") && !it.isNull("contentId") }?.optString("contentId")
                    ?: ""
            // Here categoryId and name stay null when absent, rather than becoming "" as in
            // getGreeting.
            val categoryId =
                extras.takeIf { it.has("categoryId") && !it.isNull("categoryId") }
                    ?.optString("categoryId")
            val name = extras.takeIf { it.has("name") && !it.isNull("name") }?.optString("name")
            Service27501.triggerContentGenQuiz(contentType, contentId, categoryId, name)
        }
    }
}

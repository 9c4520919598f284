/*
 * Drives the welcome greeting for a TripGen2 stage page whose alias is DISTRICT_GUIDE. The page's
 * origin JSON is parsed once into an "extras" object. getDistrictGuideGreeting reads its fields
 * and, for a "districtguide" content type, fetches a greeting into resultData. districtGuideResult
 * turns matching welcome-display events into that greeting, or a localized default when none has
 * arrived. onIconShow and onUserClickIcon share a timestamp, so a click within three seconds of
 * the icon first showing suppresses later greetings.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.viewModelSafeScope
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.extensions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.Pair

class DistrictGuideEffectViewModel(
    private val attr: TripGen2StagePage.Attr?,
) : ViewModel() {

    private val token = attr?.token
    /**
     * Set only by the first onIconShow call; while it is null, onUserClickIcon never sets the
     * flag.
     */
    private var pageCreateTimeMillis: Long? = null
    var clickInThreeSeconds = false
    val resultData = MutableLiveData<Pair<String, GetContentGenQuizResponse.Result>?>()

    private fun log(msg: () -> String) {
        TripGen2Log.logD(this, msg)
    }

    /**
     * Malformed JSON, a missing "extras" key or a JSON-null "extras" all yield null. Eager sharing
     * starts parsing at construction, and the value stays null until parsing finishes.
     */
    private val districtExtra = flowOf(attr?.originJson)
        .map {
            val json = withContext(Dispatchers.Main) {
                it?.let { str -> runCatching { JSONObject(str) }.getOrNull() }
            }
            if (json?.has("extras") == true && json.isNull("extras").not()) {
                json.opt("extras") as? JSONObject
            } else {
                null
            }
        }
        .stateIn(viewModelSafeScope, SharingStarted.Eagerly, null)

    internal val districtGuideResult = TripGen2EventCenter.events
        .filterIsInstance<TripGen2Event.OnServerWelcomeDisplay>()
        .filter { it.token == "force" || it.token == this.token }
        .filter {
            // The flag is read per event, so once a quick click sets it, every later event is
            // dropped.
            clickInThreeSeconds.not()
        }
        .filter {
            attr?.pageAlias == "DISTRICT_GUIDE"
        }
        .mapNotNull {
            // With no non-empty welcome message yet, a default greeting with an empty content type
            // is stored. A fetched result posted later replaces it for subsequent events.
            if (resultData.value?.second?.welcomeMessage.isNullOrEmpty()) {
                resultData.value = Pair(
                    "",
                    GetContentGenQuizResponse.Result(
                        Shark.getStringWithAppid(
                            "37098",
                            "key.tripgen.travelguides.welcomemsg.normal"
                        ),
                        null
                    )
                )
            }
            resultData.value
        }

    /**
     * Requests the district guide greeting for district guide pages.
     */
    internal fun getDistrictGuideGreeting() {
        if (attr?.pageAlias != "DISTRICT_GUIDE") {
            return
        }
        viewModelSafeScope.launch {
            // A missing key gives null from opt, and null.toString() is the string "null", so that
            // string is what gets logged and sent.
            val contentType = districtExtra.value?.opt("contentType").toString()
            val contentId = districtExtra.value?.opt("contentId").toString()
            val categoryId = districtExtra.value?.opt("categoryId").toString()
            val name = districtExtra.value?.opt("name").toString()
            log { "districtguide contentType: $contentType" }
            log { "districtguide contentId: $contentId" }
            log { "districtguide categoryId: $categoryId" }
            log { "districtguide name: $name" }
            // Any other content type makes no request and leaves resultData unchanged.
            if ("districtguide" == contentType) {
                val resp = Service27501.getContentGenQuiz(contentType, contentId, categoryId, name)
                resp?.result?.let {
                    log { "districtguide result: \n${it.toJson()}" }
                    resultData.postValue(Pair(contentType, it))
                }
            }
        }
    }

    fun onIconShow() {
        if (pageCreateTimeMillis == null) {
            pageCreateTimeMillis = System.currentTimeMillis()
        }
    }

    fun onUserClickIcon() {
        val createTime = pageCreateTimeMillis
        // Example: icon shown at 10000 ms and click at 12500 ms gives 2500 ≤ 3000, so the flag is
        // set. A click at 13001 ms does not set it. Nothing here resets the flag.
        if (createTime != null && System.currentTimeMillis() - createTime <= 3000L) {
            clickInThreeSeconds = true
        }
    }
}

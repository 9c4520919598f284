/*
 * Holds the station page's event items and looks them up by location code. fetchStationEvent
 * launches a POST request and publishes its data to stationEvents, or null when the request fails,
 * so findStationExtra returns null until a fetch succeeds. pageId chooses a page id from
 * localStationModel, which this class reads but never sets, so it stays null until assigned from
 * outside.
 */
package com.eltatro.common.business.station.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.createScope
import com.eltatro.base.model.local.TPLocalStationModel
import com.eltatro.common.business.home.model.home.HomeStationEvent
import com.eltatro.lib.tonet.request.RequestBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import network.RequestOptions
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import trace.ubt.PageIds

class StationListViewModel : ViewModel() {

    /**
     * Null before any fetch completes and after a failed fetch; findStationExtra reads it.
     */
    val stationEvents = MutableLiveData<List<HomeStationEvent.Item>>()
    var localStationModel: TPLocalStationModel? = null
    var businessType: String? = null

    fun fetchStationEvent() {
        AppMethodBeat.i(9728)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29365, arrayOf()).isSupported) {
            AppMethodBeat.o(9728)
            return
        }

        // Captured so the launched block can refer to the view model explicitly.
        val model = this
        // Loads the station atmosphere events; a failure clears them
        createScope().launch {
            onError { e -> clearEvents(e) }
            // Builds the body {"data": {"atmosphereCategory": 2}}, a nested JSON object under
            // data.
            val params = createConfig()
                    .put("data", createConfig()
                            .put("atmosphereCategory", 2)
                            .getJson()).getJson()
            val endpoint = ResultCodeFactory.create(28454, "getStationAtmosphereInfo")
            // Options pass through defaultConfig, then clearHost nulls the host and
            // PostMethodConfig sets POST.
            val request = RequestBuilder.create(endpoint.code, endpoint.name, HomeStationEvent::class.java)
                    .config(defaultConfig())
                    .config(model::clearHost)
                    .config(PostMethodConfig)
                    .withParams(params)
            val event = request.awaitResponse(false) as HomeStationEvent
            // Replaces any previously held list with the response's data.
            model.stationEvents.value = event.data
        }
        AppMethodBeat.o(9728)
    }

    /**
     * Returns the first held item whose locationCode equals the argument, or null when none
     * matches or no list is held; e.g. items A1, B2, A1 searched for A1 gives the first A1.
     */
    fun findStationExtra(locationCode: String): HomeStationEvent.Item? {
        AppMethodBeat.i(9729)
        val result = PatchProxy.proxy(arrayOf(locationCode), this, changeQuickRedirect, false, 29366, arrayOf(String::class.java))
        if (result.isSupported) {
            val patched = result.result as HomeStationEvent.Item?
            AppMethodBeat.o(9729)
            return patched
        }

        val item = stationEvents.value?.find {
            it.locationCode == locationCode
        }
        AppMethodBeat.o(9729)
        return item
    }

    fun pageId(): String {
        AppMethodBeat.i(9730)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29367, arrayOf())
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(9730)
            return patched
        }

        // Only a stationType of exactly "arrive" selects the to-station page; any other type, or a
        // null model, gives the from-station page.
        val pageId = if (localStationModel?.stationType == "arrive") {
            PageIds.TP_UK_TO_STATION_PAGE
        } else {
            PageIds.TP_UK_FROM_STATION_PAGE
        }
        AppMethodBeat.o(9730)
        return pageId
    }

    private fun clearEvents(e: Throwable) {
        AppMethodBeat.i(9725)
        if (PatchProxy.proxy(arrayOf(this, e), null, changeQuickRedirect, true, 29371, arrayOf(StationListViewModel::class.java, Throwable::class.java)).isSupported) {
            AppMethodBeat.o(9725)
            return
        }

        // The throwable is not inspected; any failure empties the held list.
        stationEvents.value = null
        AppMethodBeat.o(9725)
    }

    private fun clearHost(options: RequestOptions) {
        AppMethodBeat.i(9726)
        if (PatchProxy.proxy(arrayOf(options), null, changeQuickRedirect, true, 29372, arrayOf(RequestOptions::class.java)).isSupported) {
            AppMethodBeat.o(9726)
            return
        }

        // Clears any host that earlier config steps set on the options.
        options.host = null
        AppMethodBeat.o(9726)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

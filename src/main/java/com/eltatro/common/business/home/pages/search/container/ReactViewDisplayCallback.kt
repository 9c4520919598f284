/*
 * After the React Native home module completes, replays the current search state into it inside a
 * coroutine scope created for that fragment. It sends a display-success broadcast, then hotel tab
 * data, then the selected stations, then a push event for returning guests. Scope errors are
 * discarded.
 */
package com.eltatro.common.business.home.pages.search.container

import app.locale.UserProfileStore
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.common.business.home.rn.HomeRNModulesFragment
import com.eltatro.common.business.home.rn.RnCallback
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.utils.AppBootUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReactViewDisplayCallback(
    private val rnFragment: HomeRNModulesFragment,
    private val searchFragment: TPTrainSearchFragment
): RnCallback {

    override fun onComplete() {
        rnFragment.createScopeFor().launch {
            onError {
                handleError(it)
            }
            // Broadcast with an empty JSON payload before any data is sent to RN.
            CtripEventCenter.getInstance().sendMessage("tp_event_home_crn_display_success", JSONObject())

            // Skipped when the LiveData holds no value; the JSON is built on Dispatchers.Default
            // before being sent.
            searchFragment.homeSearchViewModel.getHomeTabHotelModel().value?.let { hotelData ->
                rnFragment.sendEventToRN(
                    "hotel_data_changed", withContext(Dispatchers.Default) {
                        // BindViewHotelJsonCoroutine is built from the hotel data and invoked with
                        // this Default-dispatcher scope.
                        BindViewHotelJsonCoroutine(hotelData)(this)
                    }
                )
            }

            // Only sent when a station pair is set; both ends use the same three keys.
            searchFragment.homeSearchViewModel.homeSearchStation.value?.let { stationData ->
                rnFragment.sendEventToRN("selected_train_station_change", JSONObject().apply {
                    put("departureLocation", JSONObject().apply {
                        with(stationData.fromStation) {
                            put("localName", locationName)
                            put("locationCode", locationCode)
                            put("countryCode", countryCode)
                        }
                    })
                    put("arrivalLocation", JSONObject().apply {
                        with(stationData.toStation) {
                            put("localName", locationName)
                            put("locationCode", locationCode)
                            put("countryCode", countryCode)
                        }
                    })
                })
            }


            // Only for guests on a non-fresh install.
            if(!AppBootUtil.isNewInstall() && UserProfileStore.isGuestUser()) {
                rnFragment.sendPushEventToRN()
            }

        }
    }

    // Errors reported by the scope are ignored.
    private fun handleError(e: Throwable) {

    }
}

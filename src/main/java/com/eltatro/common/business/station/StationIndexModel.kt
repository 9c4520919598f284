/*
 * Holds the state of a station search screen: the query, the typed keyword, the device coordinate
 * and whether a location prompt shows. init stores the query and must run before any method that
 * reads it, because query is lateinit and reading it earlier throws. It then sets the prompt flag,
 * and asks for a coordinate only when location permission is held.
 */
package com.eltatro.common.business.station

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.station.recent.LocationHelper
import app.util2.AppConfig
import app.util2.SharedPrefs
import com.eltatro.base.ext.ChangedLiveData
import com.eltatro.base.ext.livedate.mutableLiveDataOf
import com.eltatro.base.model.StationIndexQuery
import ctrip.base.ui.videoeditorv2.model.Coordinate
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class StationIndexModel : ViewModel() {

    lateinit var query : StationIndexQuery
    var keyword: String = ""

    /**
     * Replay 1 with no extra buffer and DROP_OLDEST means emits never suspend and a new collector
     * gets only the latest string.
     */
    val searchEvent = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val searchEventTo = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var cachedCoordinate: ChangedLiveData<Coordinate?> = ChangedLiveData()

    var showLocationLiveData: MutableLiveData<Boolean> = mutableLiveDataOf(false)

    /**
     * Read once at construction from key-value storage, falling back to the AppConfig value when
     * nothing is stored; confirmLocationClick sets it false in memory and in both stores.
     */
    var isFirstRequestLocationPermission = CTKVStorage.getInstance()
        .getBoolean("sp_business_timeout", "request_location_permission", AppConfig.isFirstLocationPermission())

    private fun hasLocationPermission(): Boolean {
        return LocationHelper.hasLocationPermission(FoundationContextHolder.getCurrentActivity())
    }

    fun confirmLocationClick() {
        isFirstRequestLocationPermission = false
        CTKVStorage.getInstance()
            .setBoolean("sp_business_timeout", "request_location_permission", false)
        SharedPrefs.putBoolean(
            FoundationContextHolder.context,
            "config_is_first_location_permission",
            false
        )
    }

    fun fetchNearbyCoordinate() {
        // Only departure searches for TRAIN look up a location; an unavailable fix writes null so
        // observers see the loss.
        if (isDeparture() && query.trafficType == "TRAIN") {
            LocationHelper.requestLocation(
                FoundationContextHolder.getCurrentActivity(),
                object : LocationHelper.LocationCallback2 {
                    override fun onLocationFound(longitude: Double, latitude: Double) {
                        cachedCoordinate.value = Coordinate(longitude, latitude)
                    }

                    override fun onLocationUnavailable() {
                        cachedCoordinate.value = null
                    }
                }
            )
        }
    }

    fun init(query: StationIndexQuery) {
        this.query = query
        refreshLocationViewStatus()
        if (hasLocationPermission()) {
            fetchNearbyCoordinate()
        }
    }

    fun isDeparture() = query.searchType == "depart"

    fun refreshLocationViewStatus() {
        // True only when the query wants the view and permission is missing, so calling this again
        // after permission is granted hides it.
        showLocationLiveData.value = query.needShowLocationView() && !hasLocationPermission()
    }

    fun showLocationView(): Boolean {
        return showLocationLiveData.value == true && query.needShowLocationView()
    }
}

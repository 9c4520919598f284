/*
 * Holds the flight search form's trip type and passenger count as LiveData, so views can observe
 * them and both survive configuration changes. syncIntentData seeds both from the outer resource
 * fixed at construction, through initData. onSaveCommonStore later writes both to
 * FlightStoreManager, so it should run only after seeding; otherwise it stores trip type 1 and
 * whatever passenger value is present. requestHotCity works apart from this state and puts fetched
 * hot cities into FlightStaticValue.
 */
package com.ctrip.ibu.flight.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ctrip.ibu.flight.business.request.FlightHotCityRequest
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.model.MainAttr
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.network.env.TripHttpRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPResponse

import com.ctrip.ibu.flight.business.jresponse.FlightHotCityResponse
import com.ctrip.ibu.flight.support.FlightStaticValue

class FlightMainViewModel(val attr: MainAttr) : ViewModel() {
    /**
     * Uses attr.outerResource when it is non-null and a new FlightMainOuterResource otherwise. It
     * is fixed at construction and is only read by syncIntentData.
     */
    private val mIntentOuterResource: FlightMainOuterResource

    val mPassengerEntity = MutableLiveData<FlightPassengerCountEntity>()
    val mNearbyAnimation = MutableLiveData<Any>()
    val mTripType = MutableLiveData<Int>()

    val mLayerTip = MutableLiveData<Boolean>()

    init {
        mIntentOuterResource = attr.outerResource ?: FlightMainOuterResource()
    }

    fun initData(outerResource: FlightMainOuterResource) {
        // When the hot-patch redirect reports isSupported, the method returns here and none of its
        // own body runs; each method below follows the same pattern.
        if (PatchProxy.proxy(arrayOf(outerResource), this, changeQuickRedirect, false, 3798,
                        arrayOf(FlightMainOuterResource::class.java)).isSupported) {
            return
        }

        // The elvis operator binds looser than the call chain, so apply runs only on the new
        // fallback entity. A stored passenger count is used as it is, and only a missing one
        // becomes one adult.
        mPassengerEntity.value = outerResource.mLastFlightPassengerCount ?: FlightPassengerCountEntity()
                .apply { adultCount = 1 }

        // Out-of-range stored values are normalised before they reach LiveData, for example 5
        // becomes 1 while 2 stays 2.
        val defaultTrip = getDefaultTrip(outerResource.mTripType)
        setTripType(defaultTrip)
    }

    fun onSaveCommonStore() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3801,
                        arrayOf()).isSupported) {
            return
        }

        // Falls back to 1 when no trip type was ever set. The passenger value may be null if
        // initData has not run.
        FlightStoreManager.instance().setTripType(mTripType.value ?: 1)
        FlightStoreManager.instance().setLastFlightPassengerCount(mPassengerEntity.value)
    }

    fun requestHotCity() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3800,
                        arrayOf()).isSupported) {
            return
        }
        val request = TripHttpRequest.buildHTTPRequest(FlightHotCityRequest())
        CTHTTPClient.getInstance().sendRequest(request, object : CTHTTPCallback<FlightHotCityResponse> {
            override fun onResponse(response: CTHTTPResponse<FlightHotCityResponse>) {
                if (PatchProxy.proxy(arrayOf(response), this, hotCityCallbackChangeQuickRedirect, false, 3802,
                                arrayOf(CTHTTPResponse::class.java)).isSupported) {
                    return
                }
                // The hot cities from the response are handed to FlightStaticValue with the flag
                // false. This view model keeps no copy.
                FlightStaticValue.setHotCities(response.responseBean.hotCitys, false)
            }

            override fun onError(error: CTHTTPError<*>) {

            }

        })
    }

    // Falls back to trip type 1 for values outside 0..2
    private fun getDefaultTrip(tripType: Int): Int {
        // -1 and below, or anything above 2, give 1, so -1 becomes 1, 3 becomes 1 and 0 stays 0.
        if (tripType <= -1 || tripType > 2) {
            return 1
        }
        return tripType
    }

    fun setTripType(tripType: Int) {
        if (PatchProxy.proxy(arrayOf(tripType), this, changeQuickRedirect, false, 3799,
                        arrayOf(Int::class.java)).isSupported) {
            return
        }
        // The first call always writes. Later calls write only on a real change, so observers are
        // not notified again for the same trip type.
        if (mTripType.value == null || (mTripType.value != tripType)) {
            mTripType.value = tripType
        }
    }

    /**
     * Applies the construction-time resource to the LiveData fields and returns that same resource
     * instance to the caller.
     */
    fun syncIntentData(): FlightMainOuterResource {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3797,
                        arrayOf())
        if (result.isSupported) {
            return result.result as FlightMainOuterResource
        }

        initData(mIntentOuterResource)
        return mIntentOuterResource
    }

    companion object {
        // Robust hot-patch redirects
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A separate redirect covers the anonymous HTTP callback, because it is a different class
         * from the view model.
         */
        @JvmField
        var hotCityCallbackChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}

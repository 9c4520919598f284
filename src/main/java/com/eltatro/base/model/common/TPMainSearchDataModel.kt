/*
 * Holds the stations, date, passenger counts, fare and display fields of one search, and
 * getSearchTraceParams flattens most of them into one JSON object. Every method and the returnType
 * setter first ask the Robust PatchProxy whether a patch handles the call. If isSupported is true
 * they return the patched result; otherwise they run their own body. AppMethodBeat.i and
 * AppMethodBeat.o bracket each body, and every return path calls o with the same number as its i,
 * so any new early return must do the same.
 */
package com.eltatro.base.model.common

import com.alibaba.android.arouter.utils.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPPassengerExModel
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.json.JSONException
import org.json.JSONObject

/**
 * Search parameters for the main search. getSearchTraceParams turns a subset of them into a JSON
 * string; passengerList, garvoria, businessType, image and deeplink URLs are never part of it.
 */
class TPMainSearchDataModel : TrainPalBaseModel() {
    var originStationCode: String? = null
    var originFlightCityCode: String? = null
    var originHasAirline = false
    var destinationStationCode: String? = null
    var destinationFlightCityCode: String? = null
    var destinationHasAirline = false
    var outwardDepartureDate: String? = null
    var outwardDepartBy: String? = null
    var adult = 0
    var child = 0
    var youth = 0
    var senior = 0
    var baby = 0
    var fareClass: String? = null
    /**
     * Non-null and empty by default, so ReturnType stays out of the trace JSON until a non-empty
     * value is assigned.
     */
    var returnType: String = ""
        set(value) {
            AppMethodBeat.i(4506)
            // When a patch supports this setter it has already handled the call, so the backing
            // field is left untouched and the new value is not stored.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 23727,
                    arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4506)
                return
            }
            field = value
            AppMethodBeat.o(4506)
        }
    var originAmount: Double? = null
    var discountAmount: Double? = null
    var businessType: String? = null
    var passengerList: List<TPPassengerExModel>? = null
    var garvoria: List<TrainPalGarvoRiaModel>? = null
    var title: String? = null
    var origin: String? = null
    var destination: String? = null
    var coverImageUrl: String? = null
    var coverImageUrl2: String? = null
    var deeplinkUrl: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4508)
        // A patched clone returns whatever object the patch produced; otherwise the copy comes
        // entirely from TrainPalBaseModel.clone.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23729,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4508)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4508)
        return cloned
    }

    @Throws(JSONException::class)
    fun getSearchTraceParams(): String {
        AppMethodBeat.i(4507)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23728,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(4507)
            return patched
        }
        val json = JSONObject()
        // String fields are added only when TextUtils.isEmpty is false, so a null or empty value
        // leaves its key out rather than writing null or an empty string; for example, title = ""
        // produces no Title key.
        if (!TextUtils.isEmpty(originStationCode)) {
            json.put("OriginStationCode", originStationCode)
        }
        if (!TextUtils.isEmpty(originFlightCityCode)) {
            json.put("OriginFlightCityCode", originFlightCityCode)
        }
        // Booleans and the five passenger counts are written unconditionally, so a search with
        // adult = 1 and no other passengers still carries "Child":0, "Baby":0, "Senior":0 and
        // "Youth":0.
        json.put("OriginHasAirline", originHasAirline)
        if (!TextUtils.isEmpty(destinationStationCode)) {
            json.put("DestinationStationCode", destinationStationCode)
        }
        if (!TextUtils.isEmpty(destinationFlightCityCode)) {
            json.put("DestinationFlightCityCode", destinationFlightCityCode)
        }
        json.put("DestinationHasAirline", destinationHasAirline)
        if (!TextUtils.isEmpty(outwardDepartureDate)) {
            json.put("OutwardDepartureDate", outwardDepartureDate)
        }
        if (!TextUtils.isEmpty(outwardDepartBy)) {
            json.put("OutwardDepartBy", outwardDepartBy)
        }
        json.put("Adult", adult)
        json.put("Child", child)
        json.put("Baby", baby)
        if (!TextUtils.isEmpty(fareClass)) {
            json.put("FareClass", fareClass)
        }
        if (!TextUtils.isEmpty(returnType)) {
            json.put("ReturnType", returnType)
        }
        json.put("Senior", senior)
        json.put("Youth", youth)
        if (!TextUtils.isEmpty(title)) {
            json.put("Title", title)
        }
        if (!TextUtils.isEmpty(origin)) {
            json.put("Origin", origin)
        }
        if (!TextUtils.isEmpty(destination)) {
            json.put("Destination", destination)
        }
        // The amounts go through JSONObject.put(String, Object). A null amount removes the key
        // instead of writing it, and a NaN or infinite amount makes put throw the JSONException
        // declared on this method.
        json.put("OriginAmount", originAmount)
        json.put("DiscountAmount", discountAmount)
        // The result is the compact text of the object, with no whitespace between entries.
        val params = json.toString()
        AppMethodBeat.o(4507)
        return params
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

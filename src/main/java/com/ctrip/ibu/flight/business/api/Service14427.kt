package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Declares the low-price calendar call as a suspend function returning a Result. Because the
 * companion object implements the interface, callers can reach the call through the interface name
 * itself. The companion's override hands its arguments to PatchProxy.proxy first and returns the
 * proxy's result when that reports isSupported. Otherwise it forwards every argument unchanged, in
 * the same order, to Service14427Impl, which does the network work.
 */
interface Service14427 {

    companion object : Service14427 {
        override suspend fun getLowPriceInCalender(
            nonstandardType: String?,
            dDate: String?,
            dCity: String?,
            aCity: String?,
            departureAirport: String?,
            arrivalAirport: String?,
            flightWayType: String,
            startInterval: Int,
            endInterval: Int,
            offset: Int,
            transferType: String,
            searchMode: String?,
            cabinClass: String?,
            needCheckedBaggage: String?,
            campaignType: String?,
            productCode: String?
        ): Result<FlightGetLowPriceResponse> {
            val patchResult = PatchProxy.proxy(arrayOf<Any?>(nonstandardType,dDate,dCity,aCity,departureAirport,arrivalAirport,flightWayType,startInterval,endInterval,offset,transferType,searchMode,cabinClass, needCheckedBaggage, campaignType, productCode), this, changeQuickRedirect,false, 1750, arrayOf<Class<*>>(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.java,Int::class.java,Int::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java))
            if (patchResult.isSupported) {
                // The proxy result is untyped, so this cast is unchecked and relies on the proxy
                // having returned a Result of the right kind.
                @Suppress("UNCHECKED_CAST")
                return patchResult.result as Result<FlightGetLowPriceResponse>
            }
            return Service14427Impl.getLowPriceInCalender(nonstandardType,dDate,dCity,aCity,departureAirport,arrivalAirport,flightWayType,startInterval,endInterval,offset,transferType,searchMode,cabinClass, needCheckedBaggage, campaignType, productCode)
        }

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The defaults are declared only here, and Kotlin overrides inherit them. A call such as
     * Service14427.getLowPriceInCalender(nonstandardType = null, flightWayType = way) therefore
     * sends 0 for the three ints, "ANY" for transferType and null for every other optional
     * argument.
     */
    suspend fun getLowPriceInCalender(
        nonstandardType: String?,
        dDate: String? = null,
        dCity: String? = null,
        aCity: String? = null,
        departureAirport: String? = null,
        arrivalAirport: String? = null,
        flightWayType: String,
        startInterval: Int = 0,
        endInterval: Int = 0,
        offset: Int = 0,
        transferType: String = "ANY",
        searchMode: String? = null,
        cabinClass: String? = null,
        needCheckedBaggage: String? = null,
        campaignType: String? = null,
        productCode: String? = null
    ): Result<FlightGetLowPriceResponse>

}

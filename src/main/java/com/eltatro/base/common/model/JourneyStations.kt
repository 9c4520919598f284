/*
 * Pairs an origin and destination station, with an optional transfer and avoid station, and
 * answers route questions from them. Each country check needs both endpoints to pass the station's
 * own check. The zone getters each read one endpoint, and the matching methods compare
 * locationCode values across the four stations. Every method and both endpoint setters first call
 * the Robust PatchProxy with the companion's changeQuickRedirect. When its result is supported,
 * the patched result is returned, or the setter returns without assigning, and the body is
 * skipped.
 */
package com.eltatro.base.common.model

import app.station.country.LocationCodeFilter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import java.time.ZoneId

/**
 * Both endpoints are non-null and set at construction; the transfer and avoid stations start null
 * and are set by callers.
 */
class JourneyStations(fromStation: PalStationModel, toStation: PalStationModel) {

    var transferStation: PalStationModel? = null
    var avoidStation: PalStationModel? = null
    var fromStation: PalStationModel = fromStation
        get() {
            return field
        }
        set(value) {
            // A supported patch replaces this setter, so the backing field changes here only when
            // no patch handles the call.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 19072, arrayOf(PalStationModel::class.java)).isSupported) return
            field = value
        }
    var toStation: PalStationModel = toStation
        get() {
            return field
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 19073, arrayOf(PalStationModel::class.java)).isSupported) return
            field = value
        }

    //起始地、目的地都在UK
    fun isBothUK(): Boolean {
        // The result is cast straight to Boolean, so a patch for this method must return one.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19074, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Transfer and avoid stations play no part; a UK origin with a non-UK destination gives
        // false.
        return this.fromStation.isUKStation() && this.toStation.isUKStation()
    }

    //起始地、目的地都在IT
    fun isBothIT(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19076, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isITStation() && this.toStation.isITStation()
    }


    //起始地、目的地都在DE
    fun isBothDE(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19077, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isDEStation() && this.toStation.isDEStation()
    }

    //起始地、目的地都在JP
    fun isBothJP(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19078, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isJPStation() && this.toStation.isJPStation()
    }

    //起始地、目的地都在KR
    fun isBothKR(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19079, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isKRStation() && this.toStation.isKRStation()
    }

    //起始地、目的地都在FR
    fun isBothFR(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19080, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isFRStation() && this.toStation.isFRStation()
    }

    //起始地、目的地都在ES
    fun isBothES(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19081, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isESStation() && this.toStation.isESStation()
    }

    //起始地、目的地都是AT
    fun isBothAT(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19082, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return this.fromStation.isATStation() && this.toStation.isATStation()
    }

    //交由 LocationCodeFilter 判断起始地、目的地
    fun isCompatibleRoute(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19083, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // The decision rests entirely on LocationCodeFilter; this class only passes it both
        // endpoints.
        return LocationCodeFilter.bothInCodeList(this.fromStation, this.toStation)
    }

    fun getFromZoneId(): ZoneId {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19084, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as ZoneId)
        }
        // Origin zone only; callers that need the destination's zone use getToZoneId.
        return this.fromStation.getZoneId()
    }

    fun getToZoneId(): ZoneId {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19085, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as ZoneId)
        }
        return this.toStation.getZoneId()
    }

    //站点的 locationCode 是否与起始地、目的地或中转站相同
    fun matchesTransferStation(avoid: PalStationModel? = this.avoidStation): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(avoid), this, changeQuickRedirect, false, 19086, arrayOf(PalStationModel::class.java))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // A null station, or a station whose code is null, returns false before any comparison.
        val locationCode = avoid?.locationCode ?: return false
        // An unset transferStation compares as null and so never matches. For example, avoid code
        // "B" against from "A", to "C" and no transfer gives false, while to "B" gives true.
        return (((locationCode == this.fromStation.locationCode) || (locationCode == this.toStation.locationCode)) || (locationCode == this.transferStation?.locationCode))
    }

    //站点的 locationCode 是否与起始地、目的地或避开站相同
    fun matchesAvoidStation(model: PalStationModel? = this.transferStation): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 19088, arrayOf(PalStationModel::class.java))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        val locationCode = model?.locationCode ?: return false
        // An unset avoidStation never matches, so only the endpoints can make the station match.
        return (((locationCode == this.fromStation.locationCode) || (locationCode == this.toStation.locationCode)) || (locationCode == this.avoidStation?.locationCode))
    }

    fun isSameLocationCode(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19092, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // True for a route whose origin and destination share a code, e.g. both "A"; the transfer
        // and avoid stations are ignored.
        return this.fromStation.locationCode == this.toStation.locationCode
    }

    /**
     * Static redirect shared by all instances and read by every proxy call above; it stays null
     * unless set elsewhere.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

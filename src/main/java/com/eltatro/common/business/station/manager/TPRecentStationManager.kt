/*
 * Keeps the recently viewed stations for each country code, with one in-memory deque mirroring the
 * stored list of the country loaded last. getRecentStations serves from that deque when it already
 * holds the requested country, and otherwise lets loadRecentStations read the stored JSON and
 * refill it. addRecentStation changes only the deque, so saveRecentStations must follow with the
 * same country code to persist it. Every method first offers its call to PatchProxy and returns
 * early with the proxy's result when that result reports support.
 */
package com.eltatro.common.business.station.manager

import app.station.recent.BoundedDeque
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.storage.CTKVStorage

/**
 * Description:
 * 最近浏览的站点管理类
 */
object TPRecentStationManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * One cache for whichever country was loaded last; loading another country replaces its
     * contents rather than keeping a second list.
     */
    private val recentStationCache: BoundedDeque<TPStationItemModel>

    // The countryCode whose stored list the cache currently holds
    private var loadedCountryCode: String? = null
    /**
     * Needed because loadedCountryCode also starts as null: without this flag,
     * getRecentStations(null, ...) would return the empty initial deque instead of reading
     * storage.
     */
    private var cacheLoaded = false

    init {
        AppMethodBeat.i(9673)
        recentStationCache = BoundedDeque(4)
        AppMethodBeat.o(9673)
    }

    /**
     * 添加最近浏览的站点
     */
    fun addRecentStation(station: TPStationItemModel) {
        AppMethodBeat.i(9669)
        if (PatchProxy.proxy(arrayOf<Any?>(station), this, changeQuickRedirect, false, 30866,
                arrayOf<Class<*>>(TPStationItemModel::class.java)).isSupported) {
            AppMethodBeat.o(9669)
            return
        }
        station.isRecentStation = true
        with(recentStationCache) {
            // Removing entries with the same code before adding keeps each station in the deque at
            // most once.
            removeMatching {
                it.code == station.code
            }
            add(station)
        }
        AppMethodBeat.o(9669)
    }

    /**
     * 删除最近浏览的站点
     */
    fun removeRecentStations(countryCode: String?) {
        AppMethodBeat.i(9671)
        if (PatchProxy.proxy(arrayOf<Any?>(countryCode), this, changeQuickRedirect, false, 30868,
                arrayOf<Class<*>>(String::class.java)).isSupported) {
            AppMethodBeat.o(9671)
            return
        }
        CTKVStorage.getInstance().remove("sp_business_storage", "recent_station_key-" + countryCode)
        // cacheLoaded and loadedCountryCode stay as they were, so a later getRecentStations for
        // the country that was loaded returns the emptied deque without reading storage.
        recentStationCache.clear()
        AppMethodBeat.o(9671)
    }

    /**
     * 获取最近浏览的站点
     */
    fun getRecentStations(countryCode: String?, searchCountryCodeList: List<String>?): List<TPStationItemModel> {
        AppMethodBeat.i(9672)
        val result = PatchProxy.proxy(arrayOf<Any?>(countryCode, searchCountryCodeList), this, changeQuickRedirect, false, 30869,
            arrayOf<Class<*>>(String::class.java, List::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(9672)
            return result.result as List<TPStationItemModel>
        }
        // Storage is read whenever the cache does not hold this countryCode's list.
        var stationList: List<TPStationItemModel> = if (cacheLoaded && loadedCountryCode == countryCode) recentStationCache.snapshot() else loadRecentStations(countryCode)

        // A null or empty filter keeps every station; otherwise only listed countries survive, so
        // stations in GB and FR filtered by [FR] leave only the FR one.
        if (!searchCountryCodeList.isNullOrEmpty()) {
            val newList: MutableList<TPStationItemModel> = mutableListOf()
            for (station in stationList) {
                if (searchCountryCodeList.contains(station.countryCode)) {
                    newList.add(station)
                }
            }
            stationList = newList
        }

        AppMethodBeat.o(9672)
        return stationList
    }

    /**
     * 从CTKV中加载最近浏览的站点
     */
    fun loadRecentStations(countryCode: String?): MutableList<TPStationItemModel> {
        AppMethodBeat.i(9667)
        val result = PatchProxy.proxy(arrayOf<Any?>(countryCode), this, changeQuickRedirect, false, 30864,
            arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(9667)
            return result.result as MutableList<TPStationItemModel>
        }

        val stationListStr = CTKVStorage.getInstance().getString("sp_business_storage", "recent_station_key-" + countryCode, null)
        // The elvis operator covers both a missing key and a null Gson result, so a list is always
        // returned.
        val stationList = stationListStr?.let {
            HomeSearchStorageUtils.gson.fromJson<ArrayList<TPStationItemModel>>(
                it, RecentStationTypeToken().type)
        } ?: arrayListOf()

        // Only the unproxied path replaces the cache and records which country it now holds.
        with(recentStationCache) {
            clear()
            addAll(stationList)
        }
        loadedCountryCode = countryCode
        cacheLoaded = true

        AppMethodBeat.o(9667)
        return stationList
    }

    /**
     * 保存最近浏览的站点到CTKV
     */
    fun saveRecentStations(countryCode: String?) {
        AppMethodBeat.i(9670)
        if (PatchProxy.proxy(arrayOf<Any?>(countryCode), this, changeQuickRedirect, false, 30867,
                arrayOf<Class<*>>(String::class.java)).isSupported) {
            AppMethodBeat.o(9670)
            return
        }
        // Written under the key of the countryCode passed in, whichever country the deque was
        // loaded for.
        CTKVStorage.getInstance().setString("sp_business_storage",
            "recent_station_key-" + countryCode,
            HomeSearchStorageUtils.gson.toJson(recentStationCache.snapshot()))
        AppMethodBeat.o(9670)
    }

    /**
     * Subclassing TypeToken keeps the full list type at runtime, so Gson builds station models
     * rather than generic maps.
     */
    class RecentStationTypeToken : TypeToken<ArrayList<TPStationItemModel>>()
}

/*
 * Builds the flat row lists a station picker shows, one section per call. Most station groups get
 * a header model carrying a fixed group key, followed by their items tagged with that same key.
 * Associated results have no header, and city search results expand into a city row followed by
 * its stations. The item models passed in are changed in place: groupKey and cityId are set on the
 * same instances that end up in the returned list. Each method first lets PatchProxy supply a
 * result through changeQuickRedirect and returns it cast to the expected type.
 */
package app.station.group

import app.localization.StringResources
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.common.business.station.model.TPStationBaseModel
import com.eltatro.common.business.station.model.items.TPStationCityModel
import com.eltatro.common.business.station.model.items.TPStationHeaderModel
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.business.station.model.items.TPStationLocationModel
import com.eltatro.common.business.station.model.items.TPStationSearchModel
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 车站列表分区构建器。
 */
object StationSectionBuilder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 构建城市搜索结果分组
     *
     * @param cityResults 城市搜索结果列表
     * @return 展开态的城市条目及其子车站列表
     */
    @Suppress("UNCHECKED_CAST")
    fun buildCityGroups(cityResults: Collection<TPStationSearchModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9898)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(cityResults), this, changeQuickRedirect, false, 29595, arrayOf<Class<*>>(Collection::class.java))
        if (proxyResult.isSupported) {
            // The redirect result is cast without a type check, which is what the suppressed
            // unchecked warning covers.
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9898)
            return patched
        }
        val result = mutableListOf<TPStationBaseModel>()
        for (city in cityResults) {
            // 仅处理城市类型的结果
            if (city.type != 3) continue
            // Each accepted city becomes one expanded city row. Its childrenStations still point
            // at the same station objects that are appended right after it.
            val cityModel = TPStationCityModel().apply {
                groupKey = "City"
                cityName = city.name
                countryName = city.countryName
                countryCode = city.countryCode
                cityId = city.cityId
                // cityId is copied to a local first because inside the nested apply below, the
                // bare name would resolve to the station's own cityId rather than the city
                // model's.
                val cid = cityId
                // A present default station is retagged as a CityStation of this city; a null
                // default stays null.
                val defaultStation = city.defaultSelectedStation?.apply {
                    groupKey = "CityStation"
                    cityId = cid
                }
                defaultSelectedStation = defaultStation
                childrenStations = city.childrenStations
                isExpanded = true
            }
            result.add(cityModel)
            // With a null children list only the city row is added. For a city with stations S1
            // and S2 the output grows by cityRow, S1, S2, each station tagged CityStation with the
            // city's id.
            city.childrenStations?.forEach { station ->
                station.groupKey = "CityStation"
                station.cityId = city.cityId
                result.add(station)
            }
        }
        AppMethodBeat.o(9898)
        return result
    }

    /** 构建定位条目 */
    fun createLocationModel(): TPStationLocationModel {
        AppMethodBeat.i(9888)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 29585, arrayOf<Class<*>>())
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPStationLocationModel
            AppMethodBeat.o(9888)
            return patched
        }
        val model = TPStationLocationModel()
        // The location row carries only its group key, with no header before it.
        model.groupKey = "Location"
        AppMethodBeat.o(9888)
        return model
    }

    /** 构建附近车站分组 */
    @Suppress("UNCHECKED_CAST")
    fun buildNearbyGroup(title: String, items: Collection<TPStationItemModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9889)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(title, items), this, changeQuickRedirect, false, 29586, arrayOf<Class<*>>(String::class.java, Collection::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9889)
            return patched
        }
        val result = mutableListOf<TPStationBaseModel>()
        // The header comes first and uses the same key as the items, so header and rows form one
        // group.
        result.add(TPStationHeaderModel("Nearby", title))
        // map returns the same instances after apply, so the caller's items are retagged too; an
        // empty collection leaves just the header.
        val list = items.map { it.apply { groupKey = "Nearby" } }
        result.addAll(list)
        AppMethodBeat.o(9889)
        return result
    }

    /** 构建推荐车站分组 */
    @Suppress("UNCHECKED_CAST")
    fun buildSuggestedGroup(title: String?, items: Collection<TPStationItemModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9890)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(title, items), this, changeQuickRedirect, false, 29587, arrayOf<Class<*>>(String::class.java, Collection::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9890)
            return patched
        }
        val result = mutableListOf<TPStationBaseModel>()
        // The title is nullable here and goes to the header unchanged, as in the popular group.
        result.add(TPStationHeaderModel("Suggested", title))
        val list = items.map { it.apply { groupKey = "Suggested" } }
        result.addAll(list)
        AppMethodBeat.o(9890)
        return result
    }

    /** 构建最近使用车站分组 */
    @Suppress("UNCHECKED_CAST")
    fun buildRecentGroup(title: String, items: Collection<TPStationItemModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9891)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(title, items), this, changeQuickRedirect, false, 29588, arrayOf<Class<*>>(String::class.java, Collection::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9891)
            return patched
        }
        val result = mutableListOf<TPStationBaseModel>()
        // Only the recent header gets a third argument, a localized clear label looked up each
        // time the group is built.
        result.add(TPStationHeaderModel("Recent", title, StringResources.getStringFromSpecialApp(R.string.key_train_station_header_clear)))
        val list = items.map { it.apply { groupKey = "Recent" } }
        result.addAll(list)
        AppMethodBeat.o(9891)
        return result
    }

    /** 构建热门车站分组 */
    @Suppress("UNCHECKED_CAST")
    fun buildPopularGroup(title: String?, items: Collection<TPStationItemModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9892)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(title, items), this, changeQuickRedirect, false, 29589, arrayOf<Class<*>>(String::class.java, Collection::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9892)
            return patched
        }
        val result = mutableListOf<TPStationBaseModel>()
        result.add(TPStationHeaderModel("Popular", title))
        val list = items.map { it.apply { groupKey = "Popular" } }
        result.addAll(list)
        AppMethodBeat.o(9892)
        return result
    }

    /** 构建普通搜索关联结果分组（无 Header） */
    @Suppress("UNCHECKED_CAST")
    fun buildAssociatedGroup(items: Collection<TPStationItemModel>): List<TPStationBaseModel> {
        AppMethodBeat.i(9893)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(items), this, changeQuickRedirect, false, 29590, arrayOf<Class<*>>(Collection::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as List<TPStationBaseModel>
            AppMethodBeat.o(9893)
            return patched
        }
        // With no header, an empty input gives an empty list, and the returned elements are the
        // caller's own retagged objects.
        val list = items.map { it.apply { groupKey = "Associated" } }
        AppMethodBeat.o(9893)
        return list
    }
}

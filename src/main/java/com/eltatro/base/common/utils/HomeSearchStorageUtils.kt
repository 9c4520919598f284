/*
 * Keeps the home search form's choices for each business type (stations, route type, arrive flags,
 * dates, passengers and discount cards) as strings and booleans in one CTKVStorage domain. Several
 * savers also put the value in an in-memory map, and the matching loaders check that map before
 * storage, so a load right after a save returns the same object. Passenger and discount card lists
 * go through a Gson instance that reads and writes ZonedDateTime as ISO strings. Their stored copy
 * is written in the background after the map is updated. Missing or unreadable data falls back to
 * defaults such as RouteType.SINGLE, the current time or sample travelers.
 */
package com.eltatro.base.common.utils

import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScope
import com.eltatro.base.model.business.TPPassengerModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.time.TPTimeFormatter
import ctrip.foundation.storage.CTKVStorage
import java.lang.reflect.Type
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.version.StationRepository

/**
 * 主页搜索数据存储工具类
 * 用于保存和加载用户的搜索偏好
 */
object HomeSearchStorageUtils {

    /**
     * Built on the first read of gson, so the adapters are registered once per process.
     */
    private val gsonLazy: Lazy<Gson> = lazy { createGson() }
    /**
     * Shared by all methods and keyed by strings made from the business type and a suffix. Readers
     * cast entries back to the type their own saver stored, so each key must keep holding one
     * type.
     */
    private val cache: MutableMap<String, Any> = mutableMapOf()
    val gson: Gson
        get() {
            return gsonLazy.value
        }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .create()
    }

    private class ZonedDateTimeSerializer : JsonSerializer<ZonedDateTime> {
        override fun serialize(
            src: ZonedDateTime,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the ISO zoned form: local date-time, offset and, when present, the region id
            // in brackets.
            return JsonPrimitive(
                src.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
            )
        }
    }

    private class ZonedDateTimeDeserializer : JsonDeserializer<ZonedDateTime> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ZonedDateTime {
            // ZonedDateTime.parse uses the ISO zoned format by default, so it reads back what the
            // serializer writes. A JSON value that is not a primitive throws here.
            return ZonedDateTime.parse(json.asJsonPrimitive.asString)
        }
    }

    /**
     * The from and to codes are written only when non-empty, so a blank station keeps the earlier
     * stored code. The via and avoid codes are written every time, even when null.
     */
    fun saveStations(businessType: BusinessType, station: JourneyStations) {
        station.fromStation.locationCode?.let { code ->
            if (code.isNotEmpty())
                CTKVStorage.getInstance().setString(
                    "HOME_DOMAIN_HOME_SEARCH",
                    "HOME_STATION_DATA_${businessType.storageKey()}_from",
                    code
                )
        }
        station.toStation.locationCode?.let { code ->
            if (code.isNotEmpty())
                CTKVStorage.getInstance().setString(
                    "HOME_DOMAIN_HOME_SEARCH",
                    "HOME_STATION_DATA_${businessType.storageKey()}_to",
                    code
                )
        }
        CTKVStorage.getInstance().setString(
            "HOME_DOMAIN_HOME_SEARCH",
            "HOME_STATION_DATA_${businessType.storageKey()}_via",
            station.transferStation?.locationCode
        )
        CTKVStorage.getInstance().setString(
            "HOME_DOMAIN_HOME_SEARCH",
            "HOME_STATION_DATA_${businessType.storageKey()}_avoid",
            station.avoidStation?.locationCode
        )
    }

    fun saveRouteType(businessType: BusinessType, routeType: RouteType) {
        // The cache entry is set before the storage write, so loadRouteType sees it at once.
        cache["${businessType.business}_routeType"] = routeType
        CTKVStorage.getInstance().setString(
            "HOME_DOMAIN_HOME_SEARCH",
            "HOME_EXTRA_" + "${businessType.storageKey()}_routeType",
            routeType.code
        )
    }


    /**
     * The cache wins. Otherwise the stored code is matched against RouteType codes, and a missing
     * or unknown code gives SINGLE.
     */
    fun loadRouteType(businessType: BusinessType): RouteType {
        return cache["${businessType.business}_routeType"] as RouteType? ?: run {
            val routeTypeString = CTKVStorage.getInstance().getString(
                "HOME_DOMAIN_HOME_SEARCH",
                "HOME_EXTRA_" + "${businessType.storageKey()}_routeType",
                RouteType.SINGLE.code
            )
            RouteType.entries.find { it.code == routeTypeString } ?: RouteType.SINGLE
        }
    }

    /**
     * Both ends must have a code or both come back empty. If "to" is blank, "from" is replaced
     * even when it was found. If only "from" is blank, "to" is replaced. Via and avoid are loaded
     * separately.
     */
    fun loadStationPair(type: BusinessType): JourneyStations {
        // region from station
        var from = loadStation(type, "from")
        // endregion
        // region to station
        var to = loadStation(type, "to")
        // endregion
        // region keep only a complete pair
        if (to.locationCode.isNullOrBlank()) {
            from = PalStationModel()
        } else if (from.locationCode.isNullOrBlank()) {
            to = PalStationModel()
        }
        // endregion
        // region via and avoid stations
        val transferCode =
            CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_STATION_DATA_${type.business}_via", null)
        // A lookup runs only for a non-empty stored code. Otherwise the station stays null, and
        // findStation may also return null.
        val transfer = if (transferCode?.isNotEmpty() == true) StationRepository.findStation(transferCode) else null
        val avoidCode =
            CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_STATION_DATA_${type.business}_avoid", null)
        val avoid = if (avoidCode?.isNotEmpty() == true) StationRepository.findStation(avoidCode) else null
        // endregion
        return JourneyStations(from, to).apply {
            transferStation = transfer
            avoidStation = avoid
        }
    }

    fun loadStation(businessType: BusinessType, type: String): PalStationModel {
        // With no stored code, "from" defaults to the system locale's code and any other type
        // defaults to the current locale's code.
        val defaultLocalCode = if (type == "from") TPHomeSearchUtil.getSystemLocaleCode(businessType) else TPHomeSearchUtil.getCurrentLocaleCode(businessType)
        val stationCode = CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH","HOME_STATION_DATA_${businessType.business}_$type" , defaultLocalCode)
        // The station is looked up for the app locale. An unknown code gives an empty
        // PalStationModel whose blank locationCode loadStationPair treats as missing.
        return StationRepository.findLocalizedStation(stationCode!!, AppLocaleLiveData.locale()) ?: PalStationModel()
    }

    /**
     * With nothing stored, the default's business string is read back and compared against the
     * entries' code. If it matches no code, defaultType is returned.
     */
    fun loadBusinessType(tabCode: String, defaultType: BusinessType): BusinessType {
        val businessType = CTKVStorage.getInstance()
            .getString("HOME_DOMAIN_HOME_SEARCH", "HOME_BUSINESS_TYPE_${tabCode}", defaultType.business)
        return BusinessType.entries.find { it.code == businessType } ?: defaultType
    }

    fun saveBusinessType(tab: HomeSearchTabConfig) {
        CTKVStorage.getInstance()
            .setString("HOME_DOMAIN_HOME_SEARCH", "HOME_BUSINESS_TYPE_${tab.code}", tab.businessType.storageKey())
    }

    /**
     * For type "from" the key is storageKey() + "_arrive_from". The cache is checked first, then
     * storage, and the result is false if neither holds it.
     */
    fun isArrived(businessType: BusinessType, type: String): Boolean {
        val key = "${businessType.storageKey()}_arrive_$type"
        return cache[key] as Boolean? ?: CTKVStorage.getInstance()
            .getBoolean("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_${key}", false)
    }

    fun saveArrived(businessType: BusinessType, type: String, flag: Boolean) {
        val key = "${businessType.storageKey()}_arrive_$type"
        cache[key] = flag
        CTKVStorage.getInstance().setBoolean("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_${key}", flag)
    }

    @RequiresApi(VERSION_CODES.O)
    fun getStationFormatter(businessType: BusinessType, station: JourneyStations, type: String): TPTimeFormatter {
        val key = "${businessType.storageKey()}_$type"
        val cached = cache[key]
        if (cached != null) {
            return cached as TPTimeFormatter
        }
        val zoneId = if (type == "inbound") {
            station.toStation.zoneId
        } else {
            station.fromStation.zoneId
        }
        val s = CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_${key}", null)
            ?: return createTimeFormatter(businessType, zoneId!!)
        return TPTimeFormatter.ofStringPatternZone(s, "yyyy-MM-dd'T'HH:mm:ssXXX", zoneId)
    }

    @RequiresApi(VERSION_CODES.O)
    private fun createTimeFormatter(type: BusinessType, id: ZoneId): TPTimeFormatter {
        // JP_TRAIN and KR_TRAIN default to one hour after now, and other business types default to
        // now.
        return if (type == BusinessType.JP_TRAIN || type == BusinessType.KR_TRAIN) {
            TPTimeFormatter.now2(id).plus(1, ChronoUnit.HOURS)
        } else {
            TPTimeFormatter.now2(id)
        }
    }

    /**
     * Same lookup order as getStationFormatter but without a zone. Nothing stored gives
     * TPTimeFormatter.newDefault().
     */
    fun loadTimeFormatter(businessType: BusinessType, type: String): TPTimeFormatter {
        val key = "${businessType.storageKey()}_$type"
        val cached = cache[key]
        if (cached != null) {
            return cached as TPTimeFormatter
        }
        val s = CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_${key}", null)
            ?: return TPTimeFormatter.newDefault()
        return TPTimeFormatter.ofStringPattern(s, "yyyy-MM-dd'T'HH:mm:ssXXX")
    }

    /**
     * Uses the pattern the loaders parse, with the offset included, so the instant survives the
     * round trip.
     */
    fun saveDate(businessType: BusinessType, date: TPTimeFormatter, type: String) {
        val key = "${businessType.storageKey()}_$type"
        cache[key] = date
        CTKVStorage.getInstance().setString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_${key}", date.format("yyyy-MM-dd'T'HH:mm:ssXXX"))
    }

    private class FrequentTravelerListToken : TypeToken<List<FrequentTraveler>>()

    private class PassengerListToken : TypeToken<List<TPPassengerModel>>()

    fun loadFrequentTravelers(businessType: BusinessType): List<FrequentTraveler> {
        /**
         * The PassengerSwitch suffix gives each passenger mode its own cache entry and stored list
         * under one business type.
         */
        val key = "${businessType.storageKey()}${PassengerSwitch.getPassengerSuffix()}"
        val cached = cache[key]
        if (cached != null) {
            return cached as MutableList<FrequentTraveler>
        }
        val s = CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + key, null)
            ?: return FrequentTraveler.sampleTravelers()
        return try {
            val list = gson.fromJson<List<FrequentTraveler>>(
                s,
                FrequentTravelerListToken().type
            )!!
            // region local data
            if (list.any { it.type == 0 }) {
                val list2: List<TPPassengerModel> = gson.fromJson(
                    s,
                    PassengerListToken().type
                )
                return FrequentTraveler.fromPassengerModels(list2)
            }
            // endregion
            list
        } catch (e: Exception) {
            // A parse failure, including a null result hitting the !!, gives the sample travelers,
            // as does nothing being stored.
            FrequentTraveler.sampleTravelers()
        }
    }

    fun saveSearchPassenger(businessType: BusinessType, passenger: List<FrequentTraveler>) {
        //fire & forget
        val key = "${businessType.storageKey()}${PassengerSwitch.getPassengerSuffix()}"
        // The cache is updated synchronously, so loadFrequentTravelers returns this list even
        // before the background write runs.
        cache[key] = passenger
        createScope().launch {
            // failures are ignored
            onError { }
            // JSON encoding and the storage write run on Dispatchers.Default. The empty onError
            // drops any failure, so the stored copy can lag or miss this list.
            withContext(Dispatchers.Default) {
                val s = gson.toJson(passenger)
                CTKVStorage.getInstance().setString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + key, s)
            }
        }
    }

    private class DiscountCardListToken : TypeToken<List<TPSearchListRequest.DiscountCard>>()

    fun loadDiscountCards(businessType: BusinessType): List<TPSearchListRequest.DiscountCard> {
        /**
         * The key ends in "_garvoria" and is shared with saveSearchGarvoria.
         */
        val key = "${businessType.storageKey()}_garvoria"
        val cached = cache[key]
        if (cached != null) {
            return cached as MutableList<TPSearchListRequest.DiscountCard>
        }
        /**
         * Nothing stored or a parse failure gives a new empty list. These lists are not put in the
         * cache.
         */
        val s = CTKVStorage.getInstance().getString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + key, null)
            ?: return arrayListOf()
        return try {
            gson.fromJson(
                s,
                DiscountCardListToken().type
            )
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun saveSearchGarvoria(businessType: BusinessType, railcards: List<TPSearchListRequest.DiscountCard>) {
        //fire & forget
        val key = "${businessType.storageKey()}_garvoria"
        // An empty list clears both the cache entry and the stored value instead of storing an
        // empty array, so the next load falls to the empty default.
        if (railcards.isEmpty()) {
            cache.remove(key)
            CTKVStorage.getInstance().remove("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + key)
            return
        }
        cache[key] = railcards
        createScope().launch {
            // failures are ignored
            onError { }
            withContext(Dispatchers.Default) {
                val s = gson.toJson(railcards)
                CTKVStorage.getInstance().setString("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + key, s)
            }
        }
    }

}

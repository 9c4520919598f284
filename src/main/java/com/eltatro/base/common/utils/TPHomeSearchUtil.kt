/*
 * Prepares and launches the home-screen search: it maps the chosen tab and station pair to a
 * BusinessType, turns the router model into a parameter map, stores that map in StorageHelper
 * under a key, and opens or preloads the matching CRN list page with that key appended to its URL.
 * prefetchCrn keeps the preload's return value in lastCrnResult, which the top-level accessors at
 * the end expose along with buildSearchParams and the cached return-list switch. Two lazy values
 * read a remote config flag and an environment-dependent page address once and keep them for the
 * life of the object. The rest formats passenger and discount-card summaries, picks fixed locale
 * codes per business type, rounds times up to five minutes and hands tag and icon images to
 * download listeners bound to TextViews.
 */
package com.eltatro.base.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util2.AbTestUtil
import app.util2.StringUtils
import com.alibaba.fastjson.JSONObject
import com.ctrip.ibu.localization.site.model.IBULocale
import com.eltatro.base.common.contract.AppLocale
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.model.TPHomeRouterModel
import com.eltatro.base.common.model.TravelerType
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.model.common.SearchTagAttr
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.train.R
import app.common.ServerEnvConfig
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filedownloader.FileDownloaderManager
import app.storage.StorageHelper
import app.jsbridge.PageUrlResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.localization.StringResources
import java.util.Locale

/**
 * 首页搜索 — 工具类
 */
object TPHomeSearchUtil {
    // 缓存上一次的 CRN 预加载返回值
    internal var lastCrnResult: String? = null

    // 缓存中间页 URL，按 ServerEnvConfig.isRelease() 选择正式或测试地址
    val middlePageUrl: String by lazy { buildMiddlePageUrl() }

    // 缓存 rn_tt_bus_return_list_config 配置中的 isEnable 开关值
    private val returnListEnabled: Boolean by lazy { loadReturnListEnabled() }

    /**
     * 判断是否启用 isEnable（缓存的）
     */
    internal fun isReturnListEnabled(): Boolean = returnListEnabled

    /**
     * Reads the isEnable boolean from the "rn_tt_bus_return_list_config" mobile config. A missing
     * model or JSON gives false, and any exception while reading also gives false, so the bus
     * return-list page stays off unless the config turns it on. It runs once, through the
     * returnListEnabled lazy delegate, so later config changes are not seen.
     */
    private fun loadReturnListEnabled(): Boolean {
        return try {
            val model = AppMobileConfigLiveData.getConfigModel("rn_tt_bus_return_list_config")
            val json = model?.configJSON()
            json?.optBoolean("isEnable") ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Picks the middle page address by server environment; it runs once through middlePageUrl's
     * lazy delegate, so an environment switch after the first read does not change the cached
     * value.
     */
    private fun buildMiddlePageUrl(): String {
        return if (ServerEnvConfig.isRelease()) {
            "https://www.mytrainpal.com/tt-app/trainpal/20240612-middle-page?isHideNavBar=NO&isImmersiveMode=NO&hotelUrl=https://www.trip.com/m/hotels/list"
        } else {
            "https://www.pc.fat20.qa.nt.ctripcorp.com/tt-app/trainpal/20240612-middle-page?isHideNavBar=NO&isImmersiveMode=NO&hotelUrl=https://hk.fat1.qa.nt.tripqate.com/m/hotels/list"
        }
    }

    // ======================== CRN 预加载入口 ========================

    /**
     * 预加载下一页 CRN 页面
     * @param activity 当前 Activity
     * @param data 搜索路由参数
     * @param businessType 业务类型
     */
    suspend fun prefetchCrn(
        activity: CtripBaseActivity,
        data: TPHomeRouterModel,
        businessType: BusinessType
    ): String? {
        // 季票单独处理
        if (businessType == BusinessType.GB_SEASON) {
            // Season searches return null before any parameters are stored or any preload starts,
            // and lastCrnResult keeps whatever value it held before.
            return null
        }

        // 确定需要预加载的页面
        val nextPage: String
        // Train types choose a page by market. EU_TRAIN, JP_TRAIN and KR_TRAIN are matched on the
        // business string rather than the enum, so any type with the same business value takes the
        // same page. Otherwise returnType "open" selects TrainSearchListPage, "return" selects
        // DoubleSearchListPage, and anything else, null included, selects MixSearchListPage.
        if (businessType.isTrain()) {
            nextPage = if (businessType == BusinessType.GB_SEASON) {
                if (AbTestUtil.isFlagEnabled(false)) {
                    "/rn_tt_season_presale/index.android.js?CRNModuleName=rn_tt_season_presale&CRNType=1&initialPage=ListPage"
                } else {
                    "/rn_season/index.android.js?CRNModuleName=rn_season&CRNType=1&initialPage=TPSeasonListPage"
                }
            } else {
                if (businessType.business == BusinessType.EU_TRAIN.business) {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
                } else if (businessType.business == BusinessType.JP_TRAIN.business
                    || businessType.business == BusinessType.KR_TRAIN.business) {
                    "/rn_train_asia_presale/_crn_config?CRNModuleName=rn_train_asia_presale&CRNType=1&initialPage=MixSearchListPage"
                } else if (data.returnType == "open") {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=TrainSearchListPage"
                } else if (data.returnType == "return") {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=DoubleSearchListPage"
                } else {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
                }
            }
        } else {   // 汽车
            // 命中开关且为往返时走 rn_tt_bus 列表页，否则走默认 MixSearchListPage
            nextPage = if (data.returnType == "return" && isReturnListEnabled()) {
                "/rn_tt_bus/index.android.js?CRNModuleName=rn_tt_bus&CRNType=1&initialPage=MixSearchListPage"
            } else {
                "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
            }
        }

        // 构建参数并存储，供 RN 侧读取
        val searchParams = buildSearchParams(data, businessType)
        val storageKey = if (businessType == BusinessType.GB_SEASON &&
            AbTestUtil.isFlagEnabled(false)
        ) {
            "TT_SEASON_LIST_PARAMS_DATA"
        } else {
            "SEARCH_LIST_PARAMS_DATA"
        }
        // The map is serialized on the default dispatcher and stored under storageKey (as
        // goSearchListPage does), and this call suspends until it is stored, so the parameters
        // are already in place when the preload below starts.
        withContext(Dispatchers.Default) {
            StorageHelper.putDefault(storageKey, searchParams.serializeSearchParams())
        }
        // 在跳转前触发 CRN 预加载
        val nextPageUrl = PageUrlResolver.resolvePage(nextPage) + "&storageKey=$storageKey"
        // The preload result is written to the shared lastCrnResult before returning, so
        // getLastCrnResult sees it. The crnurl entry repeats the full URL, storageKey included;
        // with the default key the URL is the resolved page plus
        // "&storageKey=SEARCH_LIST_PARAMS_DATA".
        lastCrnResult = CRNInstanceManagerV2.getInstance().runCRNApplication(
            activity, CRNURL(nextPageUrl), JSONObject().apply {
                put("crnurl", nextPageUrl)
            }
        )
        // Both branches return the stored value, and an empty or null value marks a preload that
        // did not start, so callers have to check for empty themselves.
        if (TextUtils.isEmpty(lastCrnResult)) {
            //预加载失败
            return lastCrnResult
        }
        return lastCrnResult   // 预加载成功
    }

    // ======================== 导航 ========================

    /**
     * 直接打开搜索列表页
     */
    fun goSearchListPage(data: TPHomeRouterModel, businessType: BusinessType) {
        // Only the current activity is used, and only if it implements LifecycleOwner; otherwise
        // the ?. chain ends in null and nothing is stored or opened.
        val owner = FoundationContextHolder.getCurrentActivity() as? LifecycleOwner

        owner?.createScopeFor()?.launch {
            // Stores the search parameters under their storage key and opens the matching CRN
            // list page with that key.
            this.goSearchListPage(data, businessType)
        }
    }

    /**
     * 跳转折扣卡选择页
     */
    fun goToSelectGarvoriaPage(
        passengers: List<FrequentTraveler>,
        railcards: List<TPSearchListRequest.DiscountCard>,
        businessType: String,
        isSeason: Boolean,
        source: String
    ) {
        // The scope comes from createScope() with no lifecycle owner, so the launch does not
        // depend on the current activity. The extension takes its arguments in a different order
        // (passengers, isSeason, source, businessType, railcards) from this function's own.
        createScope()
            .launch {
                this.goToSelectGarvoriaPage(passengers, isSeason, source, businessType, railcards)
            }
    }

    // ======================== Business 类型 ========================

    /**
     * 解析业务类型
     */
    fun resolveBusinessType(
        tab: HomeSearchTabConfig,
        station: JourneyStations,
        routeType: RouteType
    ): BusinessType {
        // The TRAIN checks run in order: a UK pair first, then pairs inside IT, ES, DE, JP, KR, FR
        // and AT. If no pair matches, a destination in Japan or Korea alone still selects that
        // market, and anything else becomes EU_TRAIN. For example, a French origin with a Japanese
        // destination gives JP_TRAIN through toStation. Only the UK case reads routeType, where
        // SEASON gives GB_SEASON.
        return when (tab) {
            HomeSearchTabConfig.TRAIN -> {
                when {
                    station.isBothUK() -> if (routeType == RouteType.SEASON)
                        BusinessType.GB_SEASON else BusinessType.GB_TRAIN
                    station.isBothIT() -> BusinessType.IT_TRAIN
                    station.isBothES() -> BusinessType.ES_TRAIN
                    station.isBothDE() -> BusinessType.DE_TRAIN
                    station.isBothJP() -> BusinessType.JP_TRAIN
                    station.isBothKR() -> BusinessType.KR_TRAIN
                    station.isBothFR() -> BusinessType.FR_TRAIN
                    station.isBothAT() -> BusinessType.AT_TRAIN
                    station.toStation.isJPStation() -> BusinessType.JP_TRAIN
                    station.toStation.isKRStation() -> BusinessType.KR_TRAIN
                    else -> BusinessType.EU_TRAIN
                }
            }

            // Coach only separates a UK-to-UK trip (GB_BUS) from every other pair (EU_BUS).
            HomeSearchTabConfig.COACH -> if (station.isBothUK())
                BusinessType.GB_BUS else BusinessType.EU_BUS

            HomeSearchTabConfig.FLIGHT -> BusinessType.FLIGHT

            HomeSearchTabConfig.HOTEL -> BusinessType.HOTEL
        }
    }

    // ======================== 本地化 Code ========================
    /**
     * 获取当前业务类型对应的系统枚举 Code。
     */
    fun getSystemLocaleCode(businessType: BusinessType): String {
        // The system locale is read on every call but used only by the EU_TRAIN, IT_TRAIN and
        // EU_BUS branches, which call getLocaleCode with type 0. The other listed types and the
        // else branch return fixed codes, so any unlisted type gets the same code as GB_TRAIN.
        val locale = AppLocaleLiveData.systemLocale()
        return when (businessType) {
            BusinessType.GB_TRAIN -> "GB1594"
            BusinessType.GB_SEASON -> "GB1594"
            BusinessType.EU_TRAIN -> getLocaleCode(locale, 0)
            BusinessType.IT_TRAIN -> getLocaleCode(locale, 0)
            BusinessType.GB_BUS -> "GB1608"
            BusinessType.EU_BUS -> getLocaleCode(locale, 0)
            BusinessType.FLIGHT -> "GB1594"
            else -> "GB1594"
        }
    }

    /**
     * 获取当前业务类型对应的用户区域枚举 Code。
     */
    fun getCurrentLocaleCode(businessType: BusinessType): String {
        // The locale here is nullable and is asserted with !! only in the EU_TRAIN, IT_TRAIN and
        // EU_BUS branches, which throw a NullPointerException when it is null; the fixed-code
        // branches never touch it. GB_SEASON returns the same code as in getSystemLocaleCode,
        // while GB_TRAIN returns a different one.
        val locale = LanguageUtil.getSystemLocale2()
        return when (businessType) {
            BusinessType.GB_TRAIN -> "GB1677"
            BusinessType.GB_SEASON -> "GB1594"
            BusinessType.EU_TRAIN -> getLocaleCode(locale!!, 1)
            BusinessType.IT_TRAIN -> getLocaleCode(locale!!, 1)
            BusinessType.GB_BUS -> "GB1683"
            BusinessType.EU_BUS -> getLocaleCode(locale!!, 1)
            BusinessType.FLIGHT -> "GB1677"
            else -> "GB1677"
        }
    }

    /**
     * 根据语言获取对应的地区代码
     */
    private fun getLocaleCode(locale: Locale, type: Int): String {
        // Type 0 returns the code for getSystemLocaleCode and type 1 the one for
        // getCurrentLocaleCode. Only the language is compared: Locale.ITALY and Locale.GERMANY
        // supply "it" and "de", FRENCH supplies "fr", and Spanish is matched case-insensitively
        // against "ES". Any other language, English included, falls back to the Italian pair.
        // Example: Locale("es", "MX") with type 1 gives "ES2394".
        return when {
            locale.language == Locale.ITALY.language -> if (type == 0) "IT3889" else "IT3892"
            locale.language == Locale.FRENCH.language -> if (type == 0) "FR3454" else "FR2733"
            locale.language.equals("ES", ignoreCase = true) -> if (type == 0) "ES2239" else "ES2394"
            locale.language == Locale.GERMANY.language -> if (type == 0) "DE0615" else "DE2804"
            else -> if (type == 0) "IT3889" else "IT3892"
        }
    }

    // ======================== 辅助 ========================

    /**
     * 格式化乘客摘要
     * @param passengers 乘客列表
     * @param groupStyle 为 true 时按姓名展示，否则按乘客类型分组计数
     */
    fun formatPassengerSummary(
        passengers: List<FrequentTraveler>,
        groupStyle: Boolean
    ): CharSequence {
        // Only saved passengers, those with a non-empty passengerId other than "0", can appear by
        // name, using firstName or else tempFullName, and blank names are dropped. nameCount is
        // everyone not shown by name, including saved passengers with empty names. Example: Ann
        // and Bo saved plus one unsaved passenger gives "Ann, Bo, " followed by the "else" string
        // with 1.
        return if (groupStyle) {
            val displayPassengerList =
                passengers.filter { !it.passengerId.isNullOrEmpty() && it.passengerId != "0" }
                    .map { if (!it.firstName.isNullOrEmpty()) it.firstName!! else it.tempFullName ?: "" }
                    .filter { it.isNotEmpty() }.toMutableList()
            val nameCount = passengers.size - displayPassengerList.size
            // nameCount 1 with no names shows the single-passenger string with 1, plus the age of
            // passengers[0], which exists because nameCount 1 means the list is not empty. An
            // empty passenger list leaves both counts at 0 and takes the next branch, which joins
            // nothing and yields "".
            if (displayPassengerList.isEmpty() && nameCount == 1) {
                passengers[0].let {
                    StringResources.getString(R.string.key_train_home_eu_passenger_single, 1) +
                            StringResources.getString(R.string.key_train_common_format_age, it.age)
                }
            } else if (nameCount == 0) {
                displayPassengerList.joinToString(", ")
            } else if (displayPassengerList.isEmpty() && nameCount > 1) {
                "$nameCount passengers"
            } else if (displayPassengerList.isNotEmpty() && nameCount > 0) {
                // 已有姓名列表 + 其余人数
                displayPassengerList.joinToString(", ") + ", " +
                        StringResources.getString(R.string.key_train_home_eu_passenger_else, nameCount)
            } else ""
        } else {
            // groupBy keeps types in order of first appearance, so adult, child, adult gives the
            // adult string with 2, then the child string with 1. A type that formatPassengerCount
            // does not know yields "" and still takes part in the join.
            val groupedPassengers = passengers.groupBy { it.passengerType }
            groupedPassengers.entries.joinToString(", ") { (passengerType, travelers) ->
                formatPassengerCount(passengerType, travelers.size)
            }
        }
    }

    /**
     * 格式化乘客数量文字
     */
    private fun formatPassengerCount(
        passengerType: String?,
        count: Int,
    ): CharSequence {
        // Keys are compared with the TravelerType keys, plus the literal "Passengers" and
        // "Garvoria" keys used by the summary formatters. A null or unknown type returns an empty
        // string.
        return when (passengerType) {
            TravelerType.ADULT.key -> StringResources.getString(
                R.string.key_train_passenger_format_plural_adult, count
            )

            TravelerType.SENIOR.key -> StringResources.getString(
                R.string.key_train_passenger_format_plural_senior, count
            )

            TravelerType.YOUTH.key -> StringResources.getString(
                R.string.key_train_passenger_format_plural_youth, count
            )

            TravelerType.CHILD.key -> StringResources.getString(
                R.string.key_train_passenger_format_plural_child, count
            )

            TravelerType.BABY.key -> StringResources.getString(
                R.string.key_train_passenger_format_plural_infant, count
            )

            "Passengers" -> StringResources.getString(
                R.string.key_train_home_eu_passenger_single, count
            )

            "Garvoria" -> StringResources.getString(
                R.string.key_train_garvoria_format_plural_garvoria, count
            )

            else -> ""
        }
    }

    /**
     * 格式化折扣卡摘要
     */
    fun formatGarvoriaSummary(
        railcards: List<TPSearchListRequest.DiscountCard>
    ): CharSequence {
        if (railcards.isEmpty()) {
            // An empty list shows the add-garvoria prompt. The !! throws if the string lookup
            // returns null.
            return StringResources.getString(R.string.key_train_com_app_add_garvoria)!!
        }
        // Counts are summed across all cards, so two cards with counts 2 and 1 give the plural
        // garvoria string for 3.
        val totalCount = railcards.sumOf { it.count }
        return formatPassengerCount("Garvoria", totalCount)
    }

    /**
     * 构建搜索参数
     */
    internal fun buildSearchParams(
        data: TPHomeRouterModel,
        businessType: BusinessType
    ): MutableMap<String, Any> {
        // There are three map shapes. Season with the flag on is a flat map of codes, names, start
        // date, cards and age/type passengers. Season with the flag off nests station names and a
        // listRequestDataModel. Every other type gets the large flat map that the list page reads.
        val params: MutableMap<String, Any> = if (businessType == BusinessType.GB_SEASON) {
            if (AbTestUtil.isFlagEnabled(false)) {
                mutableMapOf(
                    "departureLocationCode" to data.originStation.locationCode,
                    "arrivalLocationCode" to data.destinationStation.locationCode,
                    // 本地化名称
                    "arrivalStationName" to getStationTranslatedName(data.destinationStation),
                    // 本地化名称
                    "departStationName" to getStationTranslatedName(data.originStation),
                    "startDate" to data.outwardDepartBy,
                    "discountCardList" to data.railcards,
                    "passengerList" to data.passengers.map {
                        mapOf(
                            "age" to it.age, "type" to it.type
                        )
                    }
                )
            } else {
                // Only type 2 counts as an adult and type 1 as a child, so passenger types [2, 2,
                // 1, 3] give Adult 2 and Child 1, and the type-3 passenger is in neither count.
                val adult = data.passengers.count { it.type == 2 }
                val child = data.passengers.count { it.type == 1 }
                mutableMapOf(
                    "origin" to mapOf(
                        "Ename" to getStationTranslatedName(
                            data.originStation
                        )
                    ),
                    "destination" to mapOf(
                        "Ename" to getStationTranslatedName(
                            data.destinationStation
                        )
                    ),
                    "listRequestDataModel" to mapOf(
                        "Adult" to adult,
                        "Child" to child,
                        "OutwardDepartBy" to data.outwardDepartBy,
                        "OriginStationCode" to data.originStationCode,
                        "DestinationStationCode" to data.destinationStationCode,
                        "ReturnType" to data.returnType,
                        "Garvoria" to data.railcards.map {
                            mapOf(
                                "Code" to it.code, "Count" to it.count, "Name" to it.name
                            )
                        }
                    )
                )
            }
        } else {
            // The flight city codes are filled only when isAirline is exactly true, and null or
            // false give "". searchInitiationSource appends "_home" to the business string, and
            // radarInfo is always the literal "{}". Via and avoid codes become "" when null.
            mutableMapOf(
                "source" to "HomeSearch",
                "passengerEventSource" to "eu_train_home_page",
                "businessType" to businessType.business,
                "businessCode" to businessType.code,
                "journeyType" to data.selectedJourneyType,
                "direction" to data.direction,
                "currentSelectedTab" to data.tabType,
                "returnType" to data.returnType,
                // 出发站
                "departureLocationCode" to data.originStation.locationCode,
                // 出发站本地化名称
                "departStationName" to getStationTranslatedName(data.originStation),
                "departCountryCode" to data.originStation.countryCode,
                "departFlightCityCode" to if (data.originStation.isAirline == true) data.originStation.officialCode else "",
                "outwardTimeZoneName" to data.outwardTimeZoneName,
                "viaLocationCode" to data.viaCode.orEmpty(),
                "avoidLocationCode" to data.avoidCode.orEmpty(),
                // 目的地
                "arrivalLocationCode" to data.destinationStation.locationCode,
                // 目的地本地化名称
                "arrivalStationName" to getStationTranslatedName(data.destinationStation),
                "arrivalCountryCode" to data.destinationStation.countryCode,
                "inwardTimeZoneName" to data.inwardTimeZoneName,
                "arrivalFlightCityCode" to if (data.destinationStation.isAirline == true) data.destinationStation.officialCode else "",
                "tiDiscountCodeList" to data.tiDiscountCodeList,
                "searchInitiationSource" to businessType.business + "_home",
                "discountCardList" to data.railcards,
                "radarInfo" to "{}",
                "listId" to data.listID
            ).apply {
                // 出发日期
                if (data.outwardArrivalDateTime.isNullOrEmpty()) {
                    // The outward arrival time takes priority: when it is set, outwardDateTime is
                    // not added, so the map carries only one of the two keys.
                    put("outwardDateTime", data.outwardDepartBy)
                } else {
                    put("outwardArrivalDateTime", data.outwardArrivalDateTime)
                }
                // 返回日期
                when {
                    // The inbound arrival time also takes priority over the inbound departure
                    // time. When both inbound values are empty, neither inbound key is added.
                    data.inwardArrivalDateTime.isNullOrEmpty()
                            && data.inwardDepartBy.isNullOrEmpty().not() -> {
                        put("inwardDateTime", data.inwardDepartBy)
                    }

                    data.inwardArrivalDateTime.isNullOrEmpty().not() -> {
                        put("inwardArrivalDateTime", data.inwardArrivalDateTime)
                    }
                }
                // 乘客信息
                if (businessType.isEUTrainLine()) {
                    // EU Train 直接传完整乘客对象
                    put("passengerList", data.passengers)
                } else {
                    // 其他
                    put("passengerList", data.passengers.map {
                        // EU train lines get the full traveler objects, while the other types get
                        // only age and type, so the stored passengerList has a different shape for
                        // each.
                        mapOf("age" to it.age, "type" to it.type)
                    })
                }
            }
        }
        return params
    }

    /**
     * 获取车站翻译名称
     */
    fun getStationTranslatedName(station: PalStationModel?, locale: IBULocale = AppLocaleLiveData.getValue()): String {
        // Names are chosen in this order: a non-blank translatedName, then the plain locationName
        // for the EN_GB locale, then (when the DAO session is enabled) the translation whose
        // locale matches, else locationName. A null station, or a null locationName, ends as ""
        // through orEmpty. The default locale is read again on each call.
        return station?.let { model ->
            when {
                model.translatedName.isNullOrBlank().not() -> model.translatedName
                locale.locale == AppLocale.EN_GB.code -> model.locationName
                model.isDaoSessionEnabled() ->
                    model.translations?.find { it.locale == locale.locale }?.translation
                        ?: model.locationName

                else -> model.locationName
            }
        }.orEmpty()
    }

    /**
     * 将时间向上取整到 5 分钟的倍数
     */
    @SuppressLint("NewApi")
    fun roundToFiveMinutes(tf: TPTimeFormatter): TPTimeFormatter {
        // Minutes are rounded up, never down, and only the minute field changes, so seconds are
        // kept. Example: 10:42:30 has remainder 2 and becomes 10:45:30. 10:58 reaches 60, so it
        // goes through plusHours(1).withMinute(0) and becomes 11:00, and 23:58 rolls into the next
        // day the same way. Minutes already on a multiple of five are left unchanged.
        val zonedDateTime = tf.date
        // 计算当前分钟数
        var currentMinutes = zonedDateTime.minute
        // 计算下一个5的倍数
        val remainder = currentMinutes % 5
        if (remainder != 0) {
            currentMinutes += 5 - (currentMinutes % 5)
        }
        // 调整ZonedDateTime对象，设置为最接近的时间
        val adjustedZonedDateTime = if (currentMinutes >= 60) {
            zonedDateTime
                .plusHours(1) // 确保如果分钟大于等于60，则增加小时数
                .withMinute(0) // 设置分钟为0
        } else {
            zonedDateTime.withMinute(currentMinutes) // 否则，仅设置分钟数
        }
        return TPTimeFormatter.of(adjustedZonedDateTime)
    }

    /**
     * A missing tag or background URL hides the view and returns. The second check also hides it
     * when the title is empty. On the download path this method does not change visibility itself;
     * the listener gets the view, title and URL, with null values turned into "".
     */
    fun bindSearchTag(context: Context, tvSearchTag: TextView, tag: SearchTagAttr?) {
        if (tag == null || tag.backgroundUrl.isNullOrEmpty()) {
            tvSearchTag.visibility = View.GONE
            return
        }

        val searchTagUrl = tag.backgroundUrl
        val searchTagText = tag.title
        if (StringUtils.isEmpty(searchTagUrl) || TextUtils.isEmpty(searchTagText)) {
            tvSearchTag.visibility = View.GONE
        } else {
            FileDownloaderManager.getInstance().download(
                FoundationContextHolder.getApplication(),
                searchTagUrl, "",
                TextDownloadListener(context, tvSearchTag, searchTagText ?: "", searchTagUrl ?: "")
            )
        }
    }

    /**
     * With a null or empty URL nothing happens and the view keeps its current state. Otherwise the
     * download result is handed to BackgroundDownloadListener together with the view.
     */
    fun bindSearchIcon(context: Context, tvSearchTag: TextView, iconUrl: String?) {
        if (!iconUrl.isNullOrEmpty()) {
            FileDownloaderManager.getInstance().download(
                FoundationContextHolder.getApplication(),
                iconUrl, "",
                BackgroundDownloadListener(context, tvSearchTag, iconUrl)
            )
        }
    }
}

// The search state and parameters that goSearchListPage (GoSearchListPage.kt) reads.

internal fun buildSearchParamsFor(data: TPHomeRouterModel, businessType: BusinessType): MutableMap<String, Any> =
    TPHomeSearchUtil.buildSearchParams(data, businessType)

/**
 * Reads the lazily cached switch, so the first call anywhere triggers the one-time config read.
 */
internal fun checkReturnListEnabled(): Boolean = TPHomeSearchUtil.isReturnListEnabled()

/** The instance key that the last prefetchCrn returned, or null. */
internal fun getLastCrnResult(): String? = TPHomeSearchUtil.lastCrnResult

/**
 * Writes the same field that prefetchCrn sets, so whichever of the two runs last decides what
 * getLastCrnResult returns.
 */
internal fun setLastCrnResult(result: String?) {
    TPHomeSearchUtil.lastCrnResult = result
}

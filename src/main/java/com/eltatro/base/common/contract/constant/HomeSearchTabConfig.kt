/*
 * Each tab carries its view id, string resources and a mutable businessType that is shared
 * process-wide because enum entries are singletons. loadFromLocal restores every tab's stored line
 * and picks the stored tab. saveToLocal writes the tab code and that tab's line back. The
 * companion caches the current tab, and its getters read the current or given line's stored
 * stations, dates, passengers and railcards through HomeSearchStorageUtils. getCurrentBusinessType
 * loads from storage when nothing is cached yet, so those getters work before any tab was chosen.
 */
package com.eltatro.base.common.contract.constant

import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.train.R
import ctrip.foundation.storage.CTKVStorage

/**
 * The tabs of the home search, in the order they are shown (index). Train and coach share the
 * train search fragment; businessType is the line the tab currently searches.
 */
enum class HomeSearchTabConfig(
    val code: String,
    val fragmentTag: String,
    val viewIdRes: Int,
    private val titleRes: Int,
    private val subtitleRes: Int,
    private val iconCodeRes: Int,
    var businessType: BusinessType
) {
    TRAIN("Train", "TrainSearch", R.id.tv_tab_train, R.string.key_index_tab_uk, R.string.key_index_tab_train_subtitle, R.string.key_index_tab_uk_icon, BusinessType.GB_TRAIN),
    COACH("Coach", "TrainSearch", R.id.tv_tab_coach, R.string.key_index_tab_coaches, R.string.key_index_tab_train_subtitle, R.string.key_index_tab_coaches_icon, BusinessType.GB_BUS),
    /**
     * FLIGHT and HOTEL pass 0 as subtitleRes, which getSubtitle turns into an empty string without
     * a lookup.
     */
    FLIGHT("Flight", "FlightSearch", R.id.tv_tab_flight, R.string.key_index_tab_flight, 0, R.string.key_index_tab_flight_fn, BusinessType.FLIGHT),
    HOTEL("Hotel", "HotelSearch", R.id.tv_tab_hotel, R.string.key_index_tab_hotel, 0, R.string.key_index_tab_hotel_icon, BusinessType.HOTEL);

    /** The tab selected before this one, while this one is current. */
    var lastTab: HomeSearchTabConfig? = null

    /**
     * Derived from ordinal, so reordering the entries changes each tab's index; stored state uses
     * code, not index.
     */
    val index: Int
        get() = ordinal

    /**
     * Gives -1 while lastTab is null.
     */
    fun lastIndex(): Int = lastTab?.index ?: -1

    fun getTitle(): String = TPI18nUtil.getString(titleRes)

    fun getSubtitle(): String = if (subtitleRes == 0) "" else TPI18nUtil.getString(subtitleRes)

    fun getIconCode(): Int = iconCodeRes

    fun getContentDescription(): String = getTitle()

    fun getSelectedBgRes(): Int = R.drawable.tp_shape_index_tab_item

    fun getUnselectedBgRes(): Int = R.drawable.tp_shape_index_tab_item_default

    /**
     * Caching this as current lets getCurrentBusinessType skip a reload; the code string, not the
     * index, is what gets stored.
     */
    fun saveToLocal() {
        current = this
        CTKVStorage.getInstance().setString(DOMAIN, KEY_TAB, code)
        HomeSearchStorageUtils.saveBusinessType(this)
    }

    companion object {
        private const val DOMAIN = "HOME_DOMAIN_HOME_SEARCH"
        private const val KEY_TAB = "HOME_SEARCH_TAB"

        private var current: HomeSearchTabConfig? = null

        /**
         * Case-insensitive match on code; null or an unknown code gives null.
         */
        fun fromType(type: String?): HomeSearchTabConfig? = entries.find { it.code.equals(type, true) }

        /** The stored tab (train when none), with every tab's stored line restored. */
        fun loadFromLocal(): HomeSearchTabConfig {
            // Each tab's current businessType is the default, so a tab with nothing stored keeps
            // its line; this overwrites the shared enum state.
            entries.forEach { it.businessType = HomeSearchStorageUtils.loadBusinessType(it.code, it.businessType) }
            // A stored code that matches no tab falls back to TRAIN.
            val tab = fromType(CTKVStorage.getInstance().getString(DOMAIN, KEY_TAB, TRAIN.code)) ?: TRAIN
            current = tab
            return tab
        }

        /**
         * Same lookup as getJourneyStations.
         */
        fun getSearchRoute(businessType: BusinessType): JourneyStations = HomeSearchStorageUtils.loadStationPair(businessType)

        fun getJourneyStations(businessType: BusinessType): JourneyStations = HomeSearchStorageUtils.loadStationPair(businessType)

        /**
         * When nothing is cached, loadFromLocal runs first, which also resets every tab's
         * businessType from storage.
         */
        fun getCurrentBusinessType(): BusinessType = (current ?: loadFromLocal()).businessType

        /**
         * The pattern gives date, 'T', time to seconds and the zone offset in the +01:00 form.
         */
        fun getOutboundDate(): String =
            HomeSearchStorageUtils.loadTimeFormatter(getCurrentBusinessType(), "outbound").format("yyyy-MM-dd'T'HH:mm:ssXXX")

        fun getInboundDate(): String =
            HomeSearchStorageUtils.loadTimeFormatter(getCurrentBusinessType(), "inbound").format("yyyy-MM-dd'T'HH:mm:ssXXX")

        fun getPassengers(): List<FrequentTraveler> = HomeSearchStorageUtils.loadFrequentTravelers(getCurrentBusinessType())

        fun getRailcards(businessType: BusinessType): List<TPSearchListRequest.DiscountCard> =
            HomeSearchStorageUtils.loadDiscountCards(businessType)
    }
}

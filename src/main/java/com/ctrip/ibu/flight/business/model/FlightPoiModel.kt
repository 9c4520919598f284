/*
 * Describes a flight destination that may be one city, one country, a theme, a list of nested
 * destinations or anywhere. Its equals and hashCode look only at the first of city, country, theme
 * and list that is set, in that order. The name, timeZone and isInternational getters follow the
 * same city-then-country priority with their own fallbacks, and timeZone recurses into nested
 * destinations through getMinTimeZone. Every method except isFightCity first asks PatchProxy and
 * returns its result when that reports supported.
 */
package com.ctrip.ibu.flight.business.model

import com.ctrip.ibu.flight.business.jmodel.ThemeType
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import java.io.Serializable
import java.util.Arrays

/**
 * 目的地信息
 */
class FlightPoiModel : Serializable {

    //单一城市信息
    @SerializedName("flightCity")
    @Expose
    var flightCity: FlightCity? = null

    //单一国家信息
    @SerializedName("flightCountry")
    @Expose
    var flightCountry: FlightCountry? = null

    //多个目的地
    @SerializedName("multiPoiModels")
    @Expose
    var multiPoiModels: Array<FlightPoiModel>? = null

    //是否任意
    @SerializedName("isAnywhere")
    @Expose
    var isAnywhere: Boolean = false

    /**
     * Compared and hashed by its code only, after city and country and before the nested list.
     */
    @SerializedName("theme")
    @Expose
    var theme: ThemeType? = null

    /**
     * True whenever flightCity is set, whatever the other fields hold.
     */
    fun isFightCity(): Boolean {
        return flightCity != null
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 1900, arrayOf(Any::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other == null || other !is FlightPoiModel) {
            return false
        } else {
            //按城市、国家、主题、多目的地、任意的顺序，只比较第一个存在的信息
            if (flightCity != null) {
                // A set city whose CityCode is null does not return here and ends at the final
                // false, so such a model equals only itself by reference; the same holds for a
                // null country or theme code.
                val cityCode = flightCity!!.CityCode
                if (cityCode != null) {
                    return cityCode == other.flightCity?.CityCode
                }
            } else if (flightCountry != null) {
                val countryCode = flightCountry!!.countryCode
                if (countryCode != null) {
                    return countryCode == other.flightCountry?.countryCode
                }
            } else if (theme != null) {
                val code = theme!!.code
                if (code != null) {
                    return code == other.theme?.code
                }
            } else if (multiPoiModels != null) {
                if (other.multiPoiModels != null) {
                    // Compares element by element with each nested model's equals, so order and
                    // length must both match.
                    return Arrays.equals(multiPoiModels!!, other.multiPoiModels)
                }
            } else if (this.isAnywhere == other.isAnywhere) {
                return true
            }
            return false
        }
    }

    /**
     * Uses only the part that equals compares, in the same order. Example: only isAnywhere
     * true gives 527 + 1231 = 1758.
     */
    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1901, arrayOf())
        if (result.isSupported) {
            return result.result as Int
        }
        var hashCode = 527
        if (flightCity != null) {
            // A null code adds 0, for example 527 * 31 + 0 = 16337; the country and theme branches
            // follow the same pattern.
            hashCode = hashCode * 31 + (if (flightCity?.CityCode != null) flightCity!!.CityCode!!.hashCode() else 0)
        } else if (flightCountry != null) {
            hashCode = hashCode * 31 + (if (flightCountry?.countryCode != null) flightCountry!!.countryCode!!.hashCode() else 0)
        } else if (theme != null) {
            hashCode = hashCode * 31 + (if (theme?.code != null) theme!!.code!!.hashCode() else 0)
        } else if (multiPoiModels != null) {
            // Each element contributes its own hash code, so nested models follow the same rule.
            for (flightPoiModel in multiPoiModels!!) {
                hashCode = hashCode * 31 + flightPoiModel.hashCode()
            }
        } else {
            // Boolean hash is 1231 for true and 1237 for false, so an empty model with isAnywhere
            // false hashes to 1764.
            hashCode += this.isAnywhere.hashCode()
        }
        return hashCode
    }

    /**
     * Theme-only, list and anywhere models all fall to the anywhere title looked up through shark.
     */
    val name: String?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1896, arrayOf())
            if (result.isSupported) {
                return result.result as String?
            }
            if (flightCity != null) {
                return flightCity!!.CityName
            } else if (flightCountry != null) {
                return flightCountry!!.countryName
            } else {
                return shark(R.string.key_flight_home_page_arrival_anywhere_title)
            }
        }

    /**
     * Each case passes its zone through getSafeTimeZone; with no city, country or list, -10000 is
     * passed, the same value getMinTimeZone swaps for the user's time zone.
     */
    val timeZone: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1897, arrayOf())
            if (result.isSupported) {
                return result.result as Int
            }
            if (flightCity != null) {
                return FlightDateTimeUtil.getSafeTimeZone(flightCity!!.timeZone)
            }
            if (flightCountry != null) {
                return FlightDateTimeUtil.getSafeTimeZone(flightCountry!!.timeZone)
            }
            return if (multiPoiModels != null) {
                FlightDateTimeUtil.getSafeTimeZone(getMinTimeZone(multiPoiModels!!))
            } else {
                FlightDateTimeUtil.getSafeTimeZone(-10000)
            }

        }

    /**
     * Starts at 20 and keeps the smallest child timeZone, reading each child's getter so nested
     * lists recurse; a child giving -10000 counts as the user's time zone. Example: children at 8
     * and -5 give -5, and an empty array gives 20.
     */
    private fun getMinTimeZone(poiModels: Array<FlightPoiModel>): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(poiModels), this, changeQuickRedirect, false, 1898, arrayOf(Array<FlightPoiModel>::class.java))
        if (result.isSupported) return result.result as Int
        var minTimeZone = 20
        for (poiModel in poiModels) {
            if (minTimeZone > if (poiModel.timeZone == -10000) FlightDateTimeUtil.getUserTimeZone() else poiModel.timeZone)
                minTimeZone = if (poiModel.timeZone == -10000) FlightDateTimeUtil.getUserTimeZone() else poiModel.timeZone
        }
        return minTimeZone
    }

    /**
     * A city uses its Boolean flag, a country counts only 1 as international, and theme, list or
     * anywhere models are always international.
     */
    val isInternational: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1899, arrayOf())
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (flightCity != null) {
                return flightCity!!.isInternational
            }
            return if (flightCountry != null) {
                flightCountry!!.isInternational == 1
            } else {
                true
            }
        }

    /**
     * Starts null; every PatchProxy call in this class passes it in.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

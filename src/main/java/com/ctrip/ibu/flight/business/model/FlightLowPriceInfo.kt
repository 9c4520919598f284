/*
 * Carries one lowest-fare entry for a date pair: departure and arrival dates, price in the display
 * currency, activity tags, tip and label text, and an exchange status, all read by Gson from the
 * named JSON keys. Its hand-written hashCode and equals cover every field in the same order, and
 * each first asks PatchProxy, returning the proxied result when that reports supported.
 */
package com.ctrip.ibu.flight.business.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 最低报价信息
 */
data class FlightLowPriceInfo(
        //出发日期
        @field:SerializedName("dDate")
        @field:Expose
        val dDate: DateTime? = null,
        //到达日期
        @field:SerializedName("aDate")
        @field:Expose
        val aDate: DateTime? = null,
        //货币单位价格
        @field:SerializedName("currencyPrice")
        @field:Expose
        val currencyPrice: Double = 0.0,
        //活动类型列表
        @field:SerializedName("activityTypeList")
        @field:Expose
        val activityTypeList: List<String>? = null,
        //TIP文案
        @field:SerializedName("lowestPriceActivityDesc")
        @field:Expose
        val lowestPriceActivityDesc: String? = null,
        //LABEL文案
        @field:SerializedName("tagContent")
        @field:Expose
        val tagContent: String? = null,
        //是否可改签
        @field:SerializedName("exchangeStatus")
        @field:Expose
        val exchangeStatus: Int? = null
) : Serializable {
    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1893, arrayOf())
        if (result.isSupported) return result.result as Int
        // Adds each field's hash and then multiplies by 31, except after the last; null fields
        // count as 0, so an all-default object hashes to 0 because 0.0.hashCode() is 0.
        var hashCode: Int = (dDate?.hashCode() ?: 0) * 31
        hashCode = (hashCode + (aDate?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + currencyPrice.hashCode()) * 31
        hashCode = (hashCode + (activityTypeList?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (lowestPriceActivityDesc?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (tagContent?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (exchangeStatus?.hashCode()
                ?: 0))
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 1894, arrayOf(Any::class.java))
        if (result.isSupported) return result.result as Boolean

        if (this === other) return true
        if (other !is FlightLowPriceInfo) return false

        // Joda DateTime equality also compares the chronology, so the same instant held in two
        // time zones makes the entries unequal.
        if (this.dDate != other.dDate) return false
        if (this.aDate != other.aDate) return false
        // Double compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how hashCode hashes the price.
        if (this.currencyPrice.compareTo(other.currencyPrice) != 0) return false
        if (this.activityTypeList != other.activityTypeList) return false
        if (this.lowestPriceActivityDesc != other.lowestPriceActivityDesc) return false
        if (this.tagContent != other.tagContent) return false
        if (this.exchangeStatus != other.exchangeStatus) return false

        return true
    }

    /**
     * Starts null; both PatchProxy calls above pass it in.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

package com.ctrip.ibu.flight.module.calendartrend.model

import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect

import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties only; the companion's
 * changeQuickRedirect is static and is never written to the parcel.
 */
@Parcelize
data class CommonAttr(
    /**
     * 出发机场时区
     */
    val departureTimeZone: Int,
    /**
     * 到达机场时区
     */
    val arrivalTimeZone: Int,
    /**
     * 出发 city 编码
     */
    val dCity: String?,
    /**
     * 到达 city 编码
     */
    val aCity: String?,
    /**
     * 出发 airport 编码
     */
    val dAirport: String?,
    /**
     * 到达 airport 编码
     */
    val aAirport: String?,
    /**
     * 舱等
     */
    val cabinClass: String,
    /**
     * 非标航班类型
     */
    val nonstandardType: String?,
    /**
     * 来源
     */
    val source: String?,
    val directFlightValue: Int,
): Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}

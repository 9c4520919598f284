/*
 * Gson-mapped, Java-serializable record of a traced date: a numeric date, its text form, an
 * integer time zone, and departure and return cities.
 */
package com.ctrip.ibu.flight.business.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * Every field is nullable and starts null, so keys absent from the JSON stay null after parsing.
 */
class FlightTraceDate : Serializable {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 日期
     */
    @SerializedName("date")
    @Expose
    var date: Long? = null

    /**
     * 日期字符串
     */
    @SerializedName("dateStr")
    @Expose
    var dateStr: String? = null

    /**
     * 时区
     */
    @SerializedName("timeZone")
    @Expose
    var timeZone: Int? = null

    @SerializedName("depCity")
    @Expose
    var depCity: FlightCity? = null

    @SerializedName("retCity")
    @Expose
    var retCity: FlightCity? = null

}

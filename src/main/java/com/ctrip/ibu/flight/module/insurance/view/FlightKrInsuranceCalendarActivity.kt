package com.ctrip.ibu.flight.module.insurance.view

import com.ctrip.ibu.flight.tools.extensions.shark
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import org.joda.time.Days
import org.joda.time.LocalDate

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

private fun retDateStr(depDate: LocalDate, retDate: LocalDate): String {
    val patchRedirect = PatchProxy.proxy(arrayOf(depDate, retDate), null, changeQuickRedirect, true, 3359, arrayOf(LocalDate::class.java, LocalDate::class.java))
    if (patchRedirect.isSupported) {
        return patchRedirect.result as String
    }

    // The day count includes both the departure and the return day. Leaving on the 1st and
    // returning on the 3rd gives daysBetween 2, shown as 3.
    return "${retDate.toString("yyyy-MM-dd")} ${shark(R.string.key_flight_korea_travel_insurance_end_time)} ${shark(R.string.key_flight_korea_travel_insurance_total_days, (Days.daysBetween(depDate, retDate).days + 1).toString())}"
}

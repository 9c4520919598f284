/*
 * Builds the logging and pricing helpers used by the insurance flow. traceInsurance flattens a
 * scene, payload, message and error into a map and hands it to devTrace, which drops null entries
 * before logging. getKrInsPrice derives a rounded age with getAge and then looks up a price in one
 * of two tables, chosen by the insurance type.
 */
package com.ctrip.ibu.flight.tools.utils

import com.ctrip.ibu.flight.business.jmodel.OneXInsuranceType
import com.ctrip.ibu.flight.crn.util.FlightPluginTools
import com.ctrip.ibu.flight.module.insurance.model.InsuranceData
import com.ctrip.ibu.flight.module.insurance.model.PassengerInfo
import com.ctrip.ibu.utility.extensions.toJson
import ctrip.foundation.util.UBTLogUtil
import org.joda.time.LocalDate

fun traceInsurance(
    scene: String,
    payload: Any? = null,
    msg: String? = null,
    error: Throwable? = null,
    errorMsg: String? = error?.stackTraceToString()
) {
    // The payload is kept as-is when it is already a String; any other object is serialized, and a
    // serialization failure is logged as a fixed message instead of throwing.
    val traceMap = mapOf<String, Any?>(
        "scene" to scene,
        "payload" to when (payload) {
            null -> null
            is String -> payload
            else -> runCatching { payload.toJson() }.getOrElse { "payload toJson failed!" }
        },
        "msg" to msg,
        "error" to errorMsg,
    )
    // Either a Throwable or an explicit errorMsg routes the entry to the error key; only a real
    // Throwable also raises an exception trace below.
    devTrace(
        if (error == null && errorMsg == null) "dev_flt_insurance_calendar_result"
        else "dev_flt_insurance_calendar_error"
    ) {
        it.putAll(traceMap)
    }
    error?.let {
        FlightPluginTools.sendExceptionTrace(scene, it.message, it)
    }
}

/**
 * 获得年龄
 *
 * @param birthdayString 出生日期
 * @param startDate      开始时间
 */
private fun getAge(birthdayString: String, startDate: LocalDate): Int {
    try {
        var birthday = birthdayString.toLocalDateOrThrow()
        // Age steps up half a year early: birthday 2000-01-01 with start 2010-08-01 returns 11,
        // because 2010-07-01 is already past. Anyone younger than six months, or any input whose
        // parsing throws, gets 0.
        if (birthday.plusMonths(6) <= startDate) {
            var age = 0
            do {
                if (birthday.plusMonths(6) > startDate) {
                    return age
                }
                age++
                birthday = birthday.plusYears(1)
            } while (age <= 100)
        }
    } catch (e: Exception) {
        /* 日期格式有问题 均按照0岁处理 */
    }
    return 0
}

fun getKrInsPrice(korean: PassengerInfo, startDate: LocalDate, ins: InsuranceData.V1?): Double {
    // A null birthday is passed as an empty string, so it falls to the age-0 path if parsing it
    // throws.
    val age = getAge(korean.birthday ?: "", startDate)
    val price = if (ins?.dataObj?.isDomestic() == true) {
        // Domestic plans match an inclusive minAge..maxAge band plus gender and use salePrice.
        ins?.dataObj?.rangePriceDetail?.filterNotNull().orEmpty().firstOrNull {
            age >= it.minAge && age <= it.maxAge && it.sex == korean.gender
        }?.salePrice
    } else {
        // Other plans need an exact age string plus gender and use currencyPrice; with no match in
        // either table the price is 0.0.
        ins?.dataObj?.adultPriceDetail?.filterNotNull().orEmpty().firstOrNull {
            it.age == age.toString() && it.sex == korean.gender
        }?.currencyPrice
    }
    return price ?: 0.0
}

private fun OneXInsuranceType.isDomestic(): Boolean {
    return this.typeID?.contains("IBUKRAN") ?: false
}

private inline fun devTrace(key: String, block: (MutableMap<String, Any?>) -> Unit) {
    val data = mutableMapOf<String, Any?>()
    block(data)
    // Null values are filtered out so only set fields reach the log.
    UBTLogUtil.logDevTrace(key, data.filterValues { it != null }.toMutableMap())
}

package com.ctrip.ibu.flight.module.insurance.model

import com.ctrip.ibu.flight.business.jmodel.OneXInsuranceType
import com.ctrip.ibu.flight.business.jmodel.ProductKeyInfoType
import com.ctrip.ibu.flight.business.jrequest.XProductSearchRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Reads the insurance calendar's attr from the parameters a hybrid page passes. Keys follow the
 * attr's own field names; "version" "V2" gives [InsuranceCalendarAttr.V2], anything else V1 (the
 * same tag [toTrace] reports). Dates are "yyyy-MM-dd"; V2's "timeZone" is the offset from UTC in
 * hours. A missing currency or departure date, or a malformed value, throws.
 */
fun Peekable.peekInsuranceCalendarAttrOrThrow(): InsuranceCalendarAttr {
    val common = InsuranceCalendarAttr.Common(
        currency = requireNotNull(getOrNull<String>("currency")) { "currency is required" },
        passengerList = peekObject<List<PassengerInfo>>("passengerList").orEmpty(),
        depDate = LocalDate.parse(requireNotNull(getOrNull<String>("depDate")) { "depDate is required" }),
        retDate = getOrNull<String>("retDate")?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it) }
    )
    return if (getOrNull<String>("version") == "V2") {
        InsuranceCalendarAttr.V2(
            common = common,
            platform = getOrNull<String>("platform"),
            headJson = getOrNull<String>("headJson"),
            subtitle = getOrNull<String>("subtitle"),
            flightInfo = peekObject<XProductSearchRequest.FlightInfo>("flightInfo"),
            insuranceSpecific = peekObject<XProductSearchRequest.QueryCondition.InsuranceSpecific>("insuranceSpecific"),
            typeId = getOrNull<String>("typeId"),
            timeZone = getOrNull<Double>("timeZone")
                ?.let { DateTimeZone.forOffsetMillis((it * 3_600_000).toInt()) }
                ?: DateTimeZone.getDefault(),
            minLimit = getOrNull<Double>("minLimit")?.toInt() ?: 0,
            maxLimit = getOrNull<Double>("maxLimit")?.toInt() ?: 0
        )
    } else {
        InsuranceCalendarAttr.V1(
            common = common,
            criteriaToken = getOrNull<String>("criteriaToken").orEmpty(),
            productKeyInfo = peekObject<ProductKeyInfoType>("productKeyInfo"),
            insurance = peekObject<OneXInsuranceType>("insurance")
        )
    }
}

/**
 * The object or array under [key] read into T through Gson; null when the key is missing or null.
 */
private inline fun <reified T> Peekable.peekObject(key: String): T? {
    val json: String = when (this) {
        is Peekable.Json -> obj.opt(key)?.takeIf { it != org.json.JSONObject.NULL }?.toString()
        is Peekable.Map -> if (obj.hasKey(key) && !obj.isNull(key)) obj.toHashMap()[key]?.let { Gson().toJson(it) } else null
    } ?: return null
    return Gson().fromJson(json, object : TypeToken<T>() {}.type)
}

/*
 * Represents a flight insurance offer in two forms behind one interface: V1 wraps a typed
 * OneXInsuranceType, and V2 wraps raw JSON taken from a product search response. Extension
 * functions on the two search responses find the product that matches a type id and wrap it. Each
 * instance computes its serialized data, per-passenger prices and total lazily, once, on first
 * access. V2 prices passengers by matching them against price detail entries according to the
 * entry set's price type.
 */
package com.ctrip.ibu.flight.module.insurance.model

import com.ctrip.ibu.flight.business.jmodel.OneXInsuranceType
import com.ctrip.ibu.flight.tools.utils.getKrInsPrice
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.extensions.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import com.ctrip.ibu.flight.business.jresponse.FlightXListSearchResponse
import com.ctrip.ibu.flight.business.jresponse.XProductSearchResponse
import com.ctrip.ibu.flight.tools.utils.values
import org.json.JSONArray

sealed interface InsuranceData {
    val typeId: String
    val dataJson: String
    val passengerPrices: Map<PassengerInfo, Double?>?
    val totalPrice: Double

    data class V1(
        val common: InsuranceCalendarAttr.Common,
        val dataObj: OneXInsuranceType,
        override val typeId: String
    ) : InsuranceData {

        override val dataJson: String by lazy { dataObj.toJson() }

        /**
         * Only Korean insurance is priced per passenger, using getKrInsPrice with the departure
         * date; any other kind yields null.
         */
        override val passengerPrices: Map<PassengerInfo, Double?>? by lazy {
            if (dataObj.isKoreaInsurance) {
                val insurancePriceCache = common.passengerList.associateWith { p ->
                    getKrInsPrice(p, common.depDate, this)
                }
                insurancePriceCache
            } else {
                null
            }
        }

        override val totalPrice: Double by lazy {
            when {
                // Korean totals skip passengers without a price. Japanese totals multiply the
                // first adult price by the passenger count, with a minimum of 1: 12.5 with 3
                // passengers gives 37.5, and with none it gives 12.5. Every other kind totals 0.0.
                dataObj.isKoreaInsurance -> passengerPrices?.values.orEmpty().filterNotNull().sum()
                dataObj.isJpInsurance -> {
                    val count = common.passengerList.size.coerceAtLeast(1)
                    (dataObj.adultPriceDetail?.firstOrNull()?.currencyPrice ?: 0.0) * count
                }

                else -> 0.0
            }
        }
    }

    data class V2(
        val common: InsuranceCalendarAttr.Common,
        val insuranceData: JSONObject,
        val dataObj: JSONObject,
        override val typeId: String
    ) : InsuranceData {

        override val dataJson: String by lazy { insuranceData.toString() }

        override val passengerPrices: Map<PassengerInfo, Double?>? by lazy {
            // Read from the matched product object, not from insuranceData; if the key is missing,
            // JSON null or not an object, the whole map is null.
            val priceDetailInfo = dataObj.takeIf { it.has("priceDetailInfo") && !it.isNull("priceDetailInfo") }
                ?.opt("priceDetailInfo") as? JSONObject

            // Parse the price detail JSON; a parse failure yields null
            priceDetailInfo?.toString()?.let { json ->
                runCatching {
                    // The JSON object is turned back into text so Gson can map it onto
                    // PriceDetailInfo; any exception is caught.
                    val gson: Gson = JsonUtil.getDefaultGson()
                    gson.fromJson<PriceDetailInfo>(json, object : TypeToken<PriceDetailInfo>() {}.type)
                }.getOrNull()
            }?.let { info ->
                common.passengerList.associateWith { p ->
                    p.priceOf(info)
                }
            }
        }

        override val totalPrice: Double by lazy {
            // A null map gives 0.0; passengers with no matching detail add nothing.
            passengerPrices?.values.orEmpty().filterNotNull().sum()
        }
    }
}

/**
 * Returns the price of the first non-null detail the predicate accepts, or null when there is no
 * list or no match.
 */
private fun PriceDetailInfo.priceBy(passengerInfo: PassengerInfo, predicate: (PassengerInfo, PriceDetailInfo.PriceDetail) -> Boolean): Double? {
    return priceDetails?.filterNotNull()?.firstOrNull { predicate(passengerInfo, it) }?.price
}

fun PassengerInfo.priceOf(priceDetailInfo: PriceDetailInfo): Double? {
    // priceType: 0 = same price for all, 1 = by sex and age, 2 = by passenger type, 3 = by passenger name
    return when (priceDetailInfo.priceType) {
        // Every passenger gets the first detail's price.
        0 -> priceDetailInfo.priceBy(this) { _, _ -> true }
        1 -> priceDetailInfo.priceBy(this) { passengerInfo, priceDetail ->
            val minAge = priceDetail.minAge
            val maxAge = priceDetail.maxAge
            // An entry missing either bound never matches. The range is inclusive, so minAge 2 and
            // maxAge 11 accept ages 2 and 11, and sex must equal gender too.
            if (minAge == null || maxAge == null) return@priceBy false
            val ageRange = (minAge..maxAge)
            val age = passengerInfo.age
            age != null && ageRange.contains(age)
                    && passengerInfo.gender == priceDetail.sex
        }
        2 -> priceDetailInfo.priceBy(this) { passengerInfo, priceDetail -> passengerInfo.passengerType == priceDetail.passengerType }
        // The name must equal the full name exactly.
        3 -> priceDetailInfo.priceBy(this) { passengerInfo, priceDetail -> passengerInfo.passengerFullName == priceDetail.name }
        else -> null
    }
}

// Value of the key, or null when it is missing or JSON null
private fun JSONObject.optNonNull(key: String): Any? {
    return if (has(key) && !isNull(key)) opt(key) else null
}

fun XProductSearchResponse.toInsuranceData(common: InsuranceCalendarAttr.Common, typeId: String): InsuranceData? {
    // Each step down insurance, insuranceData and insuranceGroupInfos returns null on failure,
    // absence or the wrong type.
    val json = runCatching { JSONObject(products ?: emptyMap<String, Any>()) }.getOrNull() ?: return null
    val insurance = json.optNonNull("insurance") as? JSONObject ?: return null
    val insuranceData = insurance.optNonNull("insuranceData") as? JSONObject ?: return null
    val groupInfos = insuranceData.optNonNull("insuranceGroupInfos") as? JSONArray ?: return null
    // Flattens the products arrays of all groups, skips non-object entries, and picks the first
    // product whose typeId string equals typeId.
    val product = groupInfos.values
        ?.filterIsInstance<JSONObject>()
        ?.flatMap { (it.optNonNull("products") as? JSONArray)?.values ?: emptySequence() }
        ?.filterIsInstance<JSONObject>()
        ?.firstOrNull { productJson ->
            val productTypeId = if (productJson.has("typeId") && !productJson.isNull("typeId")) productJson.optString("typeId") else null
            productTypeId == typeId
        }
        ?: return null
    // insuranceData backs dataJson, while the product backs pricing.
    return InsuranceData.V2(common, insuranceData, product, typeId)
}

fun FlightXListSearchResponse.toInsuranceData(common: InsuranceCalendarAttr.Common, typeId: String): InsuranceData? {
    // Uses contains rather than equality to match typeID, unlike the V2 lookup.
    return product?.insurance?.productList
        ?.firstOrNull { it.typeID?.contains(typeId) == true }
        ?.toInsuranceData(common)
}

fun OneXInsuranceType.toInsuranceData(common: InsuranceCalendarAttr.Common): InsuranceData? {
    // Without typeID no insurance data is produced.
    val id = typeID ?: return null
    return InsuranceData.V1(common, this, id)
}

package com.ctrip.ibu.flight.module.insurance.model

import com.ctrip.ibu.flight.business.jmodel.OneXInsuranceType
import com.ctrip.ibu.flight.tools.utils.getKrInsPrice
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.extensions.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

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
         * Only Korea insurance has per-passenger prices; other kinds give null here.
         */
        override val passengerPrices: Map<PassengerInfo, Double?>? by lazy {
            if (dataObj.isKoreaInsurance()) {
                val insurancePriceCache = common.passengerList.associateWith { p ->
                    p.getKrInsPrice(common.depDate, this)
                }
                insurancePriceCache
            } else {
                null
            }
        }

        override val totalPrice: Double by lazy {
            when {
                // Passengers whose price is null are skipped, so the total covers only known
                // prices.
                dataObj.isKoreaInsurance() -> passengerPrices?.values.orEmpty().filterNotNull().sum()
                dataObj.isJpInsurance() -> {
                    // Coercing to at least 1 charges one adult price even with an empty passenger
                    // list; 3 passengers at 20.0 give 60.0.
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
            // A missing or JSON-null "priceDetailInfo" gives a null map, so totalPrice becomes
            // 0.0.
            val priceDetailInfo = dataObj.takeIf { it.has("priceDetailInfo") && !it.isNull("priceDetailInfo") }
                ?.opt("priceDetailInfo") as? JSONObject

            // Parse the price detail JSON; a parse failure yields null
            priceDetailInfo?.toString()?.let { json ->
                runCatching {
                    val gson: Gson = JsonUtil.getDefaultGson()
                    gson.fromJson<PriceDetailInfo>(json, object : TypeToken<PriceDetailInfo>() {}.type)
                }.getOrNull()
            }?.let { info ->
                common.passengerList.associateWith { p ->
                    p.priceOf(info)
                }
            }
        }

        /**
         * An empty or null map sums to 0.0.
         */
        override val totalPrice: Double by lazy {
            passengerPrices?.values.orEmpty().filterNotNull().sum()
        }
    }
}

/*
 * Holds a fare converted into another currency, with its parts and currency code, mapped to and
 * from JSON by Gson under the @SerializedName keys; @Expose matters only when Gson is set to skip
 * unannotated fields.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric fields keep their 0 or 0.0 defaults when a key is missing, so a missing value and a real
 * zero read the same.
 */
class ExchangeRateType : Serializable {
    /**
     * 汇率
     */
    @Expose
    @SerializedName("exchangeRate")
    var exchangeRate: Double = 0.0
    /**
     * 货币代码
     */
    @Expose
    @SerializedName("exchangeCurrency")
    var exchangeCurrency: String? = null
    /**
     * 运价缺省小数位数
     */
    @Expose
    @SerializedName("decimalCount")
    var decimalCount: Int = 0
    /**
     * 汇率后运价单价
     */
    @Expose
    @SerializedName("exchangeFltPrice")
    var exchangeFltPrice: Double = 0.0
    /**
     * 汇率后税费
     */
    @Expose
    @SerializedName("exchangeTax")
    var exchangeTax: Double = 0.0
    /**
     * 汇率后燃油费
     */
    @Expose
    @SerializedName("exchangeOil")
    var exchangeOil: Double = 0.0
    /**
     * 汇率后总机票价格
     */
    @Expose
    @SerializedName("exchangeTotalPrice")
    var exchangeTotalPrice: Double = 0.0
    /**
     * Kept as a raw string with no parsing here; null when the JSON omits it.
     */
    @Expose
    @SerializedName("flightCarryRule")
    var flightCarryRule: String? = null
    /**
     * 不同币种的需要的pay的icontype
     */
    @Expose
    @SerializedName("canUsePayIconType")
    var canUsePayIconType: List<*>? = null
}

/*
 * Holds one insurance option as Gson maps it from JSON: each property is bound to the key named in
 * its @SerializedName, and @Expose marks it for inclusion when Gson is set to skip unannotated
 * fields. Prices come split into separate adult, child and infant lists plus a range list, while
 * the terms info and the limit arrive as nested objects.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OneXInsuranceType : Serializable {
    @Expose
    @SerializedName("productCode")
    var productCode: String? = null

    @Expose
    @SerializedName("insuredAmount")
    var insuredAmount: Double = 0.toDouble()

    @Expose
    @SerializedName("settlementCurrency")
    var settlementCurrency: String? = null

    /**
     * Stays null when the key is absent, which callers must tell apart from an empty list; for
     * Java serialization, every element type held here must itself be Serializable.
     */
    @Expose
    @SerializedName("adultPriceDetail")
    var adultPriceDetail: ArrayList<InsurancePriceDetailType>? = null

    @Expose
    @SerializedName("childPriceDetail")
    var childPriceDetail: ArrayList<InsurancePriceDetailType>? = null

    @Expose
    @SerializedName("infantPriceDetail")
    var infantPriceDetail: ArrayList<InsurancePriceDetailType>? = null

    @Expose
    @SerializedName("rangePriceDetail")
    var rangePriceDetail: ArrayList<InsuranceRangePriceDetailType>? = null

    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("insuranceType")
    var insuranceType: String? = null

    @Expose
    @SerializedName("supportNoCertificate")
    var supportNoCertificate: Boolean = false

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("recommendInfo")
    var recommendInfo: String? = null

    @Expose
    @SerializedName("typeName")
    var typeName: String? = null

    @Expose
    @SerializedName("typeID")
    var typeID: String? = null

    @Expose
    @SerializedName("insType")
    var insType: String? = null

    @Expose
    @SerializedName("minUnderWritePeriod")
    var minUnderWritePeriod: Int = 0

    @Expose
    @SerializedName("maxUnderWritePeriod")
    var maxUnderWritePeriod: Int = 0

    @Expose
    @SerializedName("insuranceTermsInfo")
    var insuranceTermsInfo: InsuranceTermsInfoType? = null

    @Expose
    @SerializedName("calculateType")
    var calculateType: String? = null

    @Expose
    @SerializedName("checkSwitch")
    var checkSwitch: Boolean = false

    @Expose
    @SerializedName("checkRecordSwitch")
    var checkRecordSwitch: Boolean = false

    @Expose
    @SerializedName("limit")
    var limit: LimitType? = null
}

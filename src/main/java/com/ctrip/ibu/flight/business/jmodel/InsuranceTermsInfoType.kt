/*
 * Holds the text side of an insurance offer as nullable Gson-mapped fields: agent, company,
 * product description and three KeyValueItem lists for rules, rule PDFs and term contents.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class InsuranceTermsInfoType:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("insuranceAgent")
    @Expose
    var insuranceAgent: String? = null

    @SerializedName("insuranceCompany")
    @Expose
    var insuranceCompany: String? = null

    @SerializedName("insuranceRuleList")
    @Expose
    var insuranceRuleList: List<KeyValueItem>? = null

    @SerializedName("insuranceRulePdfList")
    @Expose
    var insuranceRulePdfList: List<KeyValueItem>? = null

    @SerializedName("insuranceTermContentList")
    @Expose
    var insuranceTermContentList: List<KeyValueItem>? = null

    @SerializedName("productDescription")
    @Expose
    var productDescription: String? = null

}

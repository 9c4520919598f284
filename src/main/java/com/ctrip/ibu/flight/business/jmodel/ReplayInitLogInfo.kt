/*
 * Gson-mapped record of language, currency and locale strings plus nested ReplayABTest and
 * ReplayMobileConfig lists; every field is nullable and stays null when its key is absent.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayInitLogInfo : Serializable {
    @Expose
    @SerializedName("languageCode")
    var languageCode: String? = null

    @Expose
    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("locale")
    var locale: String? = null

    /**
     * Two-level string map that Gson fills from a JSON object whose values are themselves objects
     * with string values.
     */
    @Expose
    @SerializedName("storage")
    var storage: Map<String, Map<String, String>>? = null

    @Expose
    @SerializedName("custom")
    var custom: String? = null

    @Expose
    @SerializedName("abTests")
    var abTests: List<ReplayABTest>? = null

    @Expose
    @SerializedName("mobileConfigList")
    var mobileConfigList: List<ReplayMobileConfig>? = null
}

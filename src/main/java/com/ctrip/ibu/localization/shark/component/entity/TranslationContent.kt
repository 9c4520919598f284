/*
 * One Gson-mapped translation entry whose key, language and value also accept the alternate JSON
 * names key, locale and value.
 */
package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

class TranslationContent : Serializable {
    @Expose
    @SerializedName(value = "translationContentKey", alternate = ["key"])
    var translationContentKey: String? = null

    @Expose
    @SerializedName(value = "language", alternate = ["locale"])
    var language: String? = null

    @Expose
    @SerializedName(value = "translationContentValue", alternate = ["value"])
    var translationContentValue: String? = null

    /**
     * Gson has no built-in Joda DateTime adapter, so parsing this field needs one registered on
     * the Gson instance.
     */
    @Expose
    @SerializedName("datachangeLastTime")
    var datachangeLastTime: DateTime? = null

    override fun toString(): String {
        return "TranslationContent(translationContentKey=$translationContentKey, language=$language, translationContentValue=$translationContentValue, datachangeLastTime=$datachangeLastTime)"
    }
}

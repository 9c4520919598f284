package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One text of a language pack.
 */
class DBTranslationContent(
    @Expose
    @SerializedName("key")
    var key: String? = null,
    @Expose
    @SerializedName("locale")
    var locale: String? = null,
    @Expose
    @SerializedName("value")
    var value: String? = null
) : Serializable

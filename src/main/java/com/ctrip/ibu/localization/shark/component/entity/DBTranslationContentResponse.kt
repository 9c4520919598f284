package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the full language-pack service: every translation of one locale, by app id.
 */
class DBTranslationContentResponse(
    @Expose
    @SerializedName("appTransList")
    var appTransList: List<DBTranslation>? = null
) : Serializable

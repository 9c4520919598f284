package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the translation services (increment, locale diff, festival): the translations by app
 * id, the version to ask from next time and the number of texts.
 */
class TranslationContentResponse(
    @JvmField
    @Expose
    @SerializedName("translationList")
    val translationList: List<Translation>? = null,
    @Expose
    @SerializedName("newActionVersion")
    val newActionVersion: String = "",
    @Expose
    @SerializedName("dataCount")
    val dataCount: Double = 0.0
) : Serializable

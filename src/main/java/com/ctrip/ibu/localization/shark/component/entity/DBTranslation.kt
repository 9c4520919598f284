package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The texts of one app id in a language pack.
 */
class DBTranslation(
    @Expose
    @SerializedName(value = "appId", alternate = ["appid"])
    var appId: String? = null,
    @Expose
    @SerializedName("transList")
    var transList: List<DBTranslationContent>? = null
) : Serializable

/*
 * Serializable Gson payload pairing an app id with its translation entries; on reading, each field
 * also accepts an alternate JSON name, appId or transList.
 */
package com.ctrip.ibu.localization.shark.component.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Translation(
    @Expose
    @SerializedName(value = "appid", alternate = ["appId"])
    var appid: String? = null,
    @Expose
    @SerializedName(value = "contentList", alternate = ["transList"])
    var contentList: List<TranslationContent>? = null
) : Serializable {

    override fun toString(): String {
        return "Translation(appid=$appid, contentList=$contentList)"
    }
}

package com.ctrip.ibu.framework.baseview.widget.usp

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of getUspInfo. [mode] is one of "simple", "simple_doubleLine", "complex", "data" or
 * "original"; [needPreLoad] true asks the client to cache the payload for the page and locale.
 * Every field is nullable because Gson leaves any absent key as null.
 */
class IBUUspResponsePayload : IbuResponsePayload() {

    @Expose
    @SerializedName("mode")
    var mode: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("richTitle")
    var richTitle: RichTitle? = null

    @Expose
    @SerializedName("deepLinkText")
    var deepLinkText: DeepLinkText? = null

    @Expose
    @SerializedName("needPreLoad")
    var needPreLoad: Boolean? = null

    @Expose
    @SerializedName("uspInfoList")
    var uspInfoList: List<UspInfo>? = null
}

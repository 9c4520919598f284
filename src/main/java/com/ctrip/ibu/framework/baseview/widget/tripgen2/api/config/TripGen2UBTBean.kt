/*
 * Models the UBT settings decoded from JSON by Gson: an enable flag, PageInfo lists keyed by
 * string, and an ignore list. Each is null when absent.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TripGen2UBTBean(
    @Expose
    @SerializedName("enable")
    val enable: Boolean? = null,
    @Expose
    @SerializedName("ubtWhiteList")
    val ubtWhiteList: Map<String, List<PageInfo>>? = null,
    @Expose
    @SerializedName("ubtIgnoreList")
    val ubtIgnoreList: List<String>? = null,
) : Serializable

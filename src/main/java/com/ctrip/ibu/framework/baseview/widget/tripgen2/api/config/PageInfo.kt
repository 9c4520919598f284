/*
 * Gson-mapped page descriptor: page id, alias, and an A/B test name with its groups. Every field
 * may be null. It is Java-Serializable.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageInfo(
    @SerializedName("pageid")
    @Expose
    val pageId: String? = null,

    @SerializedName("alias")
    @Expose
    val alias: String? = null,

    @SerializedName("abTestName")
    @Expose
    val abTestName: String? = null,

    @SerializedName("abTestGroup")
    @Expose
    val abTestGroup: List<String>? = null
) : Serializable

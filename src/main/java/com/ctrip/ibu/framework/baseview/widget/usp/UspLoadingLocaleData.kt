/*
 * Gson model for one UspLoadingData entry: an icon number, topic, title and introduction, all
 * stored as nullable strings.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class equality compares all four fields, so two entries match only when every string, nulls
 * included, is equal.
 */
data class UspLoadingLocaleData (

    @SerializedName(value = "iconNo")
    @Expose
    val iconNo: String?,

    @SerializedName(value = "topic")
    @Expose
    val topic: String?,

    @SerializedName(value = "title")
    @Expose
    val title: String?,

    @SerializedName(value = "introduction")
    @Expose
    val introduction: String?

) : Serializable

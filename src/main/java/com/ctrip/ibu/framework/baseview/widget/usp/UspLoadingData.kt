/*
 * Gson model that pairs a default UspLoadingLocaleData with a map from string keys to more
 * entries; either part may be null.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UspLoadingData (

    @SerializedName(value = "default")
    @Expose
    val default: UspLoadingLocaleData?,

    @SerializedName(value = "locales")
    @Expose
    val locales: Map<String, UspLoadingLocaleData>?

) : Serializable

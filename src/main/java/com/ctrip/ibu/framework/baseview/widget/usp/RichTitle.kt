/*
 * Gson model for a piece of text with its own color and a separate dark color; any field is null
 * when its key is absent.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RichTitle (

    @SerializedName(value = "text")
    @Expose
    val text: String?,

    @SerializedName(value = "color")
    @Expose
    val color: String?,

    @SerializedName(value = "darkColor")
    @Expose
    val darkColor: String?,

) : Serializable

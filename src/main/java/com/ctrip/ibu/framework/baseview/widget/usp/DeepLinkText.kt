/*
 * Serializable Gson model that pairs a display text with a deep link; both fields are @Expose and
 * nullable.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeepLinkText(
        @Expose
        @SerializedName("text")
        val text: String?,

        @Expose
        @SerializedName("deepLink")
        val deepLink: String?
) : Serializable

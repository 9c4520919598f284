package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Text style of a USP title or subtitle: colour for the light theme, colour for the dark theme,
 * and font size in half-units (28 shows as 14).
 */
data class PackageInfo(
        @Expose
        @SerializedName("color")
        val color: String?,

        @Expose
        @SerializedName("darkColor")
        val darkColor: String?,

        @Expose
        @SerializedName("font")
        val font: Int?
) : Serializable

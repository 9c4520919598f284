/*
 * Holds entrance settings decoded from JSON by Gson, with each property mapped to a snake_case
 * key. Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers must supply their own fallbacks: for example, a missing "enable" key reads as null, not
 * false.
 */
data class TripGen2EntranceBean(
    @Expose
    @SerializedName("greeting_icon")
    val greetingIcon: String? = null,
    @Expose
    @SerializedName("greeting_icon_dark")
    val greetingIconDark: String? = null,
    @Expose
    @SerializedName("enable")
    val enable: Boolean? = null,
    @Expose
    @SerializedName("mode")
    val mode: String? = null,
    @Expose
    @SerializedName("translator")
    val translator: String? = null,
    @Expose
    @SerializedName("translator_provider")
    val translatorProvider: String? = null,
    @Expose
    @SerializedName("record_max_length")
    val recordMaxLength: Int? = null,
    @Expose
    @SerializedName("black_list")
    val blackList: List<String>? = null,
) : Serializable

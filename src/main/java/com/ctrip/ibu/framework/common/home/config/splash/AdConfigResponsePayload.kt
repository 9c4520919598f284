/*
 * Response body for the ad-config call: the JSON "images" array maps to configs, which is
 * nullable.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdConfigResponsePayload(
    @SerializedName("images")
    @Expose
    val configs: List<AdConfigData>?
) : IbuResponsePayload()

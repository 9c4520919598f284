/*
 * Request body for the ad-config call: Gson writes the two screen dimensions under their annotated
 * names, and each instance takes a head from IbuHeadHelper.create(), called once per construction.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdConfigRequestPayload(
    @SerializedName("deviceWidth")
    @Expose
    val deviceWidth: Int,
    @SerializedName("deviceHeight")
    @Expose
    val deviceHeight: Int
) : IbuRequestPayload<IbuRequestHead>(
    IbuHeadHelper.create()
)

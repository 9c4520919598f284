/*
 * Response payload carrying the support flag; being a nullable Boolean, a missing value stays null
 * rather than false.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetSamSupportResponse(
    @SerializedName("support")
    @Expose
    val support: Boolean?,
): IbuResponsePayload(), Serializable

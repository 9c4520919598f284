/*
 * Response payload holding the wallet link from the cdataLink JSON key, which may be null.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetSamLinkResponse(
    @SerializedName("cdataLink")
    @Expose
    val cdataLink: String?,
) : IbuResponsePayload(), Serializable

/*
 * Request payload asking whether Samsung Wallet is supported for a device model, country, product
 * line, wallet version and business type.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the head is built by IbuHeadHelper.create() each time an instance
 * is constructed.
 */
data class GetSamSupportRequest(
    @SerializedName("modelName")
    @Expose
    val modelName: String?,
    @SerializedName("countryCode")
    @Expose
    val countryCode: String?,
    @SerializedName("productLine")
    @Expose
    val productLine: String?,
    @SerializedName("walletVersion")
    @Expose
    val walletVersion: String?,
    @SerializedName("bizType")
    @Expose
    val bizType: String?
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())

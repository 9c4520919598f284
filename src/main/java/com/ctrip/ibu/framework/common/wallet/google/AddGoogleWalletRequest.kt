/*
 * Request body for adding an order to Google Wallet. Gson serializes the annotated fields under
 * their stated names, and the request head is created by IbuHeadHelper.create() each time an
 * instance is built. Train details are optional and default to null.
 */
package com.ctrip.ibu.framework.common.wallet.google

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddGoogleWalletRequest(
  @Expose @SerializedName("productLine") val productLine: String?,
  @Expose @SerializedName("orderId") val orderId: Long?,
  @Expose @SerializedName("trainInfo") val trainInfo: GoogleTrainInfo? = null
): IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
  /**
   * Serializable so the nested train details can travel wherever the request needs Java
   * serialization.
   */
  data class GoogleTrainInfo(
    @Expose @SerializedName("objectId") val objectId: String?,
    @Expose @SerializedName("bizType") val bizType: String?
  ) : Serializable
}

/*
 * Sends one network request that adds an order to a wallet. For TRAIN and RAILSINTL it sends an
 * AddGoogleWalletRequest carrying train details from the info map. Any other product line gets a
 * GetSamLinkRequest. Both payloads go out under the same service code and business key, and the
 * caller gets the nullable payload returned by callOrNull.
 */
package com.ctrip.ibu.framework.common.wallet.google

import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.framework.common.market.InAppOrderAttrManager
import com.ctrip.ibu.framework.common.wallet.samsung.GetSamLinkRequest
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object GoogleWalletService {
    private const val CODE = "14519"
    private const val KEY1 = "addGoogleWallet"

    // Robust hot-patch hook
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    suspend fun addGoogleWallet(
        productLine: String?,
        orderId: String?,
        info: Map<String, Any?>?
    ): IbuResponsePayload? {
        // A patch that handles the call supplies the response directly, so no request is built.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(productLine, orderId, info), this, changeQuickRedirect, false, 14998,
                arrayOf(String::class.java, String::class.java, Map::class.java) )
        if(result.isSupported){
            return result.result as IbuResponsePayload?
        }

        // orderId goes through orderIdToLong only when non-null. A null info map, or an objectId
        // or bizType that is not a String, leaves that field null.
        val requestPayload: IbuRequestPayload<*> = when(productLine) {
            "TRAIN","RAILSINTL" -> {
                AddGoogleWalletRequest(
                    productLine = productLine,
                    orderId = orderId?.let { InAppOrderAttrManager.orderIdToLong(it) },
                    trainInfo = AddGoogleWalletRequest.GoogleTrainInfo(
                        objectId = info?.get("objectId") as? String,
                        bizType = info?.get("bizType") as? String
                    )
                )
            }
            else -> {
                // Also taken for a null productLine, so the request is still sent with a null
                // product line.
                GetSamLinkRequest(productLine, orderId?.let { InAppOrderAttrManager.orderIdToLong(it) })
            }
        }
        // The response is parsed as a plain IbuResponsePayload, so callers get no product-specific
        // response type.
        val request = IbuRequest.Builder().serviceCode(CODE).businessKey(KEY1).protocol(null)
            .payload(requestPayload)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(IbuResponsePayload::class.java).appendTag("ibu.network.enable.request.no.waiting" , true).build()
        return request.callOrNull()
    }
}

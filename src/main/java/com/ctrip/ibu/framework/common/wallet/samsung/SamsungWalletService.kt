/*
 * Wraps two backend calls for the Samsung wallet: one asks whether the wallet is supported for a
 * device and product, and the other fetches a wallet link for an order. Both build an IbuRequest
 * with the same service code and use a business key to pick the operation. Each request has a
 * cache policy, a retry policy of 2 and a no-waiting tag. Each method then awaits callOrNull and
 * casts the result. The only shared state is constants, so the two calls can be made in any order.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy

/**
 * 三星服务接口
 */
object SamsungWalletService {
    private const val CODE = "14519"
    private const val KEY1 = "isSupportSamsungWallet"
    private const val KEY2 = "getSamsungWalletLink"

    /**
     * Gives true only when a response arrives and its support field is true; a null response or a
     * null support gives false.
     */
    suspend fun getSupportSamsungWallet(modelName: String?, countryCode: String?, productLine: String?, walletVersion: String?, bizType: String?): Boolean {
        val param = GetSamSupportRequest(modelName, countryCode, productLine, walletVersion, bizType)
        val request = IbuRequest.Builder()
                .serviceCode(CODE)
                .businessKey(KEY1)
                .protocol(null)
                .payload(param)
                .cachePolicy(IbuCachePolicy())
                .retryPolicy(IbuRetryPolicy(2))
                .responseClass(GetSamSupportResponse::class.java)
                .appendTag("ibu.network.enable.request.no.waiting", true)
                .build()
        // The cast is to a nullable type, so a null result passes through; a non-null object of
        // another class would throw ClassCastException.
        val res = request.callOrNull() as GetSamSupportResponse?
        return res?.support == true
    }

    suspend fun getSamsungWalletLink(productLine: String?, orderId: Long?, info: Map<String, Any>?): String? {
        // The product line decides where info goes: for "TRAIN" it is the fourth argument, for
        // "HOTEL" the third, and any other value, null included, sends no info at all.
        val param = when (productLine) {
            "TRAIN", "RAILSINTL" -> GetSamLinkRequest(productLine, orderId, null, info)
            "HOTEL" -> GetSamLinkRequest(productLine, orderId, info, null)
            else -> {
                GetSamLinkRequest(productLine, orderId, null, null)
            }
        }
        val request = IbuRequest.Builder()
                .serviceCode(CODE)
                .businessKey(KEY2)
                .protocol(null)
                .payload(param)
                .cachePolicy(IbuCachePolicy())
                .retryPolicy(IbuRetryPolicy(2))
                .responseClass(GetSamLinkResponse::class.java)
                .appendTag("ibu.network.enable.request.no.waiting", true)
                .build()
        // Gives null when no response comes back.
        val res = request.callOrNull() as GetSamLinkResponse?
        return res?.cdataLink
    }
}

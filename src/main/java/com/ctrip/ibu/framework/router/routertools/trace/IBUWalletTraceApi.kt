/*
 * Sends a wallet button click event when the button's data marks the wallet type as the GOOGLE
 * constant. The values come from the query of a url string in the Bundle or, when that string is
 * absent or empty, straight from Bundle entries under the same three keys. Both paths send the
 * same event with button type and product line only; the wallet type is used just to decide
 * whether to send.
 */
package com.ctrip.ibu.framework.router.routertools.trace

import android.os.Bundle

import com.ctrip.ubt.mobile.UBTMobileAgent

/**
 * 钱包按钮的埋点处理器，解析deeplink判断是否是google钱包
 */
object IBUWalletTraceApi {
    private const val GOOGLE = "Google"

    private const val WALLET_TYPE = "walletType"

    private const val BUTTON_TYPE = "buttonType"

    private const val PRODUCT_LINE = "productLine"

    fun walletButtonClickTrace(bundle: Bundle) {
        bundle.let { bundleData ->
            // 判断是不是wallet需要加埋points
                val walletUrl = bundleData.getString("url")
                // A non-empty url is the only source: if its query lacks walletType nothing is
                // sent, with no fallback to the Bundle entries.
                if (!walletUrl.isNullOrEmpty() && walletUrl.length > 0) {
                    val queryMap = IBURouterDeepLinkTrace.getQueryMap(walletUrl)
                    val buttonType = queryMap[BUTTON_TYPE]
                    val productLine = queryMap[PRODUCT_LINE]
                    val walletType = queryMap[WALLET_TYPE]
                    // The match is exact and case-sensitive; any other wallet type sends nothing.
                    if (walletType == GOOGLE) {
                        val trace = mapOf<String, String?>(
                            BUTTON_TYPE to buttonType,
                            PRODUCT_LINE to productLine
                        )
                        UBTMobileAgent.getInstance().trace("ibu_wallet_button_click", trace)
                    }
            } else {
                // 如果没有url，尝试解析参数bundle
                val buttonType = bundleData.getString(BUTTON_TYPE)
                val productLine = bundleData.getString(PRODUCT_LINE)
                // This path reads plain Bundle strings, so the values are not percent-decoded as
                // they are in the url path.
                val walletType = bundleData.getString(WALLET_TYPE)
                if (walletType == GOOGLE) {
                    val trace = mapOf<String, String?>(
                        BUTTON_TYPE to buttonType,
                        PRODUCT_LINE to productLine
                    )
                    UBTMobileAgent.getInstance().trace("ibu_wallet_button_click", trace)
                }
            }
        }
    }
}

/*
 * Picks a service code from the last character of the stored pay token and builds the path
 * code/json/serviceCode. The returned flag is false exactly when the token ends in A, B, C, D or
 * E.
 */
package app.pay.url

import ctrip.foundation.util.LogUtil

import app.pay.url2.UrlGenerator

class PayTokenUrlGenerator(private val payToken: String?) : UrlGenerator {
    // 解析 service code
    private fun resolveServiceCode(serviceCode: String?): String {
        // Only the token's final character counts. A null token, or any other ending including
        // lowercase letters, gets the default code.
        return when {
            payToken?.endsWith("A") == true -> "28174"
            payToken?.endsWith("E") == true -> "28174"
            payToken?.endsWith("B") == true -> "28003"
            payToken?.endsWith("C") == true -> "28003"
            payToken?.endsWith("D") == true -> "28003"
            else -> "27061"
        }
    }

    // 生成 URL；token 以 A-E 结尾时标记为 false
    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        val url = "${resolveServiceCode(serviceCode)}/json/$serviceCode"
        LogUtil.d("PayMiddleUrlGenerator", url)
        val hasTokenSuffix =
            payToken?.endsWith("A") == true ||
            payToken?.endsWith("B") == true ||
            payToken?.endsWith("C") == true ||
            payToken?.endsWith("D") == true ||
            payToken?.endsWith("E") == true
        return !hasTokenSuffix to url
    }
}

package app.pay.url

import app.pay.url2.UrlGenerator

/**
 * 极简 URL 生成器：使用固定 service code。
 */
object FixedCodeUrlGenerator : UrlGenerator {
    // 获取 service code
    private fun getServiceCode(): String {
        return "22882"
    }

    // 生成 URL
    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        // serviceCode goes in as-is, so a null argument puts the text "null" in the path.
        val url = "${getServiceCode()}/json/$serviceCode"
        return true to url
    }
}

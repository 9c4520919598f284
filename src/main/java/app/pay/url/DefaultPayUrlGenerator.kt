/*
 * Builds a payment path as a constant code, then json, then the given service code, logs it and
 * returns it paired with true.
 */
package app.pay.url

import ctrip.foundation.util.LogUtil

import app.pay.url2.UrlGenerator

object DefaultPayUrlGenerator : UrlGenerator {
    // 获取 service code
    private fun getServiceCode(serviceCode: String?): String {
        return "26077"
    }

    // 生成 URL
    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        val url = "${getServiceCode(serviceCode)}/json/$serviceCode"
        LogUtil.d("PayDefaultUrlGenerator", url)
        return true to url
    }
}

/*
 * Joins a constant code to the stored service name and flags it false; serviceCode is not used.
 */
package app.pay.url

import app.pay.url2.UrlGenerator

class ServiceNameUrlGenerator(private val serviceName: String?) : UrlGenerator {
    // 生成 URL
    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        val url = "30065/$serviceName"
        return false to url
    }
}

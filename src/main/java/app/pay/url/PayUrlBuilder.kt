/*
 * Prefixes a relative service path with a gateway base URL when an experiment selects it. buildUrl
 * returns the input unchanged unless the app is the 5086 app and the experiment result's version
 * is B. In that case getGatewayUrl picks a secure or ordinary gateway, and a test or production
 * host based on the environment. Calls that pass the app check log the experiment version and the
 * URL they return.
 */
package app.pay.url

import ctrip.android.basebusiness.env.Env
import ctrip.android.service.abtest.CtripABTestingManager
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.UBTLogUtil

import app.context.PayConfig

object PayUrlBuilder {

    private var cachedUrl: String = ""
    private var cachedTag: String = ""
    private var cachedValue: String = ""

    // 根据类型获取网关 URL
    private fun getGatewayUrl(isPci: Boolean): String {
        if (isPci) {
            return if (Env.isFAT()) {
                "http://gateway-secure.test.example/restful/soa2/"
            } else {
                "https://secure.pay-service.example/restful/soa2/"
            }
        } else {
            return if (Env.isFAT()) {
                "http://gateway-m.test.example/restapi/soa2/"
            } else {
                "https://apigateway.pay-service.example/restapi/soa2/"
            }
        }
    }

    // isPci：true=PCI 网关，false=非PCI 网关
    fun buildUrl(url: String, isPci: Boolean): String {
        // 只有 5086 应用才走动态网关逻辑
        if (!PayConfig.isAppId5086()) return url

        val model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("250120_PAY_5086payapi", null)
        model?.let{ UBTLogUtil.logDevTrace("o_pay_abTest_value", hashMapOf("expVersion" to it.expVersion)) }
        // A missing model or any version other than B takes the A path below.
        if (model != null && StringUtil.equals(model.expVersion, "B")) {
            // Plain concatenation onto a base ending in soa2/, so a url with a leading slash would
            // give a double slash.
            val finalUrl = getGatewayUrl(isPci) + url
            UBTLogUtil.logDevTrace("o_pay_final_url", hashMapOf("url" to finalUrl, "abValue" to "B"))
            return finalUrl
        }
        UBTLogUtil.logDevTrace("o_pay_final_url", hashMapOf("url" to url, "abValue" to "A"))
        return url
    }
}

/*
 * Builds service URLs whose host and gateway code depend on the last letter of the pay token given
 * at construction. Tokens ending in A through E go to fixed restapi hosts chosen by environment.
 * Any other token, null included, uses the PayBaseUrlUtils base URLs. generate forms the base,
 * then appends the code from generatorApiCode, the json segment and the service code.
 */
package com.eltatro.base.helper.pay.impl.env

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.http.env.PayUrlGenerator
import ctrip.foundation.util.LogUtil

class PayMiddleUrlGenerator(val payToken: String?)
    : PayUrlGenerator {
    /**
     * The result depends only on payToken; methodName reaches PatchProxy and nothing else. A or E
     * gives 28174, B, C or D gives 28003, and anything else, including a null or empty token,
     * gives 27061.
     */
    private fun generatorApiCode(methodName: String?): String {
        AppMethodBeat.i(67503)
        PatchProxy.proxy(arrayOf(methodName), this, changeQuickRedirect, false, 6572, arrayOf(String::class.java), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67503)
                return result as String
            }
        }

        // The gateway code depends on the pay token's suffix
        if (payToken?.endsWith("A") == true || payToken?.endsWith("E") == true) {
            AppMethodBeat.o(67503)
            return "28174"
        }
        if (payToken?.endsWith("B") == true) {
            AppMethodBeat.o(67503)
            return "28003"
        }
        if (payToken?.endsWith("C") == true) {
            AppMethodBeat.o(67503)
            return "28003"
        }
        if (payToken?.endsWith("D") == true) {
            AppMethodBeat.o(67503)
            return "28003"
        }
        AppMethodBeat.o(67503)
        return "27061"
    }

    override fun generate(serviceCode: String?): String? {
        AppMethodBeat.i(67502)
        PatchProxy.proxy(arrayOf(serviceCode), this, changeQuickRedirect, false, 6571, arrayOf(String::class.java), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67502)
                return result as String
            }
        }

        val baseUrl: String = if (payToken?.endsWith("A") == true
            || (payToken?.endsWith("B") == true) || (payToken?.endsWith("C") == true)
            || (payToken?.endsWith("D") == true) || (payToken?.endsWith("E") == true)) {
            // Outside FAT, product or not, the production restapi host is used. For example, a
            // token ending in C under UAT goes there.
            if (Env.isProductEnv() || !Env.isFAT()) {
                "https://www.travelsite.example/restapi/soa2"
            } else {
                // In FAT, tokens ending in A or E use an https host, while B, C and D use an http
                // gateway host.
                if (payToken?.endsWith("A") == true || payToken?.endsWith("E") == true) {
                    "https://www.fws.travelsite-qa.example/restapi/soa2"
                } else {
                    "http://apigateway.fws.travelsite-qa.example/restapi/soa2"
                }
            }
        } else {
            // In this branch UAT and any other non-FAT, non-product environment resolve to proUrl,
            // not uatUrl.
            when {
                Env.isProductEnv() -> {
                    PayBaseUrlUtils.proUrl
                }
                Env.isFAT() -> {
                    PayBaseUrlUtils.fatUrl
                }
                else -> {
                    PayBaseUrlUtils.proUrl
                }
            }
        }
        LogUtil.d("PayMiddleUrlGenerator", baseUrl)
        // Example: a token ending in B in FAT gives the http FAT gateway host, followed by
        // /28003/json/ and the service code.
        val result = baseUrl + "/" + generatorApiCode(serviceCode) + "/json" + "/" + serviceCode
        AppMethodBeat.o(67502)
        return result
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

/*
 * Builds service URLs from the PayBaseUrlUtils base URL for the current environment, followed by a
 * fixed gateway code, the json segment and the service code. Unlike PayDefaultUrlGenerator, it
 * also sends the Baolei environment to the production base URL.
 */
package com.eltatro.base.helper.pay.impl.env

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.http.env.PayUrlGenerator
import ctrip.foundation.util.LogUtil

object PayNewUrlGenerator : PayUrlGenerator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun generate(serviceCode: String?): String? {
        AppMethodBeat.i(67504)
        PatchProxy.proxy(arrayOf(serviceCode), this, changeQuickRedirect, false, 6573, arrayOf(String::class.java), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67504)
                return result as String
            }
        }

        // Product and Baolei share proUrl, UAT uses uatUrl, and every other environment falls
        // through to fatUrl. The order matters only when an environment reports more than one of
        // these flags.
        val baseUrl: String = when {
            Env.isProductEnv() -> {
                PayBaseUrlUtils.proUrl
            }
            Env.isBaolei() -> {
                PayBaseUrlUtils.proUrl
            }
            Env.isUAT() -> {
                PayBaseUrlUtils.uatUrl
            }
            else -> {
                PayBaseUrlUtils.fatUrl
            }
        }
        LogUtil.d("PayDefaultUrlGenerator", baseUrl)
        val result = baseUrl + "/" + generatorApiCode(serviceCode) + "/json" + "/" + serviceCode
        AppMethodBeat.o(67504)
        return result
    }

    /**
     * Returns 26077 whatever serviceCode is, so every URL from this generator carries the same
     * code.
     */
    private fun generatorApiCode(serviceCode: String?): String {
        return "26077"
    }

}

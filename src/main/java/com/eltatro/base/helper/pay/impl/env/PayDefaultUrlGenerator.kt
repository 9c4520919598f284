/*
 * Builds a service URL from the base URL that PayBaseUrlUtils gives for the current environment. A
 * fixed gateway code, the json segment and the service code are appended to that base.
 */
package com.eltatro.base.helper.pay.impl.env

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.http.env.PayUrlGenerator
import ctrip.foundation.util.LogUtil

object PayDefaultUrlGenerator : PayUrlGenerator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun generate(serviceCode: String?): String? {
        AppMethodBeat.i(67500)
        PatchProxy.proxy(arrayOf(serviceCode), this, changeQuickRedirect, false, 6570, arrayOf(String::class.java), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67500)
                return result as String
            }
        }

        // Product is checked before UAT. Any other environment, FAT included, falls through to
        // fatUrl.
        val baseUrl: String = when {
            Env.isProductEnv() -> {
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
        // For service code s the result is the base URL followed by /22882/json/s. A null
        // serviceCode is appended as the text null.
        val result = baseUrl + "/" + generatorApiCode() + "/json" + "/" + serviceCode
        AppMethodBeat.o(67500)
        return result
    }

    private fun generatorApiCode(): String {
        return "22882"
    }
}

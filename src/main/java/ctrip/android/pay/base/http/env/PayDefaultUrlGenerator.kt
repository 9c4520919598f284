/*
 * Builds the endpoint URL for a pay service code. generate first lets an installed Robust patch
 * answer through PatchProxy. Otherwise it returns a fixed dispatcher URL when the Qunar app check
 * is true. In every other case it joins an environment host, a numeric path segment chosen by
 * generatorApiCode, "/json/" and the service code.
 */
package ctrip.android.pay.base.http.env

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.basebusiness.env.Env

object PayDefaultUrlGenerator : PayUrlGenerator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun generate(serviceCode: String?): String? {
        AppMethodBeat.i(87603)
        val proxyResult = PatchProxy.proxy(arrayOf(serviceCode), this, changeQuickRedirect, false, 22905, arrayOf<Class<*>>(
                String::class.java), String::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87603)
            return proxyResult.result as String?
        }
        // The Qunar branch ignores serviceCode entirely, so every service code gets the same
        // dispatcher URL.
        if (CtripPayInit.isQunarApp()) {
            AppMethodBeat.o(87603)
            return "https://pay.partner-app.example/mobile/member/cqprepaidroute/dispatcher.htm"
        }

        val domain =
            if (Env.isProductEnv()) "https://gateway.secure.payhost.example/restful/soa2/" else "https://gateway.secure.fws.qa.nt.payhost-test.example/restful/soa2/"
        // Example in production: submitPayment gives .../restful/soa2/22888/json/submitPayment. A
        // null code gives .../22882/json/null, because Kotlin string concatenation renders null as
        // "null".
        val result = domain + generatorApiCode(serviceCode) + "/json/" + serviceCode
        AppMethodBeat.o(87603)
        return result
    }

    private fun generatorApiCode(serviceCode: String?): String {
        AppMethodBeat.i(87604)
        val proxyResult = PatchProxy.proxy(arrayOf(serviceCode), this, changeQuickRedirect, false, 22906, arrayOf<Class<*>>(
                String::class.java), String::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87604)
            return proxyResult.result as String
        }
        if (serviceCode == null) {
            AppMethodBeat.o(87604)
            return "22882"
        }
        // Only the listed codes map to 22888; any other code, like null above, falls back to
        // 22882.
        val result: String = when (serviceCode) {
            "calculateAmount", "thirdPaySign", "saveUsedCard", "bindPaySubmit", "submitPayment",
            "sendMessage", "sendEmail", "threeDSPaySubmit", "continuePay", "callBankPhoneService",
            "queryRefundInfo", "queryPayResult", "queryDccExchangeRate", "upmpVerify",
            "applePaySubmit", "verifyReceipt" -> "22888"
            else -> "22882"
        }
        AppMethodBeat.o(87604)
        return result
    }
}

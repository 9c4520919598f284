/*
 * Builds the request target for a pay service code. It returns false with a fixed full URL when
 * PayConfig.isAppId5125() holds; otherwise it returns true with a path made of a resolved prefix,
 * "json" and the code.
 */
package app.pay.url2

import app.context.PayConfig

object ServiceCodeResolver : UrlGenerator {
    private fun resolveServiceCode(serviceCode: String?): String {
        // The listed codes resolve to "22888", and every other value, null included, falls through
        // to "22882".
        when (serviceCode) {
            "calculateAmount",
            "continuePay",
            "submitPayment",
            "callBankPhoneService",
            "applePaySubmit",
            "queryPayResult",
            "queryRefundInfo",
            "saveUsedCard",
            "thirdPaySign",
            "sendEmail",
            "bindPaySubmit",
            "queryDccExchangeRate",
            "sendMessage",
            "verifyReceipt",
            "threeDSPaySubmit",
            "upmpVerify" -> return "22888"
            else -> return "22882"
        }
    }

    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        if (PayConfig.isAppId5125()) {
            return false to "https://pay.example/mobile/member/cqprepaidroute/dispatcher.htm"
        }
        val serviceCodeResolved = resolveServiceCode(serviceCode)
        // For example, "submitPayment" gives "22888/json/submitPayment", and a null code gives
        // "22882/json/null" because string templates print null as "null".
        return true to "$serviceCodeResolved/json/$serviceCode"
    }
}

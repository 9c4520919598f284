/*
 * Pairs the payment config's PCI flag with its short URL followed by the service code. A null code
 * appends the text null.
 */
package dravelin

import pririria.PayConfig

/**
 * Payment SevrviceCodeGenerator
 */
object ServiceCodeGenerator:ServiceCodeProvider {
    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        val config = PayConfig
        return Pair(config.isPciEnabled(), config.getShortUrl() + serviceCode)
    }
}

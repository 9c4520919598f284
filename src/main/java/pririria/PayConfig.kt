/*
 * Holds process-wide pay settings (timeout, short URL path, PCI flag) that updateConfig
 * overwrites, falling back to defaults.
 */
package pririria

import trip.pay.sdk.app.TripPayEnvConfig

object PayConfig {
    /**
     * True while the pay SDK talks to its live servers (TripPayEnvConfig's env 1).
     */
    val isProduction: Boolean
        get() = TripPayEnvConfig.env == 1

    private var timeout: Long = 60000

    private var shortUrl: String = "16805/"
    private var pciEnabled: Boolean = true

    fun isPciEnabled(): Boolean = pciEnabled

    fun getShortUrl(): String = shortUrl

    fun getTimeout(): Long = timeout

    fun setTimeout(timeout: Long) {
        this.timeout = timeout
    }

    /**
     * A null or empty shortURL restores the default path; a null isPCI keeps PCI on, and otherwise
     * only 1 enables it, so 0 or 2 disables it.
     */
    fun updateConfig(shortURL: String?, isPCI: Int?) {
        if (!shortURL.isNullOrEmpty()) {
            this.shortUrl = shortURL
        } else {
            shortUrl = "16805/"
        }
        if (isPCI == null) {
            this.pciEnabled = true
        } else {
            this.pciEnabled = isPCI == 1
        }
    }
}

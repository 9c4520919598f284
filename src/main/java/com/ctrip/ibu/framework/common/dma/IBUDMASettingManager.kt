/*
 * Decides whether the current locale falls under the DMA consent rules and keeps the user's choice
 * about nonessential data. The locale list comes from remote config when it is set. shouldShowDMA
 * combines the locale check with the stored choice. setNonEssential writes that choice to storage
 * and pushes it to the shared observable, so subscribers hear of the change.
 */
package com.ctrip.ibu.framework.common.dma

import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.common.util.mmkvValue
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.IBULocale
import ctrip.foundation.storage.CTKVStorage

object IBUDMASettingManager {
    /**
     * Stands for "no choice stored". Its type is Nothing?, so it can only equal null.
     */
    val NONESSENTIAL_NULL = null
    const val NONESSENTIAL_AGREE = 1
    const val NONESSENTIAL_REFUSE = 0

    /**
     * Built-in fallback, used only when the remote value is missing.
     */
    private val DMALocalList = listOf(
        "en_GB",
        "fr_FR",
        "de_DE",
        "es_ES",
        "it_IT",
        "pl_PL",
        "nl_NL",
        "en_IE",
        "fr_BE",
        "nl_BE",
        "de_CH",
        "fr_CH",
        "de_AT",
        "el_GR",
        "fi_FI",
        "sv_SE",
        "da_DK",
        "pt_PT"
    )

    // Remote config overrides the built-in list when present
    private val DMALocale: List<String> =
        (Cargo.engine().appId("37011").locale("en-US").key("key.app.dma.eus").value as String?)
            ?.split(",")?.toList()
            ?: DMALocalList

    var closeDMA = false

    /**
     * Builds the cookie-statement URL on the current locale's host, with the locale in lowercase,
     * so "en_GB" becomes "en_gb". A source such as "app" adds &cookiesource=app, and a null source
     * leaves that parameter off.
     */
    fun getDMACookiesUrl(cookieSource: String?): String {
        val host = IBULocaleManager.getInstance().getIBULocale(IBULocaleManager.getInstance().currentLocale.locale).host
        val locale = IBULocaleManager.getInstance().currentLocale.locale
        val url = String.format("https://%s/pages/cookie-statement?usehistoryback=true&locale=%s", host, locale.lowercase())
        return cookieSource?.let { "$url&cookiesource=$it" } ?: url
    }


    val isDMALocale: Boolean
        get() = DMALocale.contains(IBULocaleManager.getInstance().currentLocale.locale)

    var originLocale: IBULocale? = null

    /**
     * False while originLocale is unset.
     */
    val isOriginDMALocale: Boolean
        get() = originLocale?.let { DMALocale.contains(it.locale) } ?: false

    fun shouldShowDMA(): Boolean {
        if (!isDMALocale) {
            return false
        }
        // The banner shows only while no valid choice (1 or 0) is stored. A null or any other
        // stored value still shows it.
        return !(getNonEssential() == NONESSENTIAL_AGREE || getNonEssential() == NONESSENTIAL_REFUSE)
    }

    fun setNonEssential(nonEssentialType: Int?) {
        // Null and any value other than 1 or 0 are ignored, so this method cannot clear a stored
        // choice.
        if ((nonEssentialType == NONESSENTIAL_AGREE || nonEssentialType == NONESSENTIAL_REFUSE)) {
            CTKVStorage.getInstance().setInt(
                "IBUDMASettingManager",
                "nonEssentialType",
                nonEssentialType,
            )
            IBUDMASettingObservable.instance.nonEssential = nonEssentialType
        }
    }

    // Reads the stored value afresh on every call
    fun getNonEssential(): Int? {
        val nonEssentialType: Int? by mmkvValue("IBUDMASettingManager", "nonEssentialType")
        return nonEssentialType
    }
}

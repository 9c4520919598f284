package com.ctrip.ibu.localization.site

/**
 * Outcome of writing a site info (locales and currencies) into the site database.
 */
class SiteInfoUpdateResult {

    enum class SiteInfoType { INIT, MODEL, JSON }

    enum class UpdateCheckType { NONE, APP_VERSION, TIMESTAMP, HASHCODE }

    var localeUpdateResult: Boolean = false
    var currencyUpdateResult: Boolean = false
    var siteInfoType: SiteInfoType = SiteInfoType.INIT
    var updateCheckType: UpdateCheckType = UpdateCheckType.NONE

    /** True for the results that found nothing to write. */
    private var unchanged: Boolean = false

    val isSuccess: Boolean
        get() = unchanged || (localeUpdateResult && currencyUpdateResult)

    companion object {
        /** Site info whose timestamp matches the stored one: nothing written. */
        @JvmStatic
        val unChangeTimestampResult: SiteInfoUpdateResult
            get() = SiteInfoUpdateResult().apply {
                unchanged = true
                updateCheckType = UpdateCheckType.TIMESTAMP
            }

        /** Site info whose hash matches the stored one: nothing written. */
        @JvmStatic
        val unChangeHashCodeResult: SiteInfoUpdateResult
            get() = SiteInfoUpdateResult().apply {
                unchanged = true
                updateCheckType = UpdateCheckType.HASHCODE
            }
    }
}

/*
 * Holds one fixed deep-link string for a cookie settings page, returned unchanged by getUrl.
 */
package app.config2

object CookieSettingUrl {
    private val url =
        "trainpalglobal://crn/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPCookieSettingPage"

    fun getUrl(): String {
        return url
    }

}

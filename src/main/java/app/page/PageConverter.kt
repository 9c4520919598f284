package app.page

/**
 * Turns a page path of the app's React Native bundles, such as
 * "/rn_home_second/index.android.js?CRNModuleName=rn_home_second&CRNType=1", into the URL the
 * CRN container opens. Bundles ship with the app, so the path is opened as given.
 */
object PageConverter {
    @JvmStatic
    fun convert(page: String): String = page
}

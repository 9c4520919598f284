/*
 * Supplies a page identifier, which implementations may leave null.
 */
package ui.navigation

interface PageIdProvider {
    /**
     *  页面标识
     */
    fun getPageId(): String?
}

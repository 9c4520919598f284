/*
 * Fallback page description for owners without their own: it gives the native type, an empty
 * product name and URL, and no custom watch.
 */
package com.ctrip.ibu.framework.common.uiwatch.page

internal object DefaultNativePage : IbuPageType {
    override fun getType(): String {
        return "Native"
    }

    override fun getProductName(): String {
        return ""
    }

    override fun getUrl(): String {
        return ""
    }

    override fun isCustomWatch(): Boolean {
        return false
    }
}

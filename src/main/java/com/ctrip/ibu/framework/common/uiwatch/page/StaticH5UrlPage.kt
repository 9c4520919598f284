/*
 * Describes a fixed H5 page for IbuPageType: it returns the URL exactly as given, an empty product
 * name and no custom watching.
 */
package com.ctrip.ibu.framework.common.uiwatch.page

import com.meituan.robust.ChangeQuickRedirect

class StaticH5UrlPage(private val rawUrl: String) : IbuPageType {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getUrl(): String {
        return rawUrl
    }

    override fun getProductName(): String {
        return ""
    }

    override fun getType(): String {
        return "H5"
    }

    override fun isCustomWatch(): Boolean {
        return false
    }
}

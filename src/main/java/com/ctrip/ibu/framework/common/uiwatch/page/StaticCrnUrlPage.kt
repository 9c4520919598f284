/*
 * Page description for a CRN page fixed by one URL. The URL is parsed once at construction, the
 * product name comes from that parse, and the raw URL is returned unchanged.
 */
package com.ctrip.ibu.framework.common.uiwatch.page

import ctrip.android.reactnative.CRNURL

class StaticCrnUrlPage internal constructor(private val rawUrl: String) : IbuPageType {
    private val crnUrl = CRNURL(rawUrl)

    override fun getType(): String {
        return "CRN"
    }

    override fun getProductName(): String {
        return crnUrl.productName
    }

    override fun getUrl(): String {
        return rawUrl
    }

    override fun isCustomWatch(): Boolean {
        return false
    }
}

/*
 * Scheme parameters for a payment launch; PayListSearchHttp reads tradeNo as the pay token, url as
 * the fallback link and pageName as the fast-pay switch.
 */
package ctrip.android.pay.base.openapi.model

import com.meituan.robust.ChangeQuickRedirect

/**
 * Every field has a default, so a caller can set only the keys it has, and the string fields are
 * empty rather than null.
 */
data class SchemeData(
    val pageName: String = "",
    val tradeNo: String = "",
    val jumpType: String = "",
    val loadingStyle: Int = 1,
    val url: String = "",
    val isForward: Boolean = false,
    val isHidePayLoading: String = "",
    val isUseNewApi: String = "",
    val crnModuleName: String = "",
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Picks a deep-link target out of a URI's query string by checking four parameter spellings. It
 * returns the last non-empty one in check order, or an empty string when none is set.
 */
package com.eltatro.base.attribution.helper

import android.net.Uri
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

object DeepLinkParser {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun resolveDeepLink(uri: Uri): String {
        AppMethodBeat.i(168)
        // An installed patch registered through changeQuickRedirect can supply the result instead;
        // every return path closes the AppMethodBeat.i(168) call.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(uri), this, changeQuickRedirect, false, 18759,
            arrayOf<Class<*>>(Uri::class.java))
        if (patchResult.isSupported) {
            val string = patchResult.result as String
            AppMethodBeat.o(168)
            return string
        }
        val deeplink = uri.getQueryParameter("deeplink")
        val deep_link = uri.getQueryParameter("deep_link")
        val adj_deep_link = uri.getQueryParameter("adj_deeplink")
        val adj_deeplink = uri.getQueryParameter("adj_deep_link")
        // later parameters take precedence over earlier ones
        var result: String = ""
        if (!TextUtils.isEmpty(deeplink)) {
            result = deeplink!!
        }
        if (!TextUtils.isEmpty(deep_link)) {
            result = deep_link!!
        }

        // The variable adj_deep_link holds the adj_deeplink parameter and adj_deeplink holds
        // adj_deep_link, so the adj_deep_link query key wins overall; for example,
        // ?deeplink=a&adj_deep_link=b yields b.
        if (!TextUtils.isEmpty(adj_deep_link)) {
            result = adj_deep_link!!
        }
        if (!TextUtils.isEmpty(adj_deeplink)) {
            result = adj_deeplink!!
        }
        AppMethodBeat.o(168)
        return result
    }
}

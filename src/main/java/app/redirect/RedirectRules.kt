/*
 * Rewrites CRN page URIs using a fixed table that maps source pages to target pages and is built
 * lazily on first use.
 */
package app.redirect

import android.net.Uri
import crn.CrnPageInfo

object RedirectRules {

    /**
     * 规则表：key 为要匹配的 CRN 页面，value 为命中后合并进 URL 的目标页面
     */
    private val rules: Map<CrnPageInfo, CrnPageInfo> by lazy {
        buildRules()
    }

    private fun buildRules(): Map<CrnPageInfo, CrnPageInfo> {
        return mapOf(
            CrnPageInfo("rn_xproducts", "TPGarvoriaOrderListPage") to
                    CrnPageInfo("rn_tt_xproduct", "AfterSaleCardList"),

            CrnPageInfo("rn_xproducts", "TPGarvoriaPurchasePage") to
                    CrnPageInfo("rn_tt_xproduct","GarvoriaPurchaseListPage"),
        )
    }

    fun rewrite(sUri: Uri):Uri {
        var uri = sUri
        try {
            // Each key is matched against the original URI, but merges build up on the running
            // result, so several matching keys would stack in map order; any exception returns the
            // input unchanged.
            rules.forEach { (key, value) ->
                if (key.matches(sUri)) {
                    uri = CrnPageInfo(uri).merge(value).toUri()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            return sUri
        }
        return uri
    }
}

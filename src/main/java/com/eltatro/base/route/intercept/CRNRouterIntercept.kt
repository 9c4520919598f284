/*
 * Rewrites a CRN page Uri by checking it against a fixed table of source pages and merging the
 * paired target page into the result for each entry that matches.
 */
package com.eltatro.base.route.intercept

import android.net.Uri
import crn.CrnPageInfo

object CRNRouterIntercept {

    /**
     * RN 降级 Rule 配置
     * .to 前为RN Uri
     * .to 后为降级后的 Uri
     */
    private val needChangedPages: Map<CrnPageInfo, CrnPageInfo> by lazy {
        // Built once on first access; each key is a module and page pair, and its value is the
        // module and page that replaces it.
        mapOf(
                CrnPageInfo("rn_xproducts", "TPGarvoriaOrderListPage")
                        to CrnPageInfo("rn_tt_xproduct", "AfterSaleCardList"),
                CrnPageInfo("rn_xproducts", "TPGarvoriaPurchasePage")
                        to CrnPageInfo("rn_tt_xproduct", "GarvoriaPurchaseListPage")
        )
    }

    fun rewriteUri(sUri: Uri): Uri {
        return try {
            var targetUri = sUri
            needChangedPages.forEach { (source, target) ->
                // 匹配始终基于原始 Uri，替换则叠加在当前结果上
                if (source.matches(sUri)) {
                    targetUri = CrnPageInfo(targetUri).merge(target).toUri()
                }
            }
            targetUri
        } catch (e: Exception) {
            e.printStackTrace()
            sUri
        }
    }

}

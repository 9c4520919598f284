/*
 * Rewrites deep-link URLs by swapping an old module name for a new one, then hands the result to
 * UrlOpenerHost. Rules are loaded once, at construction, from the CRNUrlMapping mobile config when
 * it yields a list, and otherwise from built-in defaults. open reduces the URI to its path plus
 * query, and rewriteUrl applies the first matching rule. Each method first lets PatchProxy supply
 * a replacement result through the shared changeQuickRedirect field.
 */
package com.eltatro.base.route.deeplink

import android.content.Context
import android.net.Uri

import app.urlopen.UrlOpenerHost

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.ubt.UbtUtil

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.ProguardKeep

@Deprecated("Use TPRouter instead")
class TPCRNModuleRouter {

    /**
     * Evaluated once per instance. A parsed remote list, even an empty one, replaces the defaults
     * entirely, so config changes only take effect in a new router.
     */
    private val rules: ArrayList<Rule> = loadRemoteRules() ?: defaultRules()

    private fun defaultRules(): ArrayList<Rule> {
        // When PatchProxy reports a supported patch, its result is returned and the list below is
        // never built; the same guard opens every method here.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23945, arrayOf())
        if (result.isSupported) {
            return result.result as ArrayList<Rule>
        }
        // Order matters because several rules share an old module name and differ only by page.
        // For example, a URL with rn_Order_Service and TPHelpPage passes the first three rules and
        // maps to rn_common_business.
        return arrayListOf(
                Rule("rn_Order_Service", "rn_xproducts",
                        arrayListOf("TPPallerPage", "TPPalPointsListPage", "TPPallerBenefitsInfoPage")),
                Rule("rn_Order_Service", "rn_xproducts",
                        arrayListOf("TPTrainpalCardDetailPage",
                                "TPTrainpalCardOrderListPage",
                                "TPTrainpalCardOrderDetailPage",
                                "TPTrainpalCardpayCompletePage",
                                "TPTrainpalCardBookPage")),
                Rule("rn_Order_Service", "rn_xproducts",
                        arrayListOf("TPGarvoriaOrderListPage",
                                "TPGarvoriaPurchasePage",
                                "TPGarvoriaDetailsPage",
                                "TPExpiredGarvoriaDetailPage",
                                "TPGarvoriaAgeCheckPage",
                                "TPGarvoriaPhotosPage",
                                "TPGarvoriaPayCompletePage",
                                "TPGarvoriaUpgradePreviewPage",
                                "TPGarvoriaUpgradePage",
                                "TPGarvoriaDisInfoPage",
                                "TPGarvoriaFullDisInfoPage",
                                "TPGarvoriaPlusUpgradePage",
                                "TPGarvoriaPlusPayCompletePage",
                                "TPGarvoriaPlusCompleteInfoPage")),
                Rule("rn_Split_Ticket_Main", "rn_xproducts",
                        arrayListOf("TPPalStorePage", "TPPalProductDetailPage",
                                "TPPalStoreOrderListPage", "TPPalStoreOrderDetailsPage",
                                "TPPalPayCompletePage")),
                Rule("rn_Order_Service", "rn_common_business",
                        arrayListOf("TPMessagesPage", "TPHelpPage", "TPPalWalletPage",
                                "TPPaymentSettingPage", "TPChooseOrderListPage")),
                Rule("rn_Split_Ticket_Main", "rn_common_business",
                        arrayListOf("TPInvitesFriendPage", "TPTrainPalStarDetailPage",
                                "TPCouponSelectPage", "TPCouponListPage")))
    }


    private fun rewriteUrl(url: String): String {
        val result = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 23943, arrayOf(String::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        // A rule matches when the URL contains its old module name and any of its page names as
        // substrings; the first match in list order wins.
        rules.forEach { rule ->
            if (url.contains(rule.oldModuleName)) {
                rule.pageNameList.forEach {
                    if (url.contains(it)) {
                        UbtUtil.logDevTrace("D_TP_CRN_RUL_MAPPING", null as Map<String, Any?>?)
                        // This return exits rewriteUrl itself from inside the inline forEach
                        // lambdas, and replace swaps every occurrence of the old name.
                        return url.replace(rule.oldModuleName, rule.newModuleName)
                    }
                }
            }
        }
        return url
    }

    private fun loadRemoteRules(): ArrayList<Rule>? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23944, arrayOf())
        if (result.isSupported) {
            return result.result as ArrayList<Rule>?
        }
        val rn = CtripMobileConfigManager.getMobileConfigModelByCategory("CRNUrlMapping")
        // A missing config or null JSON falls through to null, so the caller uses the defaults.
        // Gson parse errors are not caught here and would fail construction.
        rn?.configJSON()?.optString("rules")?.let {
            return Gson().fromJson<ArrayList<Rule>>(it, RuleListTypeToken().type)
        }
        return null
    }

    fun open(context: Context, uri: Uri): Boolean {
        val result = PatchProxy.proxy(arrayOf(context, uri), this, changeQuickRedirect, false, 23942, arrayOf(Context::class.java, Uri::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        return UrlOpenerHost.openUrl(context, rewriteUrl(uri.path + (uri.query?.let { "?$it" } ?: "")), null)
    }

    /**
     * Gson fills these properties by name from each object in the remote rules array.
     */
    @ProguardKeep
    data class Rule(var oldModuleName: String,
                    var newModuleName: String,
                    var pageNameList: ArrayList<String>) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    /**
     * Static hook handed to each PatchProxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

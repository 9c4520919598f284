/*
 * Opens a train or bus search list page. It builds the search params, picks a CRN page module from
 * the business type and return type, and serializes the params off the calling thread. It saves
 * them under a storage key, then launches the router with that key. A cached CRN instance key is
 * passed once and then cleared, and a search event is tracked after launch. It runs as a suspend
 * extension on an InnerTonetScope.
 */
package com.eltatro.base.common.utils

import app.router.UrlRouter2
import app.storage.StorageHelper
import app.util2.AbTestUtil
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.common.model.TPHomeRouterModel
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.foundation.FoundationContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InnerTonetScope.goSearchListPage(meta: TPHomeRouterModel, businessType: BusinessType){
    onError {

    }
    val params = buildSearchParamsFor(meta, businessType)

    // 补充 activityKey 字段
    val activityKey = CurrentTag.getTag()
    // An empty tag adds nothing, so the params carry activityKey only when a current tag exists.
    if (activityKey.isNotEmpty()) {
        params["activityKey"] = activityKey
    }
    val module: String
    // Module choice for trains: GB_SEASON gets the season list, using the presale season module
    // when the AB flag is on. JP_TRAIN or KR_TRAIN gets the Asia presale mixed list. Other non-EU
    // trains get the EU presale train, double or mixed list for returnType open, return or
    // anything else. EU_TRAIN always gets the mixed list.
    if (businessType.isTrain()) {
        if (businessType == BusinessType.GB_SEASON) {
            module = if (AbTestUtil.isFlagEnabled(true)) {
                "/rn_tt_season_presale/index.android.js?CRNModuleName=rn_tt_season_presale&CRNType=1&initialPage=ListPage"
            } else {
                "/rn_season/index.android.js?CRNModuleName=rn_season&CRNType=1&initialPage=TPSeasonListPage"
            }
        } else if (businessType.business != BusinessType.EU_TRAIN.business) {
            // Types are matched by their business field rather than by identity, so any
            // BusinessType sharing JP_TRAIN's or KR_TRAIN's business value takes this branch.
            module = if (businessType.business == BusinessType.JP_TRAIN.business || businessType.business == BusinessType.KR_TRAIN.business) {
                "/rn_train_asia_presale/_crn_config?CRNModuleName=rn_train_asia_presale&CRNType=1&initialPage=MixSearchListPage"
            } else {
                if (meta.returnType == "open") {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=TrainSearchListPage"
                } else if (meta.returnType == "return") {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=DoubleSearchListPage"
                } else {
                    "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
                }
            }
        } else {
            module = "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
        }
    } else {
        // For non-train types, a return search goes to the bus module's mixed list only when
        // checkReturnListEnabled() also passes; otherwise the EU presale mixed list is used.
        if (meta.returnType == "return" && checkReturnListEnabled()) {
            module = "/rn_tt_bus/index.android.js?CRNModuleName=rn_tt_bus&CRNType=1&initialPage=MixSearchListPage"
        } else {
            module = "/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage"
        }
    }
    var storageKey = "SEARCH_LIST_PARAMS_DATA"
    // The key switches under the same condition that picked the season presale module above,
    // GB_SEASON with the flag on.
    if (businessType == BusinessType.GB_SEASON && AbTestUtil.isFlagEnabled(true)) {
        storageKey = "TT_SEASON_LIST_PARAMS_DATA";
    }
    // Gson serialization runs on Dispatchers.Default, and the function then resumes on its
    // caller's context before writing storage.
    val serializeParams = withContext(Dispatchers.Default){
        params.serializeSearchParams()
    }
    // The params are written before the router launches, so the data is already stored under
    // storageKey when the page opens with that key.
    StorageHelper.putDefault(storageKey, serializeParams)
    // 统一跳转方法
    val activity = FoundationContextHolder.getCurrentActivity()
    val builder = UrlRouter2.newBuilder(activity)
        .setPage(module)
    val routerParams = mutableMapOf<String, Any>(
        "storageKey" to storageKey,
        "usepreloadv2" to "true"
    )
    // instanceKey is only passed on when a previous CRN result is available
    val instanceKey = getLastCrnResult()
    if (!instanceKey.isNullOrEmpty()) {
        routerParams["instanceKey"] = instanceKey
    }
    builder
        .setParams(routerParams)
        .launch()
    // Clearing the cached CRN result after launch means a later call sends no instanceKey unless a
    // new result is set first.
    setLastCrnResult(null)

    val context = FoundationContextHolder.context

    // Tracking uses the context held by FoundationContextHolder, not the current activity used for
    // routing, and runs only after launch.
    UbtUtil.trackSearch(context, meta.originStationCode, meta.destinationStationCode)
}

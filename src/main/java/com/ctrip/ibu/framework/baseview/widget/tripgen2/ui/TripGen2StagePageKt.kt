/*
 * Decides whether the TripGen2 entry appears on a page and in which mode. calculateMode runs its
 * checks in a fixed order and stops at the first failure, returning null. Each hidden case is sent
 * through logTgVisibility with its reason. A full-mode page gets Board. Otherwise uiMode is
 * returned unchanged. The inputs are ContextHolder, TripGen2Configs and
 * TripGen2NativeApi.allowedPages.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import ctrip.foundation.util.UBTLogUtil

private fun isEnLocale(): Boolean {
    // A null locale falls back to an empty string and gives false. Matching ignores case, so
    // "EN_gb" passes.
    return (IBULocaleManager.getInstance().currentLocale?.locale
        ?: "").startsWith("en", ignoreCase = true)
}

private fun logTgVisibility(
    isShow: Boolean,
    reason: String,
    type: TripGen2Mode?,
    extra: Map<String, Any?>? = null
) {
    val map = mutableMapOf<String, Any?>(
        "isShow" to isShow,
        "reason" to reason,
        "type" to type?.name
    )
    // Extra entries are added last, so an extra "reason" key would replace the base one.
    extra?.let {
        map.putAll(it)
    }
    UBTLogUtil.logDevTrace("tripgen_page_visibility", map)
}

private fun calculateMode(
    uiMode: TripGen2Mode?,
    visible: Boolean,
    attr: TripGen2StagePage.Attr
): TripGen2Mode? {
    // This check comes before all others, so it hides the entry even on full-mode pages.
    if (ContextHolder.closeTripGenieIcon) {
        logTgVisibility(false, "mcd package reason", uiMode)
        return null
    }
    if (!visible) {
        logTgVisibility(false, "event setVisibility false", uiMode)
        return null
    }
    if (TripGen2Configs.remoteAllowMode.value == null) {
        logTgVisibility(false, "remote allow mode:false", uiMode)
        return null
    }
    if (uiMode == null) {
        logTgVisibility(
            false,
            "uiMode is null",
            uiMode,
            mapOf("isDisableByUser" to TripGen2Configs.isDisableByUser.value)
        )
        return null
    }
    // Full mode bypasses the blacklist and allowlist checks and is not logged.
    if (attr.isFullMode) {
        // 强制使用 BOARD
        return TripGen2Mode.Board
    }
    // If the config or its list is missing, the blacklist is treated as empty.
    val blackList = TripGen2Configs.cargoConfig?.blackList?.filterNotNull()
    if ((blackList ?: emptyList()).contains(attr.pageAlias)) {
        logTgVisibility(false, "hit blacklist", uiMode, mapOf("page" to attr.pageAlias))
        return null
    }
    // UBT-sourced pages skip the allowlist and the flight and locale checks below.
    if (attr.isFromUBT) {
        // API 提交 PV 则允许该页面展示
    } else {
        if (TripGen2NativeApi.allowedPages.value.contains(attr.pageAlias)) {
            // page alias 在白名单中
            if (attr.pageAlias == "FLIGHT_LIST") {
                // Only segment 1 shows; segment 2 of a multi-leg search returns null.
                if (attr._flightSegmentNo != 1) {
                    logTgVisibility(
                        false,
                        "flight segmentNo illegal",
                        uiMode,
                        mapOf("segmentNo" to attr._flightSegmentNo)
                    )
                    return null
                }
            }
            if (attr.pageAlias == "ITINERARY_AI_EDIT_PAGE") {
                if (!isEnLocale()) {
                    logTgVisibility(false, "itinerary_ai_edit_page locale illegal", uiMode)
                    return null
                }
            }
        } else {
            logTgVisibility(false, "pageAlias not in allowedPages", uiMode)
            return null
        }
    }
    return uiMode
}

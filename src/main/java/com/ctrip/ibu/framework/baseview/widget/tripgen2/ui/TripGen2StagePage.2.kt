package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import ctrip.foundation.util.UBTLogUtil

/**
 * Returns the mode to show, or null to hide. Checks run in a fixed order, and every path that
 * hides logs its reason under "tripgen_page_visibility" before returning null.
 */
fun calculateMode(
    uiMode: TripGen2Mode?,
    visible: Boolean,
    attr: TripGen2StagePage.Attr
): TripGen2Mode? {
    if (ContextHolder.closeTripGenieIcon) {
        logTgVisibility(
            isShow = false,
            reason = "mcd package reason",
            type = uiMode
        )
        return null
    }

    if (!visible) {
        logTgVisibility(
            isShow = false,
            reason = "event setVisibility false",
            type = uiMode
        )
        return null
    }

    if (TripGen2Configs.remoteAllowMode.value == null) {
        logTgVisibility(
            isShow = false,
            reason = "remote allow mode:false",
            type = uiMode
        )
        return null
    }

    if (uiMode == null) {
        logTgVisibility(
            isShow = false,
            reason = "uiMode is null",
            type = uiMode,
            extra = mapOf(
                "isDisableByUser" to TripGen2Configs.isDisableByUser.value
            )
        )
        return null
    }

    // Full mode returns Board after the global checks but before the blacklist and allowedPages
    // checks, so it shows even on blacklisted pages.
    if (attr.isFullMode) {
        return TripGen2Mode.Board
    }

    val isInBlackList = TripGen2Configs.cargoConfig?.blackList?.filterNotNull().orEmpty().contains(attr.pageAlias)
    if (isInBlackList) {
        logTgVisibility(
            isShow = false,
            reason = "hit blacklist",
            type = uiMode,
            extra = mapOf(
                "page" to attr.pageAlias
            )
        )
        return null
    }

    // Pages flagged as coming from UBT still honour the blacklist. They skip the allowedPages,
    // flight segment and locale checks.
    if (attr.isFromUBT) {
        return uiMode
    }

    val allowedPagesConfig = TripGen2NativeApi.allowedPages.value
    if (attr.pageAlias !in allowedPagesConfig) {
        logTgVisibility(
            isShow = false,
            reason = "pageAlias not in allowedPages",
            type = uiMode
        )
        return null
    }

    // A null segment number counts as -1, so FLIGHT_LIST shows only for segment 1.
    if (attr.pageAlias == "FLIGHT_LIST" &&
        (attr._flightSegmentNo ?: -1) != 1
    ) {
        logTgVisibility(
            isShow = false,
            reason = "flight segmentNo illegal",
            type = uiMode,
            extra = mapOf(
                "segmentNo" to attr._flightSegmentNo
            )
        )
        return null
    }

    if (attr.pageAlias == "ITINERARY_AI_EDIT_PAGE" && !isEnLocale()) {
        logTgVisibility(
            isShow = false,
            reason = "itinerary_ai_edit_page locale illegal",
            type = uiMode
        )
        return null
    }

    return uiMode
}

private fun isEnLocale(): Boolean {
    // A null locale becomes "", which fails the prefix test. Only tags starting with "en", in any
    // case, pass.
    return IBULocaleManager.getInstance().currentLocale?.locale.orEmpty().startsWith("en", true)
}

private fun logTgVisibility(
    isShow: Boolean,
    reason: String,
    type: TripGen2Mode?,
    extra: Map<String, Any?>? = null
) {
    val map = if (extra == null) {
        mutableMapOf(
            "isShow" to isShow,
            "reason" to reason,
            "type" to type?.name
        )
    } else {
        mutableMapOf<String, Any?>(
            "isShow" to isShow,
            "reason" to reason,
            "type" to type?.name
        ).apply {
            // Extra entries are added after the fixed keys, so an extra named "reason" or "type"
            // replaces them.
            putAll(extra)
        }
    }
    UBTLogUtil.logDevTrace("tripgen_page_visibility", map)
}

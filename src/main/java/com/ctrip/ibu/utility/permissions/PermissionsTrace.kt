/*
 * Reports analytics events through UbtUtil.trace: shown, clicked and cancelled events for the
 * introduce and explain prompts, the sending and return of a permission request, and one event per
 * permission result with its derived flags. The request events are internal to this module; the
 * rest are public.
 */
package com.ctrip.ibu.utility.permissions

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

fun traceShowIntroduce() {
    trace("ibu.permissions.introduce.show")
}

fun traceClickIntroduce() {
    sendClick("ibu.permissions.introduce.click")
}

fun traceCancelIntroduce() {
    trace("ibu.permissions.introduce.cancel")
}

fun traceClickExplain() {
    trace("ibu.permissions.explain.click")
}

fun traceShowExplain() {
    trace("ibu.permissions.explain.show")
}

fun traceCancelExplain() {
    trace("ibu.permissions.explain.cancel")
}

fun tracePermissionResult(
    permissionResult: PermissionResult,
    isIntroduceShown: Boolean,
    isExplainShown: Boolean
) {
    // neverAskAgain is true only when the permission was denied and no rationale is due, e.g.
    // granted=false with shouldShowRationale=false gives true, while granted=false with
    // shouldShowRationale=true gives false.
    trace(
        "ibu.permissions.permission.result", mapOf(
            "name" to permissionResult.name,
            "granted" to permissionResult.granted,
            "shouldShowRationale" to permissionResult.shouldShowRationale,
            "neverAskAgain" to (
                    !permissionResult.granted && !permissionResult.shouldShowRationale
                    ),
            "isIntroduceShown" to isIntroduceShown,
            "isExplainShown" to isExplainShown
        )
    )
}

private fun trace(key: String, map: Map<String, Any>? = null) {
    UbtUtil.trace(key, map)
}

internal fun tracePermissionsRequestResult() {
    trace("ibu.permissions.request.back")
}

internal fun traceRequestPermissions() {
    trace("ibu.permissions.request.send")
}

/**
 * Sends the key with no attributes, the same call trace makes when its map is omitted.
 */
private fun sendClick(key: String) {
    UbtUtil.trace(key, null)
}

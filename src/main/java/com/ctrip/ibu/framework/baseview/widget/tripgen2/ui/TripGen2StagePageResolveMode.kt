/*
 * Picks the mode to show by delegating to calculateMode. A patch redirect may supply the result
 * first, and that result is returned unchanged, possibly null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun TripGen2StagePage.resolveMode(
    mode: TripGen2Mode?, isPageUpdate: Boolean, attr: TripGen2StagePage.Attr
): TripGen2Mode? {
    // the boolean is handed to the patch proxy boxed as a byte
    val patchProxy = PatchProxy.proxy(
        arrayOf(mode, (if (isPageUpdate) 1 else 0).toByte()),
        this,
        changeQuickRedirect,
        false,
        11904,
        arrayOf(TripGen2Mode::class.java, Boolean::class.javaPrimitiveType)
    )
    // A patched result must be a TripGen2Mode or null, otherwise this cast throws.
    if (patchProxy.isSupported) return patchProxy.result as TripGen2Mode?
    return calculateMode(mode, isPageUpdate, attr)
}

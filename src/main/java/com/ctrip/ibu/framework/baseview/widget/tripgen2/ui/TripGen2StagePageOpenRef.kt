/*
 * Invoking an instance suspends until the bound page's openPageByMode finishes for the given mode.
 * If a patch redirect handles the call, the page is not touched at all.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// Callable reference to TripGen2StagePage.openPageByMode bound to the given page
class TripGen2StagePageOpenRef(private val page: TripGen2StagePage) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(mode: TripGen2Mode) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(mode), this, changeQuickRedirect, false,
            11910, arrayOf(TripGen2Mode::class.java) as Array<Class<*>?>
        )
        if (patchProxy.isSupported) return
        page.openPageByMode(mode)
    }
}

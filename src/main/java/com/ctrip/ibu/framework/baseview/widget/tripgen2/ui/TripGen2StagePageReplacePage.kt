/*
 * Clears an outdated assistant dialog from the page's child fragments when a new fragment arrives.
 * The patch proxy check runs first and can skip the whole step.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

// Removes the assistant dialog under the current tag once another page takes that tag
internal fun TripGen2StagePage.replacePage(
    currentPageTag: String?, targetPage: Fragment?, pair: Pair<Fragment?, String>
) {
    if (PatchProxy.proxy(
            arrayOf(pair),
            this,
            changeQuickRedirect,
            false,
            11917,
            arrayOf(Pair::class.java)
        ).isSupported
    ) {
        return
    }
    val (newPage, newPageTag) = pair
    // Both conditions must hold. With tag "a" on both sides and the same fragment instance as the
    // target, the dialog stays in place.
    if (currentPageTag == newPageTag && targetPage != newPage) {
        val fm = childFragmentManager
        // The cast yields null when no fragment has that tag, or when the fragment there is of
        // another type; then nothing is removed.
        val dialog = fm.findFragmentByTag(currentPageTag) as? TripGen2AssistantDialog
        if (dialog != null) {
            fm.beginTransaction().apply {
                remove(dialog)
                // Allowing state loss lets the removal commit even after the host state was saved,
                // though the change is lost if that state is restored.
                commitAllowingStateLoss()
            }
        }
    }
}

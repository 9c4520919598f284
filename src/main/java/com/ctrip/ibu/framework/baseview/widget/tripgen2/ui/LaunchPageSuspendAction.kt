/*
 * Handles a (fragment, tag) pair as a suspend operator. When a different fragment arrives under
 * this launch's own tag, it removes the fragment held under that tag from the page's child
 * fragment manager.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private class LaunchPageSuspendAction(
        private val currentPageTag: String,
        private val fragment: Fragment,
        private val page: TripGen2StagePage
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(pair: Pair<Fragment, String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 11866, arrayOf<Class<*>>(Pair::class.java)).isSupported) {
            return
        }
        // first is the fragment announced and second is its tag.
        val (first, second) = pair
        //移除自身
        if (currentPageTag == second && fragment != first) {
            page.childFragmentManager.run {
                findFragmentByTag(currentPageTag)?.let {
                    // If nothing is found under the tag, no transaction starts;
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved, where commit would throw.
                    beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                }
            }
        }
    }
}

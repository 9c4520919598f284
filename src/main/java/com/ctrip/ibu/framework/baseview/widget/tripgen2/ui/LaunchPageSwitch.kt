/*
 * Removes the owner's child fragment registered under currentPageTag when a different fragment
 * arrives with that same tag; differing tags or the same instance change nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment

object LaunchPageSwitch {
    suspend fun switchFragment(
        currentPageTag: String,
        page: Fragment,
        owner: TripGen2StagePage,
        pair: Pair<Fragment, String>
    ) {
        val (fragment, tag) = pair
        if (currentPageTag == tag && page != fragment) {
            // Another fragment was launched under this tag; remove the one attached with it
            val fxm = owner.childFragmentManager
            val existFragment = fxm.findFragmentByTag(currentPageTag)
            existFragment?.let {
                fxm.beginTransaction().let { ftm ->
                    ftm.remove(existFragment)
                    // Allowing state loss lets the removal commit even after the owner has saved
                    // its state.
                    ftm.commitAllowingStateLoss()
                }
            }
        }
    }
}

/*
 * Removes the board dialog held under the current tag when a different page appears under that
 * tag, using the page's child fragment manager.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment

/**
 * [TripGen2StagePage.openPageByMode] 的 launchPage 回调：当前 tag 下出现不同的页面时，移除该 tag 对应的 TripGen2BoardDialog。
 */
private class TripGen2StagePageOpenPageByModeLaunchPage2(
    private val currentPageTag: String,
    private val page: Fragment,
    private val outer: TripGen2StagePage,
) {
    suspend operator fun invoke(pair: Pair<Fragment, String>) {
        val (existPage, tag) = pair
        // Same tag with the same fragment means nothing changed, so the dialog stays.
        if (currentPageTag == tag && page != existPage) {
            val fm = outer.childFragmentManager
            (fm.findFragmentByTag(currentPageTag) as? TripGen2BoardDialog)?.let { dialog ->
                val ft = fm.beginTransaction()
                ft.remove(dialog)
                // Allows removal even after the host saved its state.
                ft.commitAllowingStateLoss()
            }
        }
    }
}

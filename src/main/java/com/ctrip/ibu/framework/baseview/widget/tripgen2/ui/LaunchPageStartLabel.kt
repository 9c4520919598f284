/*
 * Lazily builds the start message for launching the tagged page, reading its view state only when
 * invoked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.common.util.getCurrentViewState

class LaunchPageStartLabel(
    private val currentPageTag: String,
    private val page: TripGen2StagePage,
) : () -> String {
    override fun invoke(): String {
        return "launchPage $currentPageTag START, state: ${page.getCurrentViewState()}"
    }
}

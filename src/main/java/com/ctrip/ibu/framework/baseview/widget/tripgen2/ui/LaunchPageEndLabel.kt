/*
 * Lazily builds the message for the tagged page finishing its wait for container RESUMED, reading
 * the page's view state at call time.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.common.util.getCurrentViewState

class LaunchPageEndLabel(
    private val currentPageTag: String,
    private val page: TripGen2StagePage,
) : () -> String {
    override fun invoke(): String {
        return "launchPage $currentPageTag await container RESUMED done, container state: ${page.getCurrentViewState()}"
    }
}

/*
 * Fades the tip's parent view in after showTipEnd becomes true, but only on one special page or a
 * white-listed page; on any other page it just clears the close source. Normal icons fade to full
 * alpha and Pale ones to 0.6.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ctrip.ubt.mobile.UBTMobileAgent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

private suspend fun triGen2TipVisibility(
    iconMode: IconMode,
    closeSource: MutableLiveData<String?>,
    showTipEnd: MutableStateFlow<Boolean>,
    parent: View,
) {
    // Closing from the board dialog skips the fade, giving 0 ms instead of 300 ms.
    val duration = if (closeSource.value == "TripGen2BoardDialog") 0 else 300
    val pageId = UBTMobileAgent.getInstance().pageID
    if (pageId == "10320607471") {
        //special page
        showTipEnd.first(predicate = ::tripGen2TipSpecialPage)
    } else if (TripGen2StagePage.tgUBTWhiteList?.contains(pageId) == true) {
        //white listed
        showTipEnd.first(predicate = ::tripGen2TipWhiteListed)
    } else {
        // Other pages get no fade, but the close source is still reset.
        closeSource.value = null
        return
    }
    parent.animTo(
        targetAlpha = when (iconMode) {
            IconMode.Normal -> 1f
            IconMode.Pale -> 0.6f
        },
        duration = duration.toLong(),
    )
    closeSource.value = null
}

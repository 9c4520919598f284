/*
 * A suspending function object that ignores its TipInfo argument and just suspends the caller for
 * 500 ms.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.delay

object TripGen2AssistantDialogInitTips2 : suspend (TipInfo) -> Unit {
    override suspend fun invoke(info: TipInfo) {
        delay(500L)
    }
}

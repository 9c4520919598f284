/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.delay

class InitTips5Lambda {
    suspend operator fun invoke(info: TipInfo) {
        delay(500)
    }
}

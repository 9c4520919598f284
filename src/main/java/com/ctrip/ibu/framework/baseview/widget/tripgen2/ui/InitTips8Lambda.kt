/*
 * Changes the passed TipInfo in place, so every holder of that object sees it as consumed.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo

class InitTips8Lambda {
    suspend operator fun invoke(info: TipInfo) {
        info.isConsumed = true
    }
}

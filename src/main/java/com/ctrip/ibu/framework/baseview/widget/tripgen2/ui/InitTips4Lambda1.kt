/*
 * Records a tip's exposure for tracing and then plays the tip in the assistant dialog, with or
 * without a mask.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo

internal class InitTips4Lambda1(
    private val attr: TripGen2StagePage.Attr,
    private val info: TipInfo,
    private val dialog: TripGen2AssistantDialog,
) {
    /**
     * needShowMask is passed unchanged to playTips.
     */
    suspend operator fun invoke(needShowMask: Boolean) {
        attr.traceTipExposure(info)
        dialog.playTips(info, needShowMask)
    }
}

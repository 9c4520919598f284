/*
 * Asks the controller for a full show and hands fullShow a callback that traces the tip's exposure
 * and plays the tip, using the mask flag that fullShow supplies.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo

internal class InitTips9Lambda(
    private val controller: AssistantController,
    private val attr: TripGen2StagePage.Attr,
    private val dialog: TripGen2AssistantDialog,
) {
    suspend operator fun invoke(info: TipInfo) {
        controller.fullShow { needShowMask ->
            attr.traceTipExposure(info)
            dialog.playTips(info, needShowMask)
        }
    }
}

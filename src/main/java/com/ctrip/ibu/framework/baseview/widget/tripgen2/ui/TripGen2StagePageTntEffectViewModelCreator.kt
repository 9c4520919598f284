/*
 * Builds a TNTEffectViewModel from the stage page's Attr; being stateless, the single object
 * serves every call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel

private object TripGen2StagePageTntEffectViewModelCreator : (TripGen2StagePage.Attr) -> TNTEffectViewModel {
    override fun invoke(attr: TripGen2StagePage.Attr): TNTEffectViewModel {
        return TNTEffectViewModel(attr)
    }
}

/*
 * Builds a TripMomentsEffectViewModel from the stage page's Attr; being stateless, one shared
 * object can serve every call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel

private object TripGen2StagePageTripMomentsEffectViewModelCreator : (TripGen2StagePage.Attr) -> TripMomentsEffectViewModel {
    override fun invoke(attr: TripGen2StagePage.Attr): TripMomentsEffectViewModel {
        return TripMomentsEffectViewModel(attr)
    }
}

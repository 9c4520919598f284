/*
 * A public function object that builds a new TripMomentsEffectViewModel from a page Attr on every
 * call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel

object TripGen2StagePageTripMomentsEffectViewModel2 : (TripGen2StagePage.Attr) -> TripMomentsEffectViewModel {

    override fun invoke(attr: TripGen2StagePage.Attr): TripMomentsEffectViewModel {
        return TripMomentsEffectViewModel(attr)
    }
}

/*
 * A stateless singleton function that turns a TripGen2StagePage.Attr into a new
 * TripMomentsEffectViewModel.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel

internal object TripGen2AssistantDialogTripMomentsEffectViewModel3 : (TripGen2StagePage.Attr) -> TripMomentsEffectViewModel {
    /**
     * Nothing is cached here, so each invocation yields a fresh view model for the given attr.
     */
    override fun invoke(attr: TripGen2StagePage.Attr) = TripMomentsEffectViewModel(attr)
}

/*
 * A stateless singleton function that builds a TNTEffectViewModel from a TripGen2StagePage.Attr.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel

internal object TripGen2AssistantDialogTntEffectViewModel3 : (TripGen2StagePage.Attr) -> TNTEffectViewModel {
    /**
     * Each call constructs a new instance, so no view model is shared between calls.
     */
    override fun invoke(attr: TripGen2StagePage.Attr) = TNTEffectViewModel(attr)
}

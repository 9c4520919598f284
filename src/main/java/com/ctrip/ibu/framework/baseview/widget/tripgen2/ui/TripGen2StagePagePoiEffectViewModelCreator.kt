/*
 * Builds a POIEffectViewModel from the stage page's Attr; being stateless, the single object
 * serves every call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel

private object TripGen2StagePagePoiEffectViewModelCreator : (TripGen2StagePage.Attr) -> POIEffectViewModel {
    override fun invoke(attr: TripGen2StagePage.Attr): POIEffectViewModel {
        return POIEffectViewModel(attr)
    }
}

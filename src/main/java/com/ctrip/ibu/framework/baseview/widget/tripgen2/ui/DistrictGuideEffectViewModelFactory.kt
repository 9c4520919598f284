/*
 * Function object that builds a fresh DistrictGuideEffectViewModel from each stage page Attr, so
 * it can be passed wherever an Attr-to-view-model function is expected.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel

internal object DistrictGuideEffectViewModelFactory :
    (TripGen2StagePage.Attr) -> DistrictGuideEffectViewModel {
    override fun invoke(attr: TripGen2StagePage.Attr): DistrictGuideEffectViewModel {
        return DistrictGuideEffectViewModel(attr)
    }
}

/*
 * A function object that builds a new TNTEffectViewModel from a page Attr each time it is invoked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel

internal object TripGen2StagePageTntEffectViewModel2 : (TripGen2StagePage.Attr) -> TNTEffectViewModel {
    override fun invoke(attr: TripGen2StagePage.Attr): TNTEffectViewModel {
        return TNTEffectViewModel(attr)
    }
}

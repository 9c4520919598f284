/*
 * A singleton function reference to the TripMomentsEffectViewModel constructor. Each invoke builds
 * a new TripMomentsEffectViewModel from the given TripGen2StagePage.Attr, for callers that need a
 * one-argument factory.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

object TripMomentsEffectViewModelCtor :
    FunctionReferenceImpl(1, TripMomentsEffectViewModel::class.java, "<init>", "<init>(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/ui/TripGen2StagePage\$Attr;)V", 0),
    Function1<TripGen2StagePage.Attr, TripMomentsEffectViewModel> {

    override fun invoke(attr: TripGen2StagePage.Attr): TripMomentsEffectViewModel {
        return TripMomentsEffectViewModel(attr)
    }
}

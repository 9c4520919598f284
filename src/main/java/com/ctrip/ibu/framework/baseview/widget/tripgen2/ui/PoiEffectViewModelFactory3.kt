package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Acts as a reference to POIEffectViewModel's constructor and builds a new view model from a stage
 * page Attr on each call; the superclass arguments give arity 1, the owning class and the
 * constructor's JVM signature.
 */
object PoiEffectViewModelFactory3 : FunctionReferenceImpl(
    1,
    POIEffectViewModel::class.java,
    "<init>",
    "<init>(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/ui/TripGen2StagePage\$Attr;)V",
    0
), Function1<TripGen2StagePage.Attr, POIEffectViewModel> {
    override fun invoke(attr: TripGen2StagePage.Attr): POIEffectViewModel {
        return POIEffectViewModel(attr)
    }
}

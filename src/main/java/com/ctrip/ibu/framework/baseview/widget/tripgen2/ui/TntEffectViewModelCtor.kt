/*
 * A singleton function reference to the TNTEffectViewModel constructor. Each invoke builds a new
 * TNTEffectViewModel from the given TripGen2StagePage.Attr, so callers that expect a one-argument
 * factory can use it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

object TntEffectViewModelCtor : FunctionReferenceImpl(1, TNTEffectViewModel::class.java, "<init>", "<init>(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/ui/TripGen2StagePage\$Attr;)V", 0), Function1<TripGen2StagePage.Attr, TNTEffectViewModel> {

    override fun invoke(attr: TripGen2StagePage.Attr): TNTEffectViewModel {
        return TNTEffectViewModel(attr)
    }
}

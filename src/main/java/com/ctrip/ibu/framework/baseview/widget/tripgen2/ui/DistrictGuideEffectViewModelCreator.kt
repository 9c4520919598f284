/*
 * A singleton function that turns a TripGen2StagePage.Attr into a DistrictGuideEffectViewModel,
 * matching the creator parameter taken by AttrViewModelsFactory and AttrViewModelsFactoryProducer.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DistrictGuideEffectViewModelCreator : (TripGen2StagePage.Attr) -> DistrictGuideEffectViewModel {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(attr: TripGen2StagePage.Attr): DistrictGuideEffectViewModel {
        // A patch may return its own view model here; otherwise every call constructs a fresh one
        // from attr, with no reuse.
        val result = PatchProxy.proxy(arrayOf<Any?>(attr), this, changeQuickRedirect, false, 11851, arrayOf<Class<*>>(TripGen2StagePage.Attr::class.java))
        if (result.isSupported) {
            return result.result as DistrictGuideEffectViewModel
        }
        return DistrictGuideEffectViewModel(attr)
    }
}

/*
 * Wraps the POIEffectViewModel constructor as a one-argument function from TripGen2StagePage.Attr
 * to a new model. The untyped invoke checks PatchProxy, then casts its argument and forwards it to
 * the typed invoke. The typed invoke checks PatchProxy again and otherwise builds the model. The
 * superclass arguments record arity 1, the owner class, the name <init> and the JVM signature.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * [POIEffectViewModel]构造函数引用
 */
internal object `TripGen2StagePage$poiEffectViewModel$2` : FunctionReferenceImpl(
    1,
    POIEffectViewModel::class.java,
    "<init>",
    "<init>(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/ui/TripGen2StagePage\$Attr;)V",
    0
), Function1<Any?, Any?> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun invoke(attr: TripGen2StagePage.Attr): POIEffectViewModel {
        AppMethodBeat.i(9852)
        val result = PatchProxy.proxy(arrayOf(attr), this, changeQuickRedirect, false, 11926, arrayOf(TripGen2StagePage.Attr::class.java))
        if (result.isSupported) {
            val patched = result.result as POIEffectViewModel
            AppMethodBeat.o(9852)
            return patched
        }
        val model = POIEffectViewModel(attr)
        AppMethodBeat.o(9852)
        return model
    }

    /**
     * A null or non-Attr argument makes the cast below throw before any model is built.
     */
    override fun invoke(p1: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 11927, arrayOf(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return invoke(p1 as TripGen2StagePage.Attr)
    }
}

/*
 * Float delegate on RoundHelperImpl that requests a redraw after each assignment and does not
 * itself touch _radii or any other helper state.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$6`(initialValue:Float, private val impl:RoundHelperImpl):ObservableProperty<Float>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        AppMethodBeat.i(7973)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9104, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7973)
            return
        }
        // Reached only when PatchProxy does not report the call as supported. The trace exit
        // follows on both paths.
        impl.performInvalidate()
        AppMethodBeat.o(7973)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

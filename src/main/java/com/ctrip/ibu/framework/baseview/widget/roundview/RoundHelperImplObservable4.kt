/*
 * Float delegate for a corner radius of RoundHelperImpl. After each write it stores the value in
 * _radii[6] and _radii[7], then redraws.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$4`(initialValue:Float,private val impl:RoundHelperImpl):ObservableProperty<Float>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        AppMethodBeat.i(7971)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9102, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7971)
            return
        }
        impl._radii[6]=newValue
        // Index 7 copies index 6, so setting 5f leaves both at 5f before the invalidate. A
        // supported redirect skips both writes and the redraw.
        impl._radii[7]=impl._radii[6]
        impl.performInvalidate()
        AppMethodBeat.o(7971)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Float delegate for a corner radius of RoundHelperImpl. After each write it copies the value into
 * _radii[0] and _radii[1], then redraws.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$2`(initialValue:Float,private val impl:RoundHelperImpl):ObservableProperty<Float>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        AppMethodBeat.i(7969)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9100, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7969)
            return
        }
        impl._radii[0]=newValue
        // Copying from _radii[0] keeps the pair equal: setting 12f leaves both indices at 12f
        // before performInvalidate runs. A redirected call skips this, and the pair keeps its old
        // values.
        impl._radii[1]=impl._radii[0]
        impl.performInvalidate()
        AppMethodBeat.o(7969)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

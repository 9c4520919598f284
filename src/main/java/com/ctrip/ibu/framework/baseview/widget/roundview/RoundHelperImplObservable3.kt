/*
 * Float delegate for a corner radius of RoundHelperImpl. After each write it mirrors the value
 * into _radii[2] and _radii[3], then redraws.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$3`(initialValue:Float,private val impl:RoundHelperImpl):ObservableProperty<Float>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        AppMethodBeat.i(7970)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9101, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7970)
            return
        }
        impl._radii[2]=newValue
        // Index 3 is read back from index 2, so setting 8f leaves both at 8f. When the redirect
        // handles the call, neither index changes.
        impl._radii[3]=impl._radii[2]
        impl.performInvalidate()
        AppMethodBeat.o(7970)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Float delegate for a corner radius of RoundHelperImpl. After each write it fills _radii[4] and
 * _radii[5] with the value, then redraws.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$5`(initialValue:Float,private val impl:RoundHelperImpl):ObservableProperty<Float>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        AppMethodBeat.i(7972)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9103, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7972)
            return
        }
        impl._radii[4]=newValue
        // Index 5 takes index 4's value, so setting 10f leaves both at 10f. On a redirected call
        // the old pair stays in place.
        impl._radii[5]=impl._radii[4]
        impl.performInvalidate()
        AppMethodBeat.o(7972)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

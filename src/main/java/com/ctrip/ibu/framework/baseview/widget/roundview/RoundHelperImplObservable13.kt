/*
 * Delegate for a Boolean on RoundHelperImpl: each set, whether true or false and whether changed
 * or not, ends in performInvalidate unless the redirect claims the call first.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$13`(initialValue:Boolean,private val impl:RoundHelperImpl):ObservableProperty<Boolean>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        AppMethodBeat.i(7963)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9094, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7963)
            return
        }
        // Runs after the value is stored, so the helper redraws from the value just assigned
        // rather than from oldValue.
        impl.performInvalidate()
        AppMethodBeat.o(7963)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

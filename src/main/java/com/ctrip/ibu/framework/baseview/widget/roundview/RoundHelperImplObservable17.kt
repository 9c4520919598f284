/*
 * Int-valued delegate for RoundHelperImpl. afterChange only requests a redraw and leaves the
 * integer itself unused in this method.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$17`(initialValue:Int,private val impl:RoundHelperImpl):ObservableProperty<Int>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        AppMethodBeat.i(7967)
        // Boxed old and new values go to PatchProxy with a KProperty, Any, Any signature. A
        // supported result closes the trace and returns early.
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9098, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7967)
            return
        }
        impl.performInvalidate()
        AppMethodBeat.o(7967)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

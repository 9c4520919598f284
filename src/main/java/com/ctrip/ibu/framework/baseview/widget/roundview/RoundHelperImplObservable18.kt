/*
 * Delegate for a RectF area of RoundHelperImpl. After each assignment it recomputes the corner
 * radii when the helper is a circle, copies _viewAreaRectF into _drawAreaRectF and then redraws,
 * so the redraw sees the updated radii and draw area.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.graphics.RectF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class `RoundHelperImpl$special$$inlined$observable$18`(initialValue:RectF,private val impl:RoundHelperImpl):ObservableProperty<RectF>(initialValue){
    override fun afterChange(property: KProperty<*>, oldValue: RectF, newValue: RectF) {
        AppMethodBeat.i(7968)
        if (PatchProxy.proxy(arrayOf(property, oldValue, newValue),this,changeQuickRedirect,false,9099, arrayOf(KProperty::class.java,Any::class.java,Any::class.java) as Array<Class<*>>?).isSupported) {
            AppMethodBeat.o(7968)
            return
        }
        // A circle uses half of the shorter side of the new area as every corner radius
        if(impl.isCircle)
        {
            // For a 200 by 120 rect, coerceAtMost gives 120 and the radius is 60. A zero-height
            // rect gives 0 for every corner.
            val  radius=newValue.height().coerceAtMost(newValue.width())*0.5F
            impl.radiusTopLeft=radius
            impl.radiusTopRight=radius
            impl.radiusBottomRight=radius
            impl.radiusBottomLeft=radius
        }
        // Copies from impl._viewAreaRectF, not from newValue, so the draw area matches whatever
        // that field holds at this point.
        impl._drawAreaRectF.set(impl._viewAreaRectF)
        impl.performInvalidate()
        AppMethodBeat.o(7968)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

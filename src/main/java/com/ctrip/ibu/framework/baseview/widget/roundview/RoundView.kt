/*
 * Draws a plain View with a RoundHelper wrapped around the normal drawing. The helper is built
 * from this view and its XML attributes during construction, before any callback arrives. On each
 * draw, the helper runs before and after the superclass draw. After the superclass records a size
 * change, the new width and height are passed on to the helper.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), RoundMethodInterfaceOwner {

    override val helper: RoundHelper = RoundHelperImpl(this, attrs)

    override fun draw(canvas: Canvas) {
        // When PatchProxy reports the call as supported, the method returns at once, so neither
        // the helper hooks nor the superclass draw run.
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 9130,
                arrayOf<Class<*>>(Canvas::class.java)).isSupported) {
            return
        }
        helper.preDraw(canvas)
        super.draw(canvas)
        helper.postDraw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)), this, changeQuickRedirect, false, 9129,
                arrayOf(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
        if (patchProxyResult.isSupported) {
            return
        }
        // The superclass runs first, so the helper sees the size only after the view itself has
        // recorded it.
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChanged(w, h)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * A LinearLayout whose size changes and draw passes are forwarded to a RoundHelperImpl built from
 * its XML attributes, in the same way as RoundImageView, with its own patch hooks.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RoundMethodInterfaceOwner {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val roundHelper: RoundHelper = RoundHelperImpl(this, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(w, h, oldw, oldh), this, changeQuickRedirect, false, 9111, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs after super.onSizeChanged, so the helper is told the new size once the layout
        // itself has handled it.
        roundHelper.onSizeChanged(w, h)
    }

    /**
     * Overrides draw rather than onDraw, so preDraw and postDraw bracket the background and all
     * child views as well as the layout's own content.
     */
    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 9112, arrayOf<Class<*>>(Canvas::class.java)).isSupported) {
            return
        }
        roundHelper.preDraw(canvas)
        super.draw(canvas)
        roundHelper.postDraw(canvas)
    }

    /**
     * Returns roundHelper unless a patch supplies a different RoundMethodInterface.
     */
    override val helper: RoundMethodInterface get() {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9113, arrayOfNulls<Class<*>>(0))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as RoundMethodInterface
        } else roundHelper
    }
}

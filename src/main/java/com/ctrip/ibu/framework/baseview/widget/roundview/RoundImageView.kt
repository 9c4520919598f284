/*
 * An AppCompat image view whose size changes and draw passes are forwarded to a RoundHelperImpl
 * built from the view's XML attributes; callers change corners and stroke through helper.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr), RoundMethodInterfaceOwner {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built during property initialisation with the view's attributes, which happens after the
     * AppCompatImageView constructor has run.
     */
    val roundHelper: RoundHelper = RoundHelperImpl(this, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(w, h, oldw, oldh), this, changeQuickRedirect, false, 9108, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        roundHelper.onSizeChanged(w, h)
    }

    /**
     * If a patch handles this call, super.draw is skipped too, so the patch must paint the whole
     * view itself.
     */
    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 9109, arrayOf<Class<*>>(Canvas::class.java)).isSupported) {
            return
        }
        roundHelper.preDraw(canvas)
        super.draw(canvas)
        roundHelper.postDraw(canvas)
    }

    /**
     * Hands out the helper typed only as RoundMethodInterface, so callers can set corners but
     * cannot call preDraw or postDraw; a patch may return a different instance.
     */
    override val helper: RoundMethodInterface get() {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9110, arrayOfNulls<Class<*>>(0))
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as RoundMethodInterface
        } else roundHelper
    }
}

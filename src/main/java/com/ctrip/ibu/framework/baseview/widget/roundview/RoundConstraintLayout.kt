/*
 * ConstraintLayout that hands its drawing and size changes to a RoundHelper built from the same
 * XML attributes. draw brackets the normal drawing, children included, between helper.preDraw and
 * helper.postDraw. onSizeChanged passes the new width and height on to the helper.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), RoundMethodInterfaceOwner {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built during construction with this view and its attrs, so the helper exists before the
     * first measure or draw.
     */
    override val helper: RoundHelper = RoundHelperImpl(this, attrs)

    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 9009, arrayOf(Canvas::class.java)).isSupported) {
            return
        }
        // preDraw runs before the whole layout is drawn and postDraw after it, so what the helper
        // does covers the children too.
        helper.preDraw(canvas)
        super.draw(canvas)
        helper.postDraw(canvas)
    }

    /**
     * Widened from protected to public so code outside the view hierarchy can call it.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 9008, arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)).isSupported) {
            return
        }
        // The superclass runs first, so the view's new size is in place before the helper receives
        // w and h.
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChanged(w, h)
    }
}

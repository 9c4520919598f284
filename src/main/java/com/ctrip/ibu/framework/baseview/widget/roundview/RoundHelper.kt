/*
 * Defines the drawing contract a rounded view hands to its helper: the view reports each size
 * change through onSizeChanged and wraps its own drawing between preDraw and postDraw, in that
 * order. The helper also inherits every corner setter from RoundMethodInterface and redeclares it
 * here with its own Robust PatchProxy check. When no patch takes the call, each one delegates to
 * the RoundMethodInterface default, which runs a second PatchProxy check before writing the corner
 * properties, so a patch can replace a setter at either level. The two update methods default to
 * doing nothing, so an implementation supports them only by overriding them.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.graphics.Canvas
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

interface RoundHelper : RoundMethodInterface {

    companion object {
        /**
         * Patch hook for the setter overrides below; it is separate from the hook in
         * RoundMethodInterface, so each level can be patched on its own.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives only the new size; the shown views drop the old width and height before calling
     * this.
     */
    fun onSizeChanged(width: Int, height: Int)

    /**
     * The shown views call this before super.draw, so it sees the canvas before the background,
     * content or children are painted.
     */
    fun preDraw(canvas: Canvas)

    /**
     * Called after super.draw has painted everything, so anything drawn here lies on top of the
     * view's content.
     */
    fun postDraw(canvas: Canvas)

    /**
     * No-op by default; an implementation that does not override it ignores the call without
     * error.
     */
    fun updateShadowVisibility(visibility: Boolean, color: Int) {}

    fun updateBottomHoleOffset(offset: Float) {}

    /**
     * Every override here follows one shape: the proxy gets the interface instance as first
     * argument with a null receiver, and only when the proxy reports the call unhandled does super
     * apply the default, whose own proxy check comes next.
     */
    override fun setRadius(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9014, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadius(radiusPx)
    }

    override fun setRadiusLeft(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9016, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadiusLeft(radiusPx)
    }

    override fun setRadiusRight(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9017, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadiusRight(radiusPx)
    }

    override fun setRadiusTop(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9018, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadiusTop(radiusPx)
    }

    override fun setRadiusBottom(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9019, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadiusBottom(radiusPx)
    }

    override fun setReverseRadius(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9020, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadius(radiusPx)
    }

    override fun setReverseRadiusLeft(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9022, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadiusLeft(radiusPx)
    }

    override fun setReverseRadiusRight(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9023, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadiusRight(radiusPx)
    }

    override fun setReverseRadiusTop(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9024, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadiusTop(radiusPx)
    }

    override fun setReverseRadiusBottom(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9025, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadiusBottom(radiusPx)
    }

    /**
     * Argument order is top-left, top-right, bottom-left, bottom-right, and the proxy's argument
     * array keeps that order after the instance.
     */
    override fun setRadius(radiusTopLeftPx: Float, radiusTopRightPx: Float, radiusBottomLeftPx: Float, radiusBottomRightPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx), null, changeQuickRedirect, true, 9015, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setRadius(radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx)
    }

    override fun setReverseRadius(radiusTopLeftPx: Float, radiusTopRightPx: Float, radiusBottomLeftPx: Float, radiusBottomRightPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx), null, changeQuickRedirect, true, 9021, arrayOf<Class<*>>(RoundHelper::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.setReverseRadius(radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx)
    }
}

/*
 * Declares the corner, stroke and shadow state a rounded view exposes, leaving storage to the
 * implementer, and adds convenience setters that only write those properties. Each setter first
 * asks Robust's PatchProxy whether a patch takes the call and returns early if so; otherwise it
 * assigns the requested corners and leaves the rest untouched. Group setters overlap at corners,
 * so the last call wins: setRadiusTop(8f) then setRadiusLeft(4f) leaves top-left 4, top-right 8,
 * bottom-left 4 and bottom-right unchanged. No value is checked, so negative or NaN radii are
 * stored as given.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import androidx.annotation.ColorInt
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

interface RoundMethodInterface {

    companion object {
        // Set by the hot-patch runtime; a supported proxy result skips the original body.
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var shadowLayerVisible: Boolean

    /**
     * The convenience setters never read these values; they only assign them, so any rule
     * governing them lives in the implementer's property setters.
     */
    var radiusTopLeft: Float

    var radiusTopRight: Float

    var radiusBottomLeft: Float

    var radiusBottomRight: Float

    /**
     * The reverse set is independent of the normal radii: no setter here writes both groups.
     */
    var reverseRadiusTopLeft: Float

    var reverseRadiusTopRight: Float

    var reverseRadiusBottomLeft: Float

    var reverseRadiusBottomRight: Float

    var bgOffset: Float

    /**
     * The annotations cover the getter's return value and the setter's parameter, so lint checks
     * both sides for a packed ARGB color int.
     */
    @get:ColorInt
    @setparam:ColorInt
    var strokeColor: Int

    var strokeWidth: Float

    var strokeLeftVisible: Boolean

    var strokeTopVisible: Boolean

    var strokeRightVisible: Boolean

    var strokeBottomVisible: Boolean

    var isCircle: Boolean

    /**
     * Writes all four corners one at a time through their property setters, so an implementation
     * that reacts in each setter sees four separate updates, with the corners briefly unequal.
     */
    fun setRadius(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9114, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusTopLeft = radiusPx
        radiusTopRight = radiusPx
        radiusBottomLeft = radiusPx
        radiusBottomRight = radiusPx
    }

    /**
     * Left means top-left and bottom-left; the right, top and bottom setters below pair corners
     * the same way.
     */
    fun setRadiusLeft(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9116, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusTopLeft = radiusPx
        radiusBottomLeft = radiusPx
    }

    fun setRadiusRight(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9117, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusTopRight = radiusPx
        radiusBottomRight = radiusPx
    }

    fun setRadiusTop(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9118, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusTopLeft = radiusPx
        radiusTopRight = radiusPx
    }

    fun setRadiusBottom(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9119, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusBottomLeft = radiusPx
        radiusBottomRight = radiusPx
    }

    /**
     * Mirrors setRadius for the reverse corners only; the normal radii keep their values.
     */
    fun setReverseRadius(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9120, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusTopLeft = radiusPx
        reverseRadiusTopRight = radiusPx
        reverseRadiusBottomLeft = radiusPx
        reverseRadiusBottomRight = radiusPx
    }

    fun setReverseRadiusLeft(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9122, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusTopLeft = radiusPx
        reverseRadiusBottomLeft = radiusPx
    }

    fun setReverseRadiusRight(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9123, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusTopRight = radiusPx
        reverseRadiusBottomRight = radiusPx
    }

    fun setReverseRadiusTop(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9124, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusTopLeft = radiusPx
        reverseRadiusTopRight = radiusPx
    }

    fun setReverseRadiusBottom(radiusPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusPx), null, changeQuickRedirect, true, 9125, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusBottomLeft = radiusPx
        reverseRadiusBottomRight = radiusPx
    }

    /**
     * Parameters go top-left, top-right, bottom-left, bottom-right, not clockwise; passing 1, 2,
     * 3, 4 gives bottom-left 3 and bottom-right 4.
     */
    fun setRadius(radiusTopLeftPx: Float, radiusTopRightPx: Float, radiusBottomLeftPx: Float, radiusBottomRightPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx), null, changeQuickRedirect, true, 9115, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        radiusTopLeft = radiusTopLeftPx
        radiusTopRight = radiusTopRightPx
        radiusBottomLeft = radiusBottomLeftPx
        radiusBottomRight = radiusBottomRightPx
    }

    /**
     * Same corner order as the four-argument setRadius, applied to the reverse corners.
     */
    fun setReverseRadius(radiusTopLeftPx: Float, radiusTopRightPx: Float, radiusBottomLeftPx: Float, radiusBottomRightPx: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(this, radiusTopLeftPx, radiusTopRightPx, radiusBottomLeftPx, radiusBottomRightPx), null, changeQuickRedirect, true, 9121, arrayOf<Class<*>>(RoundMethodInterface::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        reverseRadiusTopLeft = radiusTopLeftPx
        reverseRadiusTopRight = radiusTopRightPx
        reverseRadiusBottomLeft = radiusBottomLeftPx
        reverseRadiusBottomRight = radiusBottomRightPx
    }
}

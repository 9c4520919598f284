/*
 * Converts sp and dp values to pixels. It first looks for a predefined dimen resource named after
 * the value, then falls back to display metrics when that lookup throws. sp2px and dp2px share
 * this path and differ only in name prefix and unit. getRawSize does the metric conversion. Each
 * method returns a supported PatchProxy result in place of its own body.
 */
package com.ctrip.ibu.framework.util

import android.content.Context
import android.util.TypedValue
import com.ctrip.ibu.utility.ContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DimenUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int {
        val result = PatchProxy.proxy(
            arrayOf(context, java.lang.Float.valueOf(sp)),
            null as Any?,
            changeQuickRedirect,
            true,
            15375,
            arrayOf(Context::class.java, Float::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val intSp = sp.toInt()
        // Whole values drop the decimal part, so 12f gives "ct_sp_12", while 12.5f gives
        // "ct_sp_12.5".
        val dimen = if (sp == intSp.toFloat()) "ct_sp_$intSp" else "ct_sp_$sp"
        return try {
            val identifier =
                context.resources.getIdentifier(dimen, "dimen", context.packageName)
            context.resources.getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            // When ContextHolder.sDebug is set, the exception is rethrown. Otherwise the value is
            // converted from metrics, and toInt truncates it toward zero.
            if (ContextHolder.sDebug) {
                throw e
            }
            getRawSize(context, TypedValue.COMPLEX_UNIT_SP, sp).toInt()
        }
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        val result = PatchProxy.proxy(
            arrayOf(context, java.lang.Float.valueOf(dp)),
            null as Any?,
            changeQuickRedirect,
            true,
            15374,
            arrayOf(Context::class.java, Float::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val intDp = dp.toInt()
        // This uses the same naming rule with the dp prefix: 8f gives "ct_dp_8".
        val dimen = if (dp == intDp.toFloat()) "ct_dp_$intDp" else "ct_dp_$dp"
        return try {
            val identifier =
                context.resources.getIdentifier(dimen, "dimen", context.packageName)
            context.resources.getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            if (ContextHolder.sDebug) {
                throw e
            }
            getRawSize(context, TypedValue.COMPLEX_UNIT_DIP, dp).toInt()
        }
    }

    @JvmStatic
    private fun getRawSize(context: Context, unit: Int, size: Float): Float {
        val result = PatchProxy.proxy(
            arrayOf(context, java.lang.Integer.valueOf(unit), java.lang.Float.valueOf(size)),
            null as Any?,
            changeQuickRedirect,
            true,
            15376,
            arrayOf(
                Context::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType
            )
        )
        if (result.isSupported) {
            return result.result as Float
        }
        // TypedValue.applyDimension scales dp by density and sp by scaledDensity. For example,
        // 10dp at density 3.0 gives 30f.
        val c = context.resources
        val m = c.displayMetrics
        return TypedValue.applyDimension(unit, size, m)
    }
}

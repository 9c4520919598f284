/*
 * Reads strings, colors, drawables and dimensions for the pay module. Strings come from SharkText
 * and dimensions from the application's resources. Colors and drawables come from the given
 * context, or from the current activity when none is passed. Missing resources objects give 0 or
 * null instead of an exception.
 */
package ctrip.android.pay.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.shark.SharkText
import app.context.PayConfig

object PayResourceUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 获取文本字符
     */
    fun getResString(resId: Int): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(resId), this, changeQuickRedirect, false, 45452, arrayOf(Int::class.javaPrimitiveType))
        if (patchRedirect.isSupported) return patchRedirect.result as String
        // Text goes through SharkText, not a Context, so no context is needed.
        return SharkText.getString(resId)
    }

    /**
     * 获取颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getColor(colorResId: Int, activity: Context? = null): Int {
        val patchRedirect = PatchProxy.proxy(arrayOf(colorResId, activity), this, changeQuickRedirect, false, 45455, arrayOf(Integer.TYPE, Context::class.java))
        if (patchRedirect.isSupported) return patchRedirect.result as Int
        // A passed context wins; without one the current activity is used, and if neither has
        // resources the result is 0, which is a fully transparent color.
        return if (activity != null) {
            activity.resources?.getColor(colorResId, null) ?: 0
        }else {
            PayUtilsProxy.getCurrentActivity()?.resources?.getColor(colorResId, null) ?: 0
        }
    }

    /**
     * 获取drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables", "ObsoleteSdkInt")
    fun getDrawable(drawableId: Int, activity: Context?): Drawable? {
        val patchRedirect = PatchProxy.proxy(arrayOf(drawableId, activity), this, changeQuickRedirect, false, 45453, arrayOf(Integer.TYPE, Context::class.java))
        if (patchRedirect.isSupported) return patchRedirect.result as Drawable?
        var drawable: Drawable? = null
        // The fallback below runs only when no context is given or it has no resources; a missing
        // id still makes Resources.getDrawable throw.
        if (activity != null) drawable = activity.resources?.getDrawable(drawableId, null)
        return drawable ?: PayUtilsProxy.getCurrentActivity()?.resources?.getDrawable(drawableId, null)
    }

    /**
     * 获取distance
     */
    fun getDimenOffset(dimenId: Int): Int {
        val patchRedirect = PatchProxy.proxy(arrayOf(dimenId), this, changeQuickRedirect, false, 45458, arrayOf(Integer.TYPE))
        // Uses the application's resources, so no activity is needed; returns 0 when the
        // application or its resources are unavailable.
        return if (patchRedirect.isSupported) patchRedirect.result as Int else PayConfig.getApplication()?.resources?.getDimensionPixelOffset(dimenId) ?: 0
    }
}

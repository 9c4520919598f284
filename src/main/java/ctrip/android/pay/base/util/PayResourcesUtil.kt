/*
 * Resolves colors, dimensions, drawables and strings from resource ids. Colors and drawables come
 * from the passed context or, failing that, PayUtils.currentActivity, using the theme-taking
 * overload on API levels that have it. Dimensions come from the application held by CtripPayInit,
 * and strings come from SharkGet rather than Android resources. Each method first offers the call
 * to PatchProxy and returns the patched result when it is supported.
 */
package ctrip.android.pay.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.base.shark.SharkGet

/**
 * 资源相关工具类
 */
object PayResourcesUtil {

    /**
     * Passed to every PatchProxy.proxy call in this object; null unless assigned from outside.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 6.0以下兼容 + Activity优先
     *
     * @return colorInt
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getColor(colorResId: Int, activity: Context? = null): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(colorResId, activity), this,
                        changeQuickRedirect, false, 23155,
                        arrayOf(Int::class.java, Context::class.java), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }

        // 6.0及以上才支持getColor(int id, Theme theme)的方法
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A non-null activity is used even if its resources are null; the result is then 0,
            // and currentActivity is not tried.
            if (activity != null) {
                activity.resources?.getColor(colorResId, null) ?: 0
            } else {
                PayUtils.currentActivity?.resources?.getColor(colorResId, null) ?: 0
            }
        } else {
            if (activity != null) {
                activity.resources?.getColor(colorResId) ?: 0
            } else {
                PayUtils.currentActivity?.resources?.getColor(colorResId) ?: 0
            }
        }
    }

    /**
     * 尺寸（像素偏移）
     *
     * @return dimension
     */
    fun getDimensionPixelOffset(dimenId: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(dimenId), this,
                        changeQuickRedirect, false, 23158,
                        arrayOf(Int::class.java), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }

        // Returns 0 when the application is not yet available, for example before pay
        // initialization has stored it.
        return CtripPayInit.getApplication()?.resources?.getDimensionPixelOffset(dimenId) ?: 0
    }

    /**
     * 尺寸
     *
     * @return dimension
     */
    fun getDimensionPixelSize(dimenId: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(dimenId), this,
                        changeQuickRedirect, false, 23157,
                        arrayOf(Int::class.java), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }

        // Unlike getDimensionPixelOffset, this rounds the size and keeps at least one pixel for a
        // non-zero dimension, as Android's getDimensionPixelSize does.
        return CtripPayInit.getApplication()?.resources?.getDimensionPixelSize(dimenId) ?: 0
    }

    /**
     * 5.0以下兼容 + Activity优先
     *
     * @return drawable
     */
    @SuppressLint(value = ["UseCompatLoadingForDrawables", "ObsoleteSdkInt"])
    fun getDrawable(drawableId: Int, activity: Context? = null): Drawable? {
        val result = PatchProxy.proxy(arrayOf<Any?>(drawableId, activity), this,
                        changeQuickRedirect, false, 23153,
                        arrayOf(Int::class.java, Context::class.java), Drawable::class.java)
        if (result.isSupported) {
            return result.result as Drawable?
        }

        // getDrawable(id, theme) needs API 21. The elvis chain also falls back to currentActivity
        // when the given context has no resources or yields null, unlike getColor; the result is
        // null if both fail.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.resources?.getDrawable(drawableId, null)
                    ?: PayUtils.currentActivity?.resources?.getDrawable(drawableId, null)
        } else {
            activity?.resources?.getDrawable(drawableId)
                    ?: PayUtils.currentActivity?.resources?.getDrawable(drawableId)
        }
    }

    /**
     * 获取字符串
     *
     * @return string
     */
    fun getString(resId: Int): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(resId), this,
                        changeQuickRedirect, false, 23152,
                        arrayOf(Int::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }

        // Text is looked up through SharkGet by resource id, so no context or activity is needed.
        return SharkGet.getString(resId)
    }

}

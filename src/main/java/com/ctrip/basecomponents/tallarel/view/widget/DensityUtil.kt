/*
 * Adds Kotlin extensions that convert dip floats to pixels through DeviceUtil and set a View's
 * visibility. DensityUtil exposes the same operations as static methods for Java callers. show and
 * showView both make a view VISIBLE, and hide and hideView both make it GONE.
 */
package com.ctrip.basecomponents.tallarel.view.widget

import android.view.View

import ctrip.foundation.util.DeviceUtil

fun Float.dipToPx(): Int {
    return DeviceUtil.getPixelFromDip(this)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Size and visibility helpers for the video-goods views. A null view is ignored.
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = dp.dipToPx()

    @JvmStatic
    fun show(view: View?) {
        view?.visible()
    }

    @JvmStatic
    fun showView(view: View?) {
        view?.visible()
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun hideView(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.invisible()
    }
}

package com.ctrip.basecomponents.tallarel.view.widget

import android.view.View

import ctrip.foundation.util.DeviceUtil

/**
 * Converts this dip value to pixels through DeviceUtil, returning an Int.
 */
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

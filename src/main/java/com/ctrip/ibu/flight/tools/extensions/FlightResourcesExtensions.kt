/*
 * Resolves an Int resource id to a color or a Drawable through APICompatUtil. The caller supplies
 * the Context or Resources, and the drawable result may be null.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.ctrip.ibu.utility.APICompatUtil

/**
 * description: 资源访问相关的扩展
 */

fun Int.color(context: Context): Int {
    return APICompatUtil.getColor(context, this)
}

fun Int.drawable(resources: Resources): Drawable? {
    return APICompatUtil.getDrawable(resources, this)
}

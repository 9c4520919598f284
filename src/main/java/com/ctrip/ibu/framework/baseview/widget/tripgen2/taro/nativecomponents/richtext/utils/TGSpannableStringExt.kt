/*
 * Builds the corner-mark drawable as an IconBackgroundDrawable whose icon text is the
 * tg_para_mark_label string. Its background and icon colors are chosen by isDarkMode() when it is
 * created, so an existing drawable keeps its colors after a theme change. radius defaults to 0,
 * and the bounds are fixed to width by height.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R

fun createParaMarkDrawable(width: Int, height: Int, radius: Int = 0): Drawable {
    return IconBackgroundDrawable(
        IconBackgroundDrawable.Config(
            backgroundColor = Color.parseColor(if (isDarkMode()) "#1484A2FF" else "#143264FF"),
            iconColor = Color.parseColor(if (isDarkMode()) "#84A2FF" else "#3264FF"),
            radius = radius.toFloat(),
            iconCode = ContextHolder.sContext.getString(R.string.tg_para_mark_label)
        )
    ).apply {
        bounds = Rect(0, 0, width, height)
    }
}

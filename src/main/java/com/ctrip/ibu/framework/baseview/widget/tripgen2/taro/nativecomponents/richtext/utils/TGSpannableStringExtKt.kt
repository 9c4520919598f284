/*
 * Builds a paragraph-mark label drawable for rich text. The arguments first go to PatchProxy, and
 * if its result is supported, that Drawable is returned. Otherwise an IconBackgroundDrawable is
 * built from theme colors, the radius and a localized label, then sized. AppMethodBeat.i and o
 * bracket the body, so each return path closes the trace.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.utility.ContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun createParaMarkDrawable(width: Int, height: Int, radius: Int = 0): Drawable {
    AppMethodBeat.i(9513);
    // Values and their primitive int classes are passed as parallel arrays, one entry per
    // parameter.
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf<Any?>(width, height, radius), null, changeQuickRedirect, true, 11234,
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
    );
    if (result.isSupported) {
        val drawable = result.result as Drawable;
        AppMethodBeat.o(9513);
        return drawable;
    }
    // The colors are picked once, when this runs, so a drawable built before a theme change keeps
    // its old colors.
    val drawable2: Drawable = IconBackgroundDrawable(IconBackgroundDrawable.Config(Color.parseColor(if (isDarkMode()) "#1484A2FF" else "#143264FF"), Color.parseColor(if (isDarkMode()) "#84A2FF" else "#3264FF"), radius, ContextHolder.sContext.getString(R.string.tg_para_mark_label)));
    // Bounds start at the origin, so a width of 40 and a height of 20 give Rect(0, 0, 40, 20).
    drawable2.setBounds(Rect(0, 0, width, height));
    AppMethodBeat.o(9513);
    return drawable2;
}

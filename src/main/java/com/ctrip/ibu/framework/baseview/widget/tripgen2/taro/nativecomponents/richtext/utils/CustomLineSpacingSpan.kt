/*
 * Makes lines taller during layout by widening the font metrics a LineHeightSpan receives.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Paint
import android.text.style.LineHeightSpan

internal class CustomLineSpacingSpan(private val lineSpacing: Int): LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // The extra spacing applies when lineSpacing exceeds the room already past the font
        // height. It is then split in half above and below; lineSpacing 10 adds 5 to each side.
        val expandSpacing: Int =
            lineSpacing - (v - spanstartv - (fm.descent - fm.ascent))
        if (expandSpacing > 0) {
            fm.descent += lineSpacing / 2
            fm.bottom += lineSpacing / 2
            fm.ascent -= lineSpacing / 2
            fm.top -= lineSpacing / 2
        }

    }
}

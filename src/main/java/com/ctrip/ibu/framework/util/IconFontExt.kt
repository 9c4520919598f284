/*
 * Lazily loads the platform icon-font typeface once, reusing the copy cached in
 * IconFontTypeFaceManager or creating it from the app's assets and caching it there. The iconFont
 * builder extension then styles whatever its lambda appends with that typeface, or with
 * Typeface.DEFAULT when loading failed.
 */
package com.ctrip.ibu.framework.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontTypeFaceManager
import com.ctrip.ibu.framework.common.util.CustomTypefaceSpan
import com.ctrip.ibu.utility.ContextHolder

private const val familyCode = "ibu_plt_iconfont"

private val ibuPltIconFontTypeFaceLazy = lazy {
    // Any loading error becomes null, and lazy keeps that null without retrying.
    runCatching {
        val manager = IconFontTypeFaceManager.get()
        var typeface = manager.getTypeface(familyCode)
        if (typeface == null) {
            typeface = Typeface.createFromAsset(ContextHolder.sApplication.assets, "fonts/ibu_plt_iconfont.ttf")
            manager.putTypeface(familyCode, typeface)
        }
        typeface
    }.getOrNull()
}

val ibuPltIconFontTypeFace by ibuPltIconFontTypeFaceLazy

// Applies the icon font to the text appended by builderAction.
inline fun SpannableStringBuilder.iconFont(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val typeface: Typeface = ibuPltIconFontTypeFace ?: Typeface.DEFAULT
    val span = CustomTypefaceSpan(null, typeface)
    // The span covers only text appended after this offset.
    val before = length
    builderAction.invoke(this)
    // Text later inserted at the start joins the span; text appended at the end does not.
    setSpan(span, before, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/*
 * A localized text view that remembers a font name and applies the matching bundled font.
 * setFontFamily stores the name and gets the typeface through findFontFamily. findFontFamily
 * checks the shared FontCache first; otherwise it loads fonts/<name>.ttf from the application's
 * assets and caches it. setFontFamily sends a tracing event when the typeface is null or loading
 * throws. The three-argument constructor passes the styleable's font attribute to setFontFamily.
 */
package com.eltatro.base.component.shark.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.eltatro.base.R
import ctrip.foundation.FoundationContextHolder
import font.cache.FontCache
import trace.ubt.UbtTraceReporter

open class TPI18nTextView : I18nTextView {

    /**
     * Set before loading is tried, so getFontFamily returns the name even when the font failed to
     * load.
     */
    private var mFontFamily: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * 返回多语言服务使用的默认应用ID。
     */
    override fun defaultSharkApplicationId(): String {
        return "YOUR_SHARK_APP_ID"
    }


    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TPI18nTextView)
        val fontFamily = attributes.getString(0)
        fontFamily?.let {
            setFontFamily(it)
        }
        attributes.recycle()
    }

    fun findFontFamily(fontFamily: String): Typeface? {
        var typeface: Typeface?
        var fontTypeface = FontCache.getInstance().getTypeface(fontFamily)
        if (fontTypeface == null) {
            val typefaceSetting: String = "fonts/${fontFamily}.ttf"
            // A missing asset throws here; the exception reaches setFontFamily's catch, and
            // nothing is cached for that name.
            typeface = Typeface.createFromAsset(
                FoundationContextHolder.getApplication().assets,
                typefaceSetting
            )
            FontCache.getInstance().putTypeface(fontFamily, typeface)
            fontTypeface = typeface
        }
        return fontTypeface
    }

    fun getFontFamily(): String? {
        return mFontFamily
    }

    fun setFontFamily(fontFamily: String) {
        // An empty name returns early, leaving the stored name and the typeface unchanged.
        if (fontFamily.isEmpty()) return
        mFontFamily = fontFamily
        try {
            val typeface = findFontFamily(fontFamily)
            setTypeface(typeface)
            if (typeface == null) {
                UbtTraceReporter.traceEvent(
                    "o_common_icon_font_check",
                    mapOf("title" to "setTypeface=null", "fontName" to fontFamily)

                )
            }
        } catch (e: Exception) {
            // This event carries only the exception message, not the font name.
            UbtTraceReporter.traceEvent(
                "o_common_icon_font_check",
                mapOf("title" to "exception", "error" to (e.message ?: ""))
            )
        }
    }
}

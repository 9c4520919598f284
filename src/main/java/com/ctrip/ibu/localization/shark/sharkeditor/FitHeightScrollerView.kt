/*
 * Caps the height of a ScrollView at a maxHeight dimension read from XML. The constructors that
 * take an AttributeSet read that value once, and onMeasure then measures with it as an AT_MOST
 * height limit. Each method first calls PatchProxy with changeQuickRedirect and returns early when
 * the result reports isSupported.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * Limit height within set max height
 **/
class FitHeightScrollerView : ScrollView {

    /**
     * Stays 0 with the single-argument constructor or when the attribute is absent, which makes
     * the measured height limit 0 pixels.
     */
    private var maxHeight = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        parseAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        parseAttributes(context, attrs)
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet) {
        PatchProxy.proxy(
            arrayOf(context, attrs),
            this,
            changeQuickRedirect,
            false,
            16332,
            arrayOf(Context::class.java, AttributeSet::class.java)
        ).apply {
            if (isSupported) {
                return
            }
        }

        val array: TypedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(R.attr.maxHeight))
        // Resolves to pixels, so 200dp at density 2 gives 400f.
        maxHeight = array.getDimension(0, 0f)
        // The array must not be read after recycling.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        PatchProxy.proxy(
            arrayOf(widthMeasureSpec, heightMeasureSpec),
            this,
            changeQuickRedirect,
            false,
            16333,
            arrayOf(Int::class.java, Int::class.java)
        ).apply {
            if (isSupported) {
                return
            }
        }
        // The parent's height spec is ignored. With maxHeight 400f, the content measures up to
        // 400px whatever height the parent offered.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST)
        )
    }

    companion object {
        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

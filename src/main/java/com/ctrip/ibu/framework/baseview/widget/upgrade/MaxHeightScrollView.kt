/*
 * A ScrollView whose measured height is capped by the maxHeight field. The cap is read from the
 * viewMaxHeight styled attribute when the view is built, defaults to context.ctdp(214), and can be
 * replaced later through setMaxHeight. onMeasure replaces the parent's height spec with an AT_MOST
 * spec of that size whenever maxHeight is positive.
 */
package com.ctrip.ibu.framework.baseview.widget.upgrade

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import androidx.core.content.res.use

import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.tripuikit.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * make ScrollView support set max-height
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var maxHeight: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView).use {
            // getLayoutDimension returns a negative constant when the attribute is match_parent or
            // wrap_content, which disables the cap in onMeasure.
            maxHeight = it.getLayoutDimension(R.styleable.MaxHeightScrollView_viewMaxHeight, context.ctdp(214))
        }
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                12217, arrayOf(Int::class.java, Int::class.java)
            ).isSupported
        ) {
            return
        }

        val maxHeight = maxHeight
        // The parent spec is discarded, so with a parent EXACTLY 100 and maxHeight 300 the view is
        // measured with AT_MOST 300.
        val newHeightMeasureSpec = if (maxHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * This only stores the value; it takes effect on the next measure pass.
     */
    fun setMaxHeight(height: Int) {
        this.maxHeight = height
    }

}

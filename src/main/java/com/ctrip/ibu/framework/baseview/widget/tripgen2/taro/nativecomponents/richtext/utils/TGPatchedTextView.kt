/*
 * Wraps AppCompatTextView's measuring and pre-draw steps so that an exception is logged with the
 * view's current text and message through UbtUtil.logDevTrace. The same super method is then
 * called once more. The retry is outside any try, so an exception that happens again propagates to
 * the caller; only a failure that does not recur on the retry is absorbed. The three constructors
 * pass straight through to the matching superclass constructors.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

class TGPatchedTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun logError(e: Exception) {
        UbtUtil.logDevTrace(
            "o_cct_tripgenie_textview_error", mapOf(
                "text" to text,
                "error" to e.message
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            logError(e)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onPreDraw(): Boolean {
        return try {
            super.onPreDraw()
        } catch (e: Exception) {
            logError(e)
            super.onPreDraw()
        }
    }
}

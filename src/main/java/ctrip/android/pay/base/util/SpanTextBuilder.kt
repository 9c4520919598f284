/*
 * Wraps text, with null becoming empty, in one SpannableString that addClickSpan marks in place
 * and returns for chaining; getSpannable hands back that same instance.
 */
package ctrip.android.pay.base.util

import android.text.SpannableString
import android.text.Spanned
import android.view.View

class SpanTextBuilder(text: CharSequence?) {
    private val spannable = SpannableString(text ?: "")

    @JvmOverloads
    fun addClickSpan(
        start: Int,
        end: Int,
        listener: View.OnClickListener?,
        color: Int
    ): SpanTextBuilder {
        // Start and end must lie within the text; the exclusive flags keep text inserted at either
        // edge out of the span.
        spannable.setSpan(
            ColorClickableSpan(
                listener,
                color
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    @JvmOverloads
    fun getSpannable(): SpannableString {
        return spannable
    }
}

/*
 * Click span for styled links that draws its text in one fixed colour and forwards clicks to a
 * listener that can be replaced later.
 */
package ctrip.android.pay.base.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

internal class ColorClickableSpan(
    private var listener: View.OnClickListener?,
    @ColorInt private var color: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null listener turns the click into a no-op.
        listener?.onClick(widget)
    }

    internal fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    /**
     * Sets a plain coloured look with no underline and no shadow.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}

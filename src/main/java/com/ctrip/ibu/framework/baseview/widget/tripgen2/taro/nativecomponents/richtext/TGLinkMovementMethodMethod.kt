/*
 * Turns taps on ClickableSpan text into link clicks, with a wider hit area past the right end of
 * each line. A touch is mapped from view coordinates to layout coordinates, then to a line and a
 * character offset, and the spans at that offset are looked up. On ACTION_DOWN the span's text is
 * selected, and on ACTION_UP its onClick runs; both of these consume the event. Touches that miss
 * a link clear the selection and, like all other actions, fall through to LinkMovementMethod. The
 * companion's instance getter hands out one shared object.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import com.ctrip.ibu.framework.baseview.widget.tripgen2.TripGenMobileConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class TGLinkMovementMethodMethod : LinkMovementMethod() {
    /**
     * Read once per instance from config, defaulting to 20 when the key is absent; it is converted
     * from dp to pixels on each touch.
     */
    private val expandSize: Int = TripGenMobileConfig.getIntValue("linkTouchExpandValue", 20)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // When a patch handles this call through PatchProxy, its result is returned instead of
        // running the body below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(widget, buffer, event), this, changeQuickRedirect, false, 11086, arrayOf(TextView::class.java, Spannable::class.java, MotionEvent::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // e.g. x=100 with totalPaddingLeft 16 and scrollX 0 gives 84.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            var link: Array<ClickableSpan>? = null
            // Touches above or below the text leave link null, so the selection is cleared.
            if (y >= 0 && y <= layout.height) {
                val line = layout.getLineForVertical(y)
                val touchX = x.toFloat()
                // Touches may land up to expandSize dp past the end of the line and still hit a link
                if (!(touchX < layout.getLineLeft(line)) &&
                    !(touchX > layout.getLineRight(line) + TextLayoutUtil.dp2px(widget.context, expandSize))
                ) {
                    // Gives the nearest character offset, so a touch in the extra zone past the
                    // line end resolves to that line's last offset.
                    val off = layout.getOffsetForHorizontal(line, touchX)
                    link = buffer.getSpans(off, off, ClickableSpan::class.java)
                }
            }
            if (link != null && link.isNotEmpty()) {
                // Only the first span is used when several cover the offset.
                val oneLink = link[0]
                if (action == MotionEvent.ACTION_UP) {
                    oneLink.onClick(widget)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(oneLink), buffer.getSpanEnd(oneLink))
                }
                // Returning true keeps LinkMovementMethod from also handling the link touch.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private var sInstance: LinkMovementMethod? = null

        val instance: MovementMethod
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11087, arrayOf<Class<*>>())
                if (result.isSupported) {
                    return result.result as MovementMethod
                }
                // The instance is created on first access and reused after that.
                if (TGLinkMovementMethodMethod.sInstance == null) {
                    TGLinkMovementMethodMethod.sInstance = TGLinkMovementMethodMethod()
                }
                return TGLinkMovementMethodMethod.sInstance!!
            }
    }
}

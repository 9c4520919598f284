/*
 * Styles a tappable text range from a ReadableMap of style values and reports taps to
 * TGRichTextApiManager. Colors are resolved through the manager from that map, and the underline
 * width is scaled by the manager's pixel ratio.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.TGRichTextApiManager
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.TGRichTextTag
import com.facebook.react.bridge.ReadableMap

internal class CustomLinkSpan(public val style: ReadableMap, private val apiManager: TGRichTextApiManager): ClickableSpan() {
    /**
     * Read once at construction and sent on every click under the key "userInfo".
     */
    public val userInfo: Map<String, Any?> = style.getMap(TGRichTextTag.HIGHLIGHT_USER_INFO.tag)?.toHashMap() as Map<String, Any?>

    private fun getColor(key: TGRichTextTag): Int {
        return apiManager.getColor(key, style)
    }

    private fun getPixelRatio(): Float {
        // Falls back to 1 when the manager has no pixel ratio, so widths are left unscaled.
        return apiManager.pixelRatio?.toFloat() ?: 1f
    }

    override fun onClick(widget: View) {
        apiManager.onHighLightClick(mapOf("userInfo" to userInfo))
    }

    /**
     * Does not call the superclass, so no default link color or underline is forced. Only the
     * style keys that are present change the paint.
     */
    override fun updateDrawState(ds: TextPaint) {
        if (style.hasKey(TGRichTextTag.COLOR.tag)) {
            ds.setColor(getColor(TGRichTextTag.COLOR))
        }
        if (style.hasKey(TGRichTextTag.HIGHLIGHT.tag)) {
            ds.linkColor = getColor(TGRichTextTag.HIGHLIGHT)
        }
        if (style.hasKey(TGRichTextTag.UNDERLINE_WIDTH.tag)) {
            // For example, an underline width of 1.5 with a pixel ratio of 2 gives a thickness of
            // 3.
            ds.underlineThickness = (style.getDouble(TGRichTextTag.UNDERLINE_WIDTH.tag) * getPixelRatio()).toFloat()
        }
        if (style.hasKey(TGRichTextTag.UNDERLINE_COLOR.tag)) {
            ds.underlineColor = getColor(TGRichTextTag.UNDERLINE_COLOR)
        }
    }
}

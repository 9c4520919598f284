/*
 * Holds rich-text view settings and routes callbacks. Paragraph ranges feed getParaIndex, getColor
 * parses color strings from a ReadableMap style, and span-coordinate, highlight-click and
 * text-size events are forwarded to viewListener when one is set. Each method and custom setter
 * first offers the call to PatchProxy and returns early when a patch handles it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString

import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class TGRichTextApiManager {
    var pixelRatio: Float? = null

    /**
     * Each pair is a paragraph's start and end offset, read by getParaIndex as an inclusive range;
     * the setter replaces the list reference.
     */
    var paras: MutableList<Pair<Int, Int>> = mutableListOf()
        get() = field
        set(paras: MutableList<Pair<Int, Int>>) {
            if (PatchProxy.proxy(arrayOf<Any>(paras), this, changeQuickRedirect, false, 11088, arrayOf(MutableList::class.java)).isSupported) {
                return
            }
            field = paras
        }

    var selectable: Boolean = false

    var selectMode: String = ""
        get() = field
        set(selectMode: String) {
            if (PatchProxy.proxy(arrayOf(selectMode), this, changeQuickRedirect, false, 11089, arrayOf(String::class.java)).isSupported) {
                return
            }
            field = selectMode
        }

    var isStreamingOut: Boolean = false

    var viewListener: TGRichTextView.TGRichTextViewListener? = null

    fun getColor(tag: TGRichTextTag, style: ReadableMap): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(tag, style), this, changeQuickRedirect, false, 11093, arrayOf(TGRichTextTag::class.java, ReadableMap::class.java))
        if (result.isSupported) {
            return result.result as Int
        }
        // A missing key yields 0, which is the int for fully transparent black.
        val colorString = style.getString(tag.tag) ?: return 0
        var tmp = if (colorString.first() == '#') colorString else "#$colorString"
        // #RRGGBBAA -> #AARRGGBB
        if (tmp.length == 9) {
            tmp = "#" + tmp.substring(7, 9) + tmp.substring(1, 7)
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        val color = Color.parseColor(tmp)
        return color
    }

    fun getParaIndex(start: Int, end: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(start, end), this, changeQuickRedirect, false, 11094, arrayOf(Integer.TYPE, Integer.TYPE))
        if (result.isSupported) {
            return result.result as Int
        }
        // The first paragraph containing the whole range wins. With paras (0,10),(10,20),
        // start=10,end=12 gives 1, but start=10,end=10 gives 0. A range crossing a boundary, or an
        // empty list, gives -1.
        for (i in 0 until paras.size) {
            val p = paras[i]
            if (start >= p.first && end <= p.second) {
                return i
            }
        }
        return -1
    }

    fun getSpanCoordinates(spannable: SpannableString, span: Any): Rect? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(spannable, span), this, changeQuickRedirect, false, 11092, arrayOf(SpannableString::class.java, Any::class.java))
        if (result.isSupported) {
            return result.result as Rect?
        }
        // Returns null when no viewListener is attached.
        return viewListener?.getSpanCoordinates(spannable, span)
    }

    fun onHighLightClick(data: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 11090, arrayOf(MutableMap::class.java)).isSupported) {
            return
        }
        // Does nothing when no viewListener is attached.
        viewListener?.onHighLightClick(data)
    }

    fun onTextSizeChange(data: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 11091, arrayOf(MutableMap::class.java)).isSupported) {
            return
        }
        // The map is handed to the listener unchanged.
        viewListener?.onTextSizeChange(data)
    }

    companion object {

        const val TAG = "TGRichTextApiManager"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

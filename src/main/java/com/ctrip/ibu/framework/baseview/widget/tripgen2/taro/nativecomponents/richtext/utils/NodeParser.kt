/*
 * Converts a React Native array of text nodes into a single SpannableStringBuilder, turning each
 * node's style entries into Android spans. It also records each node's [start, end) range in
 * apiManager.paras. parse resets the shared builder and paras, then sends each node either to
 * textNodeToSpannable (non-empty text) or to setCustomViewSpan (custom-view flag). A text node may
 * get a clickable corner mark and a paragraph-spacing line appended after its text, and its
 * recorded range grows to include them. maxWidth should be set before parse, because percentage
 * custom-view widths and spacing spans read it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.SelectionInfo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.TGRichTextApiManager
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.TGRichTextTag
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import kotlin.math.min

class NodeParser(private val apiManager: TGRichTextApiManager){

    /**
     * parse returns this same builder and clears it on its next call, so a CharSequence returned
     * earlier is emptied by a later parse.
     */
    private val spannable = SpannableStringBuilder()

    /**
     * Pixel width treated as 100% for percentage custom-view widths and used as the width of
     * paragraph-spacing spans; while it is 0, every percentage width comes out 0.
     */
    var maxWidth: Int = 0

    /**
     * With no ratio from apiManager, sizes are used unscaled.
     */
    private fun getPixelRatio(): Float = apiManager.pixelRatio ?: 1F

    /**
     * Returns the custom view's width in pixels.
     */
    private fun getCustomViewWidth(customView: ReadableMap): Int {
        // A number is scaled by the pixel ratio (100 at ratio 3 gives 300). A string ending in '%'
        // takes that share of maxWidth. A numeric string is scaled like a number. Any other value
        // gives 0.
        val customViewWidth = TGRichTextTag.CUSTOM_VIEW_WIDTH
        val tagType = customView.getType(customViewWidth.tag)
        return when(tagType) {
            // scaled by the pixel ratio
            ReadableType.Number -> (customView.getDouble(customViewWidth.tag) * getPixelRatio()).toInt()
            // use percent
            ReadableType.String -> {
                val v = customView.getString(customViewWidth.tag)
                return when {
                    v?.last() == '%' -> {
                        // The text before '%' must parse as an Int: "50%" gives 50, while "50.5%"
                        // or "abc%" gives 0.
                        val percentage = v.substring(0, v.lastIndex).toIntOrNull() ?: 0
                        // Integer math truncates, for example maxWidth 333 at 50% gives 16650 /
                        // 100 = 166.
                        maxWidth * percentage / 100
                    }
                    v?.toDoubleOrNull() != null -> {
                        (v.toDouble() * getPixelRatio()).toInt()
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    private fun setCustomViewSpan(customView: ReadableMap) {
        val viewWidth = getCustomViewWidth(customView)
        val viewHeight = customView.getDouble(TGRichTextTag.CUSTOM_VIEW_HEIGHT.tag) * getPixelRatio()
        customView.getMap(TGRichTextTag.CUSTOM_VIEW_USER_INFO.tag)

        // A single zero-width space carries the CustomImageViewSpan, which reserves viewWidth by
        // viewHeight pixels for the custom view.
        val ss = SpannableString("\u200B")
        ss.setSpan(CustomImageViewSpan(viewWidth, viewHeight.toInt()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Puts the placeholder at the start of a line unless the builder is empty or already ends
        // in a newline.
        if (spannable.isNotEmpty() && spannable.last() != '\n') {
            spannable.append("\n")
        }
        spannable.append(ss)
    }

    /**
     * Expects a non-empty builder, since last() throws on an empty one; textNodeToSpannable calls
     * it only after appending non-empty text. It inserts three characters, and the caller adds 3
     * to the node's range.
     */
    private fun setParaMark(paraInfo: SelectionInfo, hasBullet: Boolean) {
        val start = if (spannable.last() == '\n') spannable.length - 1 else spannable.length
        spannable.insert(start, " \u200B ")
        // ParaMarkSpan covers only the middle zero-width character; the spaces on either side pad
        // the mark horizontally.
        spannable.setSpan(
            ParaMarkSpan(15.getCtdp(), 15.getCtdp()),
            start + 1,
            start + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable range covers all three inserted characters, so a tap on the padding also
        // counts. Nothing is reported unless apiManager.selectable is true and a viewListener is
        // set.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!apiManager.selectable) {
                    return
                }
                // start, target and text describe the node's text as appended, before the mark was
                // inserted.
                apiManager.viewListener?.onPressSection(mapOf(
                    "hasBullet" to hasBullet,
                    "length" to paraInfo.mSelectionContent?.length,
                    "start" to paraInfo.mStart,
                    "target" to paraInfo.mEnd,
                    "text" to paraInfo.mSelectionContent,
                    "haveCornerMark" to true,
                    "source" to "textMark",
                    "paragraphIndex" to apiManager.getParaIndex(paraInfo.mStart, paraInfo.mEnd)
                ))
            }

            // super is not called, so neither underline nor the default link color is applied to
            // the mark.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, start+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The appended newline is the only character spanned, and its CustomParaSpaceSpan is maxWidth
     * wide and paragraphSpacing pixels tall.
     */
    private fun setParagraphSpacing(paragraphSpacing: Int) {
        spannable.append("\n")
        spannable.setSpan(CustomParaSpaceSpan(
            width = maxWidth,
            height = paragraphSpacing
        ), spannable.length - 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Builds the node's text with its spans in a separate builder and inserts zero-width spaces
     * after links. It appends that text, then the optional corner mark and spacing line, and
     * finally records the node's full range.
     */
    private fun textNodeToSpannable(textNode: ReadableMap) {
        val attrString = SpannableStringBuilder(textNode.getString(TGRichTextTag.TEXT.tag))
        val styles = textNode.getArray(TGRichTextTag.STYLES.tag)
        var paragraphSpacing = 0
        var hasParaMark = false
        var hasBullet = false
        // A sorted set merges duplicates, so two links ending at the same newline insert only one
        // character, and it lets insertion run from the highest position down.
        val zeroWidthAt = sortedSetOf<Int>()

        if (styles != null) {
            for (i in 0 until styles.size()) {
                val textStyle = styles.getMap(i)
                val start = if (textStyle.hasKey(TGRichTextTag.START.tag)) {
                    textStyle.getInt(TGRichTextTag.START.tag)
                } else {
                    0
                }

                // end is clamped to the text length, for example end 50 on 20-character text gives
                // 20; if end is missing, the style runs to the end of the text.
                val end = if (textStyle.hasKey(TGRichTextTag.END.tag)) {
                    min(textStyle.getInt(TGRichTextTag.END.tag), attrString.length)
                } else {
                    attrString.length
                }

                // Each key of a style entry is handled on its own, and every span from one entry
                // shares that entry's start and end. Keys not matched below, start and end among
                // them, add nothing.
                val iterator = textStyle.keySetIterator()
                while (iterator.hasNextKey()) {
                    val key = iterator.nextKey()
                    when(key) {
                        TGRichTextTag.BOLD.tag -> {
                            if (textStyle.getBoolean(TGRichTextTag.BOLD.tag)) {
                                attrString.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        TGRichTextTag.HIGHLIGHT_USER_INFO.tag -> {
                            // The zero-width space goes just outside the link range, before the
                            // newline, and is inserted once all style entries are applied.
                            if (attrString.getOrNull(end) != null && attrString.getOrNull(end) =='\n') {
                                zeroWidthAt.add(end)
                            }
                            attrString.setSpan(
                                CustomLinkSpan(textStyle, apiManager),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        TGRichTextTag.COLOR.tag -> {
                            val color = apiManager.getColor(TGRichTextTag.COLOR, textStyle)
                            attrString.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        TGRichTextTag.BULLET.tag -> {
                            if (textStyle.getBoolean(TGRichTextTag.BULLET.tag)) {
                                // The bullet's color comes from the same entry's color key. Gap
                                // width 12 and radius 9 are raw pixels, not scaled by the pixel
                                // ratio.
                                val color = apiManager.getColor(TGRichTextTag.COLOR, textStyle)
                                attrString.setSpan(
                                    BulletSpan(12, color, 9),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Passed only to the corner mark's click payload.
                                hasBullet = true
                            }
                        }
                        TGRichTextTag.FIRST_LINE_INDENT.tag -> {
                            attrString.setSpan(
                                LeadingMarginSpan.Standard(((textStyle.getInt(TGRichTextTag.FIRST_LINE_INDENT.tag)) * getPixelRatio()).toInt(), 0),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        TGRichTextTag.HEAD_INDENT.tag -> {
                            attrString.setSpan(
                                LeadingMarginSpan.Standard(0, ((textStyle.getInt(TGRichTextTag.HEAD_INDENT.tag)) * getPixelRatio()).toInt()),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        TGRichTextTag.TAIL_INDENT.tag -> {
                            textStyle.getInt(TGRichTextTag.TAIL_INDENT.tag)
                        }
                        // paragraph spacing
                        TGRichTextTag.PARAGRAPH_SPACING.tag -> {
                            // Only recorded here and applied after the text is appended; if
                            // several entries set it, the last one wins, for example 8 at ratio
                            // 2.5 gives 20.
                            paragraphSpacing = (textStyle.getInt(TGRichTextTag.PARAGRAPH_SPACING.tag) * getPixelRatio()).toInt()
                        }
                        TGRichTextTag.LINE_SPACING.tag -> {
                            attrString.setSpan(
                                CustomLineSpacingSpan(((textStyle.getInt(TGRichTextTag.LINE_SPACING.tag)) * getPixelRatio()).toInt()),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        TGRichTextTag.CORNER_MARK.tag -> {
                            // The last entry with this key decides, so a later false turns the
                            // mark off again.
                            hasParaMark = textStyle.getBoolean(TGRichTextTag.CORNER_MARK.tag)
                        }
                    }
                }
            }
        }

        // Going from the highest position down keeps earlier positions valid, for example {2, 5}
        // inserts at 5 first. Inserting at the end of an exclusive span does not extend that span.
        for (pos in zeroWidthAt.descendingSet()) {
            attrString.insert(pos, "\u200B")
        }

        // append to the final string
        spannable.append(attrString)
        // Counts the characters this node added to the builder: the text with its inserted
        // zero-width spaces, plus 3 for a mark and 1 for a spacing line, for example "Hello" with
        // both gives 9.
        var spe = attrString.length
        if (hasParaMark) {
            val paraInfo = SelectionInfo().apply {
                // The text occupies the builder's last attrString.length characters right after
                // the append.
                mStart = spannable.length - attrString.length
                mEnd = spannable.length
                mSelectionContent = attrString.toString()
            }
            setParaMark(paraInfo, hasBullet)
            spe += 3
        }
        if (paragraphSpacing > 0) {
            setParagraphSpacing(paragraphSpacing)
            spe += 1
        }
        apiManager.paras.add(Pair(spannable.length - spe, spannable.length))
    }

    /**
     * Nodes with null or empty text and no true custom-view flag are skipped and add no range, so
     * paras holds one range per rendered node, in builder order.
     */
    fun parse(textNodes: ReadableArray): CharSequence {
        spannable.clear()
        apiManager.paras.clear()
        for (i in 0 until textNodes.size()) {
            val textNode = textNodes.getMap(i)
            val text = textNode.getString(TGRichTextTag.TEXT.tag)
            if (text != null && text.isNotEmpty()) {
                textNodeToSpannable(textNode)
            } else if (textNode.hasKey(TGRichTextTag.CUSTOM_VIEW.tag) && textNode.getBoolean(TGRichTextTag.CUSTOM_VIEW.tag)) {
                setCustomViewSpan(textNode)
                // The range covers only the placeholder character, not any newline inserted before
                // it.
                apiManager.paras.add(Pair(spannable.length - 1, spannable.length))
            }
        }
        return spannable
    }

    companion object {
        const val TAG = "NodeParser"
    }

}

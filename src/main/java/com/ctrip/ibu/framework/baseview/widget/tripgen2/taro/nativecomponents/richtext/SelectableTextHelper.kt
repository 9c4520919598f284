package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.popup.TGMenuItem
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.popup.createPopupWindow

import java.lang.ref.WeakReference

/**
 * Custom text selection for the rich text: a long press selects the paragraph under the finger
 * and shows the bubble menu above it; [select] selects a range given by the page. Only one
 * selection is shown at a time in the process; [resetSelect] clears it.
 */
class SelectableTextHelper private constructor(builder: Builder) {

    interface OnSelectListener {
        fun onTextSelected(content: CharSequence)
        fun onLongClick(x: Float, y: Float)
        fun onTouch(event: MotionEvent)
    }

    class Builder(val textView: TextView) {
        var selectedColor: Int = Color.parseColor("#333264FF")

        fun setSelectedColor(color: Int): Builder {
            selectedColor = color
            return this
        }

        fun build(): SelectableTextHelper = SelectableTextHelper(this)
    }

    private val textView: TextView = builder.textView
    private val selectedColor: Int = builder.selectedColor
    private val selectionInfo = SelectionInfo()
    private var selectionSpan: BackgroundColorSpan? = null
    private var selectListener: OnSelectListener? = null
    private var clickBubbleItem: ((Map<String, Any?>) -> Unit)? = null
    private var popupWindow: PopupWindow? = null
    private var hasSelection = false
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Adds "ask more" to the bubble menu.
     */
    var canShowAskMore = false

    /**
     * In focus mode a long press only reports the paragraph; no selection or bubble is shown.
     */
    var focusMode = false

    init {
        textView.setOnTouchListener { _, event ->
            touchX = event.x
            touchY = event.y
            selectListener?.onTouch(event)
            false
        }
        textView.setOnLongClickListener {
            selectListener?.onLongClick(touchX, touchY)
            if (!focusMode) {
                getSelectedParagraph(textView, touchX, touchY)?.let { select(it.mStart, it.mEnd) }
            }
            true
        }
        textView.setOnClickListener {
            if (hasSelection) resetSelection()
        }
    }

    fun setSelectListener(listener: OnSelectListener) {
        selectListener = listener
    }

    fun setOnClickBubbleItem(listener: (Map<String, Any?>) -> Unit) {
        clickBubbleItem = listener
    }

    /**
     * Selects [start] until [end] (clamped to the text) and shows the bubble menu above it.
     */
    fun select(start: Int, end: Int) {
        val length = textView.text?.length ?: 0
        val from = start.coerceIn(0, length)
        val to = end.coerceIn(from, length)
        if (from == to) return
        current?.get()?.takeIf { it !== this }?.resetSelection()
        current = WeakReference(this)

        selectionInfo.mStart = from
        selectionInfo.mEnd = to
        selectionInfo.mSelectionContent = textView.text.subSequence(from, to).toString()
        hasSelection = true
        showSelectionSpan()
        selectListener?.onTextSelected(selectionInfo.mSelectionContent ?: "")
        showBubble()
    }

    /**
     * The text was replaced: the selection is put on the new text again if it still fits.
     */
    fun restoreSelection() {
        if (!hasSelection) return
        val length = textView.text?.length ?: 0
        if (selectionInfo.mEnd > length) {
            resetSelection()
            return
        }
        showSelectionSpan()
    }

    fun resetSelection() {
        hasSelection = false
        (textView.text as? Spannable)?.let { text -> selectionSpan?.let { text.removeSpan(it) } }
        selectionSpan = null
        popupWindow?.dismiss()
        popupWindow = null
        if (current?.get() === this) current = null
    }

    private fun showSelectionSpan() {
        val text = textView.text
        val spannable = text as? Spannable ?: run {
            textView.setText(SpannableString(text), TextView.BufferType.SPANNABLE)
            textView.text as Spannable
        }
        selectionSpan?.let { spannable.removeSpan(it) }
        selectionSpan = BackgroundColorSpan(selectedColor).also {
            spannable.setSpan(it, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun showBubble() {
        popupWindow?.dismiss()
        val context = textView.context
        val actions = linkedMapOf<TGMenuItem, () -> Unit>(TGMenuItem.COPY to {
            copy(context, selectionInfo.mSelectionContent ?: "")
            onBubbleItem(TGMenuItem.COPY)
        })
        if (canShowAskMore) {
            actions[TGMenuItem.ASK_MORE] = { onBubbleItem(TGMenuItem.ASK_MORE) }
        }
        val rect = getParaRect(textView, selectionInfo.mStart, selectionInfo.mEnd) ?: return
        val popup = createPopupWindow(context, actions)
        popup.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        textView.getLocationInWindow(location)
        // Centred over the selection's first line; below it when there is no room above.
        val x = location[0] + (textView.width - popup.contentView.measuredWidth) / 2
        var y = location[1] + rect.top.toInt() - popup.contentView.measuredHeight
        if (y < 0) {
            y = location[1] + rect.bottom.toInt()
        }
        if (textView.windowToken != null) {
            popup.showAtLocation(textView, Gravity.NO_GRAVITY, x, y)
        }
        popupWindow = popup
    }

    private fun onBubbleItem(item: TGMenuItem) {
        clickBubbleItem?.invoke(
            mapOf(
                "type" to item.type,
                "text" to selectionInfo.mSelectionContent,
                "start" to selectionInfo.mStart,
                "target" to selectionInfo.mEnd
            )
        )
        resetSelection()
    }

    private fun copy(context: Context, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(content, content))
    }

    companion object {
        private var current: WeakReference<SelectableTextHelper>? = null

        /**
         * Clears the selection that is shown, if any.
         */
        @JvmStatic
        fun resetSelect() {
            current?.get()?.resetSelection()
            current = null
        }
    }
}

/**
 * The paragraph (text between line breaks) under the point x, y of the text view, or null when
 * the view has no layout or text yet.
 */
fun getSelectedParagraph(textView: TextView, x: Float, y: Float): SelectionInfo? {
    val layout = textView.layout ?: return null
    val text = textView.text ?: return null
    if (text.isEmpty()) return null
    val line = layout.getLineForVertical((y - textView.totalPaddingTop + textView.scrollY).toInt())
    val offset = layout.getOffsetForHorizontal(line, x - textView.totalPaddingLeft + textView.scrollX)
        .coerceIn(0, text.length)
    var start = offset
    while (start > 0 && text[start - 1] != '\n') start--
    var end = offset
    while (end < text.length && text[end] != '\n') end++
    if (start >= end) return null
    return SelectionInfo().apply {
        mStart = start
        mEnd = end
        mSelectionContent = text.subSequence(start, end).toString()
    }
}

/**
 * The rectangle of the lines holding start until end, in the text view's own coordinates, across
 * its whole width.
 */
fun getParaRect(textView: TextView, start: Int, end: Int): RectF? {
    val layout = textView.layout ?: return null
    val length = textView.text?.length ?: return null
    if (length == 0) return null
    val startLine = layout.getLineForOffset(start.coerceIn(0, length))
    val endLine = layout.getLineForOffset((end - 1).coerceIn(0, length))
    val top = layout.getLineTop(startLine) + textView.totalPaddingTop
    val bottom = layout.getLineBottom(endLine) + textView.totalPaddingTop
    return RectF(0f, top.toFloat(), textView.width.toFloat(), bottom.toFloat())
}

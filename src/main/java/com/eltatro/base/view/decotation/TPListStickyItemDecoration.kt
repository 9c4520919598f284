/*
 * Draws date-group header bars over a RecyclerView whose adapter is a BaseMultiItemQuickAdapter,
 * keeping the bar of the topmost visible group at the top of the list. getItemOffsets reserves a
 * bar-high gap above each item that isFirstInGroup accepts and a small gap under type-1 items;
 * onDrawOver then paints, wherever the group title changes between visible items, a background
 * bar, the title on the left, and stickyTitle with an icon on the right. isFirstInGroup and
 * getGroupTitle are open, so subclasses can change how items are split and named; both map adapter
 * positions to data indices by subtracting headerLayoutCount. Each method first passes its
 * arguments to PatchProxy with changeQuickRedirect and returns the proxied result when isSupported
 * is true.
 */
package com.eltatro.base.view.decotation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

import app.util2.DateUtil2
import com.eltatro.base.util.util.StringUtils

import kotlin.math.abs

/**
 * desc   :让行程列表支持分组并悬浮
 */

open class TPListStickyItemDecoration(
    context: Context,
    private var stickyTitle: String,
    val isShowInFirst: Boolean = true
) : RecyclerView.ItemDecoration() {
    /**
     * rectPaint fills the bar, titlePaint draws the bold left title, textPaint draws stickyTitle,
     * and iconPaint is left at defaults for drawing the bitmap.
     */
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {

        rectPaint.color = StringUtils.getColor(R.color.color_common_bg)
        rectPaint.style = Paint.Style.FILL

        titlePaint.color = StringUtils.getColor(R.color.smtcColorTextPrimary)
        titlePaint.textSize = context.resources.getDimension(R.dimen.common_13)
        titlePaint.isFakeBoldText = true //字体加粗

        textPaint.color = StringUtils.getColor(R.color.smtcColorTextPrimary)
        textPaint.textSize = context.resources.getDimension(R.dimen.common_12)
        // Right alignment makes the x passed to drawText the text's right end, so onDrawOver can
        // anchor stickyTitle at parent.width - padding and place the icon left of its measured
        // width.
        textPaint.textAlign = Paint.Align.RIGHT
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf(outRect, view, parent, state),
                this,
                changeQuickRedirect,
                false,
                26084,
                arrayOf(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java)
            ).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets.
        if (childAdapterPosition == -1) {
            return
        }
        if (isFirstInGroup(childAdapterPosition, parent)) {
            // This gap uses the same common_36 height that onDrawOver uses for the bar, so a
            // group's bar fits exactly above its first item.
            outRect.top = view.context.resources.getDimension(R.dimen.common_36).toInt()
        }
        if (isNeedBottom(childAdapterPosition, parent)) {
            outRect.bottom = view.context.resources.getDimension(R.dimen.common_8).toInt()
        }
    }

    /**
     * True only for data items of type 1; header positions give a negative index and a null item
     * also yields false.
     */
    private fun isNeedBottom(pos: Int, parent: RecyclerView): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pos, parent), this, changeQuickRedirect, false, 26085, arrayOf(Int::class.javaPrimitiveType, RecyclerView::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Precondition shared by all lookups here: the adapter must be a
        // BaseMultiItemQuickAdapter, or the cast throws.
        val adapter = parent.adapter as BaseMultiItemQuickAdapter<*, *>
        val index = pos - adapter.headerLayoutCount
        if (index < 0) {
            return false
        }
        val data =
            adapter.getItem(
                index
            ) as MultiItemEntity?
        return data != null && 1 == data.itemType
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(
                arrayOf(c, parent, state),
                this,
                changeQuickRedirect,
                false,
                26083,
                arrayOf(Canvas::class.java, RecyclerView::class.java, RecyclerView.State::class.java)
            ).isSupported) {
            return
        }
        super.onDrawOver(c, parent, state)
        val height = parent.context.resources.getDimension(R.dimen.common_36)
        val padding = parent.context.resources.getDimension(R.dimen.common_16)
        val iconPadding = parent.context.resources.getDimension(R.dimen.common_4)
        val childCount = parent.childCount
        // The empty string marks that no non-header item has been seen yet in this pass.
        var previousTitle = ""
        var paddingBottom = 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Headers and footers are skipped without updating previousTitle, so they never split
            // or open a group.
            if (position != -1 && !isHeaderOrFooter(position, parent)) {
                val currentTitle = getGroupTitle(position, parent)
                // With isShowInFirst false, the topmost visible group gets no header unless this
                // item opens it, because previousTitle is still the empty sentinel. An empty title
                // from getGroupTitle also leaves the sentinel in place.
                if (previousTitle != "" || isShowInFirst || isFirstInGroup(position, parent)) {
                    // A bar is drawn only where the title differs from the previous visible
                    // item's, giving one bar per visible group.
                    if (currentTitle != previousTitle) {
                        // 标题栏底边，不高于标题栏自身高度
                        paddingBottom =
                            height.toInt().coerceAtLeast(child.top)
                        // ascent is negative, so this is the glyph height; with ascent -12 and
                        // descent 3 it is 9, and the baseline paddingBottom - (36 - 9) / 2 centres
                        // the text vertically in the bar.
                        val baseline =
                            abs(titlePaint.fontMetrics.descent + titlePaint.fontMetrics.ascent)
                        val text2Baseline =
                            abs(textPaint.fontMetrics.descent + textPaint.fontMetrics.ascent)
                        c.drawRect(
                            0f, (paddingBottom - height).toFloat(), parent.width.toFloat(),
                            paddingBottom.toFloat(), rectPaint
                        )
                        c.drawText(
                            currentTitle, padding, paddingBottom - (height - baseline) / 2,
                            titlePaint
                        )
                        c.drawText(
                            stickyTitle,
                            parent.width - padding, paddingBottom - (height - text2Baseline) / 2,
                            textPaint
                        )
                        val bitmap = BitmapFactory.decodeResource(
                            parent.context.resources,
                            R.drawable.ic_list_people
                        )
                        // Centres the icon vertically within the bar that spans paddingBottom -
                        // height to paddingBottom.
                        val iconTop = paddingBottom - height + (height - bitmap.height) / 2
                        c.drawBitmap(
                            bitmap,
                            parent.width - padding - textPaint.measureText(stickyTitle) - iconPadding - bitmap.width,
                            iconTop,
                            iconPaint
                        )
                    }
                }
                // Updated for every data item, even when no bar was drawn, so the next comparison
                // is with the item directly above.
                previousTitle = currentTitle
            }
        }
    }


    /**
     * 是否为一组的第一个
     */
    open fun isFirstInGroup(pos: Int, recyclerView: RecyclerView): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pos, recyclerView), this, changeQuickRedirect, false, 26086, arrayOf(Int::class.javaPrimitiveType, RecyclerView::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Headers and footers never open a group.
        if (isHeaderOrFooter(pos, recyclerView)) {
            return false
        }
        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        if (pos - adapter.headerLayoutCount == 0) {
            // The first data item opens a group only when isShowInFirst is set.
            return isShowInFirst
        }
        val data =
            adapter.getItem(
                pos -
                        adapter.headerLayoutCount
            )
        // Precondition: every data item reached here, and the one before a type-1 item, must be a
        // TPListMultiItemEntity, or the cast throws.
        val itemType = (data as TPListMultiItemEntity).itemType
        return if (itemType == 1) {
            val journeyItemModel =
                data.data
            val previousPosValue =
                adapter.getItem(
                    pos - 1 -
                            adapter.headerLayoutCount
                ) as TPListMultiItemEntity
            // 与上一项的出发日期比较，判断是否开始新的分组
            DateUtil2.isDateAfter(
                previousPosValue.data.getDepartureDate(),
                journeyItemModel.getDepartureDate()
            )
        } else itemType == 2
    }

    /**
     * 获取标题，即以departureDate为准
     */
    open fun getGroupTitle(pos: Int, recyclerView: RecyclerView): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pos, recyclerView), this, changeQuickRedirect, false, 26087, arrayOf(Int::class.javaPrimitiveType, RecyclerView::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        val data =
            adapter.getItem(
                pos -
                        adapter.headerLayoutCount
            )
        // A null description becomes "", and since onDrawOver splits on title text, adjacent items
        // with the same description share one bar.
        val titleTime: String? = DateUtil2.describeDate(
            (data as TPListMultiItemEntity).data.getDepartureDate()
        )
        return titleTime ?: ""
    }


    fun isHeaderOrFooter(pos: Int, recyclerView: RecyclerView): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pos, recyclerView), this, changeQuickRedirect, false, 26088, arrayOf(Int::class.javaPrimitiveType, RecyclerView::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        // Example: with 1 header, 1 footer and itemCount 12, positions 0 and 11 are header and
        // footer, and 1 to 10 are data.
        return pos < adapter.headerLayoutCount ||
                pos >= adapter.itemCount - adapter.footerLayoutCount
    }

    fun setStickyTitle(text: String) {
        if (PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 26082, arrayOf(String::class.java)).isSupported) return
        // The new text is used the next time onDrawOver runs.
        this.stickyTitle = text
    }

    companion object {
        /**
         * Static and shared by every instance; each method passes it to PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

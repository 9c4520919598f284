/*
 * Draws date group bands over a RecyclerView whose adapter is a BaseMultiItemQuickAdapter of
 * TPSearchListMultiItemEntity rows. getItemOffsets reserves a band-high gap above rows that
 * isFirstInGroup picks and extra space below rows of item type 1. onDrawOver walks the visible
 * children, takes each row's yearless departure date as its title, and draws a band with that
 * title, stickyTitle and an icon wherever the title changes. Header and footer positions are
 * skipped throughout, and positions become data indexes by subtracting headerLayoutCount.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.train.R
import com.eltatro.train.business.pin.model.TPSearchListMultiItemEntity

open class TPSearchListStickyItemDecoration(
    context: Context,
    private var stickyTitle: String,
    private val isShowInFirst: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        rectPaint.color = CommonUtils.getResColor(R.color.color_EF3700)
        rectPaint.style = Paint.Style.FILL

        titlePaint.color = CommonUtils.getResColor(R.color.color_white)
        titlePaint.textSize = context.resources.getDimension(R.dimen.font_14_sp)
        titlePaint.isFakeBoldText = true


        textPaint.color = CommonUtils.getResColor(R.color.color_white)
        textPaint.textSize = context.resources.getDimension(R.dimen.font_12_sp)
        textPaint.textAlign = Paint.Align.RIGHT
    }

    /**
     * True only for a data row of item type 1; header positions give a negative relativePos and
     * return false, and a null item also gives false.
     */
    private fun isNeedBottom(pos:Int,parent: RecyclerView):Boolean{
        val adapter = parent.adapter as BaseMultiItemQuickAdapter<*, *>
        val relativePos = pos - adapter.headerLayoutCount
        if (relativePos >= 0) {
            val item = adapter.getItem(relativePos) as MultiItemEntity?
            return item != null && item.itemType == 1
        }

        return false
    }

    /**
     *  @Description
     *  获取分组的Title
     * @param   [pos, recyclerView]
     * @return  java.lang.String
     */

    open fun getGroupTitle(pos: Int, recyclerView: RecyclerView) =
        with(recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>) {
            (getItem(pos - headerLayoutCount) as TPSearchListMultiItemEntity).let {
                // An unformattable date becomes an empty title; since onDrawOver starts preTitle
                // as empty, such a row draws no band until a band with another title has been
                // drawn.
                MyDateUtils.getUKDate_NoYear(it.getData().departureDateTime) ?: ""
            }
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (isFirstInGroup(position, parent))
            // The gap has the same 20dp height as the band drawn in onDrawOver, so a band resting
            // on this row fits in it.
            outRect.top = view.context.resources.getDimension(R.dimen.space_20_dp).toInt()

        if(isNeedBottom(position,parent))
            outRect.bottom = view.context.resources.getDimension(R.dimen.space_33_dp).toInt()

    }

    open fun isFirstInGroup(pos: Int, recyclerView: RecyclerView): Boolean {
        if (isHeaderOrFooter(pos, recyclerView)) return false

        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        val relativePos = pos - adapter.headerLayoutCount

        if (relativePos == 0) return isShowInFirst

        // Type 1 rows start a group by the date check below, type 2 rows always do, and any other
        // type never does.
        return when ((adapter.getItem(relativePos) as TPSearchListMultiItemEntity).itemType) {
            1 -> (adapter.getItem(relativePos) as TPSearchListMultiItemEntity).getData().let {
                // relativePos is at least 1 here, since headers and index 0 returned earlier, so
                // the previous item exists.
                val firstOne = adapter.getItem(relativePos - 1)
                with(firstOne as TPSearchListMultiItemEntity) {
                    MyDateUtils.isCrossDaysV2(getData().departureDateTime,it.departureDateTime)
                }
            }

            2 -> true

            else -> false
        }
    }

    fun isHeaderOrFooter(pos: Int, recyclerView: RecyclerView): Boolean =
        with(recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>) {
            // Example: with 1 header, 1 footer and itemCount 12, positions 0 and 11 are excluded
            // and 1 to 10 are data.
            pos < headerLayoutCount || pos >= itemCount - footerLayoutCount
        }

    fun isShowInFirst(): Boolean {
        return isShowInFirst
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val groupHeight = parent.context.resources.getDimension(R.dimen.space_20_dp)
        val textLeftMargin = parent.context.resources.getDimension(R.dimen.space_12_dp)
        val iconRightMargin = parent.context.resources.getDimension(R.dimen.space_24_dp)

        var preTitle = ""

        // Children are visited in index order, so each group's first visible row draws its band.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) continue

            if (isHeaderOrFooter(pos, parent)) continue
            val textLine = getGroupTitle(pos, parent)

            // With isShowInFirst off, a first titled row from the list's first group only seeds
            // preTitle, so its band is skipped.
            if (preTitle == "" && !isShowInFirst &&
                textLine == getGroupTitle((parent.adapter as BaseMultiItemQuickAdapter<*, *>).headerLayoutCount, parent)
            ) {
                preTitle = textLine
                continue
            }

            if (textLine != preTitle) {
                // Clamping pins the band to the top: with a 60px band, a row at top 10 gets a band
                // from 0 to 60, a row at top 200 one from 140 to 200.
                val top = Math.max(groupHeight.toInt(), view.top)

                // ascent is negative and descent positive, so the magnitude of their sum serves as
                // text height for centering each label's baseline inside the band.
                val titleHeight = Math.abs(titlePaint.fontMetrics.ascent + titlePaint.fontMetrics.descent)
                val textHeight = Math.abs(textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent)

                c.drawRect(
                    0f,
                    top - groupHeight,
                    parent.width.toFloat(),
                    top.toFloat(),
                    rectPaint
                )

                c.drawText(
                    textLine,
                    textLeftMargin,
                    top - (groupHeight - titleHeight) / 2f,
                    titlePaint
                )

                c.drawText(
                    stickyTitle,
                    parent.width - textLeftMargin,
                    top - (groupHeight - textHeight) / 2f,
                    textPaint
                )

                val bitmap = BitmapFactory.decodeResource(parent.context.resources, R.drawable.info_icon)
                // The icon sits iconRightMargin to the left of stickyTitle's measured width and is
                // centred vertically in the band.
                c.drawBitmap(
                    bitmap,
                    parent.width - textLeftMargin - textPaint.measureText(stickyTitle)  - iconRightMargin - bitmap.width,
                    top - groupHeight + (groupHeight - bitmap.height)/2f,
                    iconPaint
                )

                // Consecutive visible rows with the same title then draw no further band.
                preTitle =textLine
            }
        }
    }

    fun setStickyTitle(text:String){
        stickyTitle=text
    }
}

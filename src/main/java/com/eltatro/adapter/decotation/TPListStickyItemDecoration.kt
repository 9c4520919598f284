/*
 * Draws date bars across a RecyclerView of journeys and reserves room for them. getItemOffsets
 * leaves a common_36 gap above each item that isFirstInGroup picks, plus a common_8 gap below most
 * items. onDrawOver walks the attached children in order. Wherever getGroupTitle's departure-date
 * title changes, it paints a bar with that title, the constructor's textData and an icon. Both
 * passes skip the positions isHeaderOrFooter reports, and every helper casts the adapter to
 * TPTrainListAdapter and subtracts headerLayoutCount to reach data indexes.
 */
package com.eltatro.adapter.decotation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.adapter.TPListMultiItemEntity
import com.eltatro.adapter.TPTrainListAdapter
import com.eltatro.train.R
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.MyDateUtils

class TPListStickyItemDecoration(context: Context, private val textData: String)
    : RecyclerView.ItemDecoration() {
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * textPaint is right-aligned, so the x given to drawText for textData marks where that text
     * ends.
     */
    init {
        rectPaint.color = CommonUtils.getResColor(R.color.color_common_bg)
        rectPaint.style = Paint.Style.FILL

        titlePaint.color = CommonUtils.getResColor(R.color.color_common_text_1)
        titlePaint.textSize = context.resources.getDimension(R.dimen.common_13)
        titlePaint.setFakeBoldText(true)

        textPaint.color = CommonUtils.getResColor(R.color.color_common_text_1)
        textPaint.textSize = context.resources.getDimension(R.dimen.common_12)
        textPaint.textAlign = Paint.Align.RIGHT
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If ASMUtils.getInterface returns an object for this key and index, the arguments go to
        // its accessFunc and this body is skipped; each method here starts with the same check
        // under its own index.
        if (ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 1) != null) {
            ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 1).accessFunc(1, arrayOf(c, parent, state), this)
            return
        }
        super.onDrawOver(c, parent, state)
        // topOffset is both the bar height here and the top gap getItemOffsets reserves, so a bar
        // above a group's first item fills that gap.
        val topOffset = parent.context.resources.getDimension(R.dimen.common_36)
        val paddingLeft = parent.context.resources.getDimension(R.dimen.common_16)
        val marginRight = parent.context.resources.getDimension(R.dimen.common_4)
        // Holds the title of the last non-skipped child; a bar is drawn only where the title
        // changes, giving one bar per run of same-date items on screen.
        var preGroupTitle = ""
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition == RecyclerView.NO_POSITION || isHeaderOrFooter(childPosition, parent)) {
                continue
            }
            //绘制吸顶栏
            val groupTitle = getGroupTitle(childPosition, parent)
            if (groupTitle != preGroupTitle) {
                //子View的顶部坐标+偏移量（用于实现Push上去的效果）
                val viewBottom = child.top + 0
                //吸顶栏最小顶部坐标为其自身高度*1，即相当于刚好全部显示
                val top = topOffset.toInt().coerceAtLeast(viewBottom)
                //text文本在吸顶栏的垂直居中对齐的baseLine位置
                val titleBaseLine = top - (topOffset - (Math.abs(titlePaint.fontMetrics.descent + titlePaint.fontMetrics.ascent))) / 2
                val textBaseLine = top - (topOffset - (Math.abs(textPaint.fontMetrics.descent + textPaint.fontMetrics.ascent))) / 2
                //绘制矩阵：前四个参数确定一个矩形的left、top、right、bottom
                c.drawRect(0f, top - topOffset, parent.width.toFloat(), top.toFloat(), rectPaint)
                c.drawText(groupTitle, paddingLeft, titleBaseLine.toFloat(), titlePaint)
                c.drawText(textData, (parent.width).toFloat() - paddingLeft, textBaseLine.toFloat(), textPaint)

                // The x position leaves marginRight between the icon and the measured left edge of
                // textData; the y position centres the icon in the bar.
                val icon = BitmapFactory.decodeResource(parent.context.resources, R.drawable.ic_list_people)
                c.drawBitmap(icon,(parent.width).toFloat() - paddingLeft - (textPaint.measureText(textData)) - marginRight - icon.width,
                        top-topOffset + (topOffset - icon.height)/2, iconPaint)
            }
            preGroupTitle = groupTitle
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView
                                , state: RecyclerView.State) {
        if (ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 2) != null) {
            ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 2).accessFunc(2, arrayOf(outRect, view, parent, state), this)
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        //为吸顶栏腾出空间
        if (isFirstInGroup(position, parent)) {
            // Matches the bar height onDrawOver uses, so a group's first item sits right under its
            // bar.
            outRect.top = view.context.resources.getDimension(R.dimen.common_36).toInt()
        }
        val itemAdapter = (parent.adapter as TPTrainListAdapter)
        val index = position - itemAdapter.headerLayoutCount
        // Position 0 is treated as the header and gets no bottom gap; others get common_8 unless
        // itemType is 2, and a null entity gets it too because null is not 2.
        if (position != 0) {
            val entity = itemAdapter.getItem(index) as TPListMultiItemEntity?
            if (entity?.itemType != 2) {
                outRect.bottom = view.context.resources.getDimension(R.dimen.common_8).toInt()
            }
        }
    }


    /**
     * 判断是否为组内第一个View
     */
    private fun isFirstInGroup(pos: Int, recyclerView: RecyclerView): Boolean {
        if (ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 3) != null) {
            return ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 3).accessFunc(3, arrayOf(pos, recyclerView), this) as Boolean
        }
        if (isHeaderOrFooter(pos, recyclerView)) {
            return false
        }
        val itemAdapter = (recyclerView.adapter as TPTrainListAdapter)
        val index = pos - itemAdapter.headerLayoutCount
        // The first data item always starts a group.
        if (index == 0) {
            return true
        }
        val entity = itemAdapter.getItem(index) as TPListMultiItemEntity?
        val transType = entity?.itemType
        // Type 2 always starts a group; type 1 does when MyDateUtils.isCrossDays returns true for
        // the previous item's departure date (possibly null) and this one's; other types and a
        // null entity do not.
        return if(transType == 2){
            true
        }else if(transType == 1){
            val data = entity!!.data
            val preEntity = itemAdapter.getItem(index - 1) as TPListMultiItemEntity?
            val preData: TrainPalJourneysModel? = preEntity?.data
            MyDateUtils.isCrossDays(preData?.departureDate,data.departureDate)
        }else {
            false
        }
    }

    /**
     * 获取分组显示的标题，即该item出发日期（不含年份）
     */
    private fun getGroupTitle(pos: Int, recyclerView: RecyclerView): String {
        if (ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 4) != null) {
            return ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 4).accessFunc(4, arrayOf(pos, recyclerView), this) as String
        }
        val itemAdapter = (recyclerView.adapter as TPTrainListAdapter)
        val entity = itemAdapter.getItem(pos - itemAdapter.headerLayoutCount) as TPListMultiItemEntity?
        val data: TrainPalJourneysModel? = entity?.data
        // A missing entity or data hands null to getUKDate_NoYear.
        return MyDateUtils.getUKDate_NoYear(if(entity != null && data != null) data.departureDate else null)
    }

    /**
     * 判断给定的 position 是否是 RecyclerView Header 或 Footer，如果是则在后续的逻辑中不会处理这些。
     */
    private fun isHeaderOrFooter(pos: Int, recyclerView: RecyclerView): Boolean {
        if (ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 5) != null) {
            return ASMUtils.getInterface("dc37f5a4fdf21b0910ebe2c88e0538be", 5).accessFunc(5, arrayOf(pos, recyclerView), this) as Boolean
        }
        val itemAdapter = (recyclerView.adapter as TPTrainListAdapter)
        // Only position 0 is the header, whatever headerLayoutCount is; the footer is position
        // itemCount − footerLayoutCount, e.g. 11 for 12 items with one footer, and with no footer
        // that equals itemCount, which no child has.
        return pos == 0
                || pos == itemAdapter.itemCount - itemAdapter.footerLayoutCount
    }

}

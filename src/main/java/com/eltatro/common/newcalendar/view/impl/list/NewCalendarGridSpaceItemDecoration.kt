/*
 * Spaces date cells in a seven-column RecyclerView grid. Each view's item comes from the
 * StickerItemProvider, and items other than SubDayItem or CalendarDateItem get zero offsets. A
 * cell's row and column are counted from the start of its run, which begins after the nearest
 * preceding SimpleDayItem. Cells get a 2dp gap on each side.
 */
package com.eltatro.common.newcalendar.view.impl.list

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDateItem
import calendar.SimpleDayItem
import calendar.SubDayItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder

/**
 * 新CalendarHolder，日期和子标间距
 */
class NewCalendarGridSpaceItemDecoration(private var stickerFunInterface: StickerItemProvider) : RecyclerView.ItemDecoration() {
    private val spanCount = 7 // 每一行的日期或子标的数量，Calendar本身为7列
    private val spacing: Int
    @RequiresApi(Build.VERSION_CODES.O)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        AppMethodBeat.i(10812)
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 30690,
                arrayOf<Class<*>>(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java)).isSupported) {
            AppMethodBeat.o(10812)
            return
        }

        // 获取当前 item 的位置
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(10812)
            return
        }
        val item = stickerFunInterface!!.getItem(position)
        // 判断是否为 SubDayItem 或 CalendarDateItem，也就是每个日期的item，否则间距设置为0
        if (item !is SubDayItem && item !is CalendarDateItem) {
            outRect.set(0, 0, 0, 0)
            AppMethodBeat.o(10812)
            return
        }
        // 向前找到连续日期项的起始索引（前一项为 SimpleDayItem 或已到开头）
        var firstDateIndex = position
        // Steps back one item at a time, so each call costs time linear in the cell's distance
        // from the run start.
        while (firstDateIndex > 0 && stickerFunInterface!!.getItem(firstDateIndex - 1) !is SimpleDayItem) {
            firstDateIndex--
        }

        // 计算当前行和列
        val itemIndex = position - firstDateIndex
        // Example: position 12 in a run starting at 3 gives itemIndex 9, column 2, row 1.
        val spanIndex = itemIndex % spanCount
        val row = itemIndex / spanCount

        // 设置列间距，左右各留出2dp间距
        outRect.left = spacing
        outRect.right = spacing

        // 设置行间距，每行之间的间距是总间距的一半
        outRect.top = if (row == 0) spacing else spacing / 2
        outRect.bottom = spacing / 2
        AppMethodBeat.o(10812)
    }

    init {
        AppMethodBeat.i(10811)
        // The value is computed once from the application's display metrics, and toInt truncates,
        // so at density 2.75 the 5.5 pixels become 5.
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, FoundationContextHolder.getApplication().getResources().getDisplayMetrics()).toInt()
        AppMethodBeat.o(10811)
    }

    interface StickerItemProvider {
        fun getItem(position: Int): Any
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Lays out a list of months as rows of a sticky-header calendar list. Each month takes eight rows
 * in a row: a blank spacer, six week rows and a holidays row. One padding row follows all the
 * months. The row type, the month and the week a row shows all come from the position divided by
 * eight and its remainder, so getItemViewType, getView, getItem and getHeaderId depend on the same
 * layout. Headers are keyed by month number, so the sticky list pins one month header over that
 * month's rows.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekItemView
import com.ctrip.ibu.flight.widget.calendar.viewholder.FlightCalendarHolidayHolder
import com.ctrip.ibu.flight.widget.calendar.viewholder.FlightCalendarMonthHolder
import com.ctrip.ibu.flight.widget.calendar.viewholder.FlightEmptyHolder
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

class FlightCalendarAdapter2(var months: List<FlightMonthEntity>): BaseAdapter(), StickyListHeadersAdapter{

    /**
     * Height in pixels for the trailing padding row. setBottomPadding replaces it, and the new
     * value shows the next time that row is bound.
     */
    private var padding = 29f.dp2px()

    /**
     * Day click listener, attached to week rows when they are created.
     */
    private var mCallback: FlightCalendarWeekItemView.OnItemClickListener?=null

    override fun getCount(): Int {
        // Eight rows per month plus the padding row. For 2 months this is 17, and position 16 is
        // the padding. An empty list still has the single padding row.
        return months.size * VIEWS_COUNT_PER_MONTH + 1
    }

    override fun getItem(position: Int): FlightMonthEntity? {
        // Every row of a month, spacer and holidays row included, maps to that month. The padding
        // row lies past the end and gets null.
        return months.getOrNull(getItemNo(position))
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getHeaderId(position: Int): Long {
        // Rows of the same month share its month number as header id. The padding row's index is
        // out of range, so its id falls back to 0.
        return months.getOrNull(position / VIEWS_COUNT_PER_MONTH)?.month?.toLong() ?: 0
    }

    override fun getHeaderView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        val view: View
        val viewHolder: FlightCalendarMonthHolder
        if (convertView == null) {
            view = View.inflate(viewGroup?.context, R.layout.flight_cal_holder_month, null)
            viewHolder = FlightCalendarMonthHolder(view)
        } else {
            view = convertView
            val tag = view.tag
            // A recycled header view must carry its FlightCalendarMonthHolder as tag, or this cast
            // throws.
            viewHolder = tag as FlightCalendarMonthHolder
        }
        viewHolder.setData(months.getOrNull(position / VIEWS_COUNT_PER_MONTH))
        return view
    }

    override fun getViewTypeCount(): Int {
        // Matches the four CALENDAR_ITEM_* values, 0 to 3.
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first because the padding position, months.size * 8, is also divisible by
            // eight and would otherwise count as a spacer.
            position == count - 1 -> CALENDAR_ITEM_PADDING
            // Within a month, offset 0 is the spacer, 7 is the holidays row and 1 to 6 are weeks.
            // Position 13 has offset 5, so it is a week row of month 1.
            position % VIEWS_COUNT_PER_MONTH == 0 -> CALENDAR_ITEM_EMPTY
            (position + 1) % VIEWS_COUNT_PER_MONTH == 0 -> CALENDAR_ITEM_HOLIDAYS
            else -> CALENDAR_ITEM_WEEK
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = null
        val inflater = LayoutInflater.from(parent?.context)
        val itemViewType = getItemViewType(position)

        if (convertView == null) {
            when (itemViewType) {
                CALENDAR_ITEM_EMPTY -> {
                    val emptyView = View(parent?.context)
                    view = FlightEmptyHolder(emptyView).itemView
                }

                CALENDAR_ITEM_WEEK -> {
                    val weekView = FlightCalendarWeekItemView(parent?.context)
                    view = weekView
                    // Full width and content height.
                    weekView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    weekView.setPaddingRelative(16f.dp2px(), 0, 16f.dp2px(), 0)
                    val monthEntity = months.getOrNull(position / VIEWS_COUNT_PER_MONTH)
                    // Week rows start at offset 1, so offset minus one indexes weekEntities 0 to
                    // 5. A month with fewer weeks gets null for the extra rows.
                    val weekEntity = monthEntity?.weekEntities?.getOrNull(position % VIEWS_COUNT_PER_MONTH - 1)
                    weekView.setWeekEntity(weekEntity)
                    weekView.setOnItemClickListener(mCallback)
                }

                CALENDAR_ITEM_HOLIDAYS -> {
                    val holidayView = inflater.inflate(R.layout.flight_calendar_item_holidays, null)
                    val viewHolder = FlightCalendarHolidayHolder(holidayView)
                    val monthEntity = if (position == 0) null else months.getOrNull(position / VIEWS_COUNT_PER_MONTH)
                    viewHolder.setData(monthEntity)
                    view = viewHolder.itemView
                }

                CALENDAR_ITEM_PADDING -> {
                    val paddingView = View(parent?.context)
                    val viewHolder = FlightEmptyHolder(paddingView)
                    viewHolder.setData(padding)
                    view = viewHolder.itemView
                }
            }
        } else {
            // Spacer rows need no rebinding, so their recycled view is returned unchanged.
            view = convertView
            when (itemViewType) {
                CALENDAR_ITEM_WEEK -> {
                    val weekView = convertView as FlightCalendarWeekItemView
                    // On reuse only the week entity is swapped; the listener set at creation
                    // stays.
                    val weekEntity = months.getOrNull(position / VIEWS_COUNT_PER_MONTH)?.weekEntities?.getOrNull(position % VIEWS_COUNT_PER_MONTH - 1)
                    weekView.setWeekEntity(weekEntity)
                }

                CALENDAR_ITEM_HOLIDAYS -> {
                    // Expects the recycled holidays view to carry its FlightCalendarHolidayHolder
                    // as tag.
                    val viewHolder = convertView.tag as FlightCalendarHolidayHolder
                    val monthEntity = if (position == 0) null else months.getOrNull(position / VIEWS_COUNT_PER_MONTH)
                    viewHolder.setData(monthEntity)
                }

                CALENDAR_ITEM_PADDING -> {
                    val viewHolder = convertView.tag as FlightEmptyHolder
                    // Reapplies the current padding, so a value set later by setBottomPadding
                    // reaches recycled rows.
                    viewHolder.setData(padding)
                }
            }
        }
        return view
    }

    fun setBottomPadding(padding: Int) {
        this.padding = padding
    }

    fun setDayViewCallback(callback: FlightCalendarWeekItemView.OnItemClickListener?) {
        mCallback = callback
    }

    fun getItemNo(position: Int): Int {
        // Month index for a position, the same division that getView and getHeaderId use inline.
        return position / VIEWS_COUNT_PER_MONTH
    }

    companion object {
        private const val VIEWS_COUNT_PER_MONTH = 8
        private const val CALENDAR_ITEM_EMPTY = 0
        private const val CALENDAR_ITEM_WEEK = 1
        private const val CALENDAR_ITEM_HOLIDAYS = 2
        private const val CALENDAR_ITEM_PADDING = 3
    }

}

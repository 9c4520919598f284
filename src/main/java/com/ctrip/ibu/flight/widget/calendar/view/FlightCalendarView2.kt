/*
 * Sticky-header list that shows calendar months through FlightCalendarAdapter2, which is created
 * empty in init and refilled by setData. Day taps from the adapter's item views come back through
 * this view's onClick and go on to the listener set with setCalendarClickListener. Scroll events
 * are relayed the same way to the listener set with setCalendarScrollListener. The three-argument
 * setData also scrolls to the row that holds the relevant date before it refreshes the adapter.
 */
package com.ctrip.ibu.flight.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarAdapter2
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import kotlin.jvm.JvmOverloads
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class FlightCalendarView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StickyListHeadersListView(context, attrs, defStyleAttr), FlightCalendarWeekItemView.OnItemClickListener, AbsListView.OnScrollListener {

    interface OnCalendarClickListener {
        fun onClick(dayView: View, index: Int, dayEntity: FlightDayEntity?)
    }

    /**
     * Assigned in init, so the null-safe calls below always reach an adapter.
     */
    private var mAdapter: FlightCalendarAdapter2? = null
    private var mCalendarData: FlightCalendarData? = null
    private var mCallback: OnCalendarClickListener? = null
    private var mScrollCallback: AbsListView.OnScrollListener? = null

    init {
        divider = null
        // A transparent cache hint keeps the list from painting a solid colour behind rows while
        // scrolling.
        wrappedList.setCacheColorHint(android.R.color.transparent.color(context))
        isVerticalScrollBarEnabled = false
        // Starts with no months and registers this view, so that day taps reach onClick.
        mAdapter = FlightCalendarAdapter2(emptyList()).apply {
            setDayViewCallback(this@FlightCalendarView2)
        }
        adapter = mAdapter
        // Listens to its own scrolling so events can be relayed to mScrollCallback, which may be
        // set later or never.
        setOnScrollListener(this)
    }

    fun getData(): FlightCalendarData? {
        return mCalendarData
    }

    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Relays an adapter day tap to the calendar listener, if one is set, with the same view, index
     * and entity.
     */
    override fun onClick(view: View, index: Int, dayEntity: FlightDayEntity?) {
        mCallback?.onClick(view, index, dayEntity)
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        mScrollCallback?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        mScrollCallback?.onScrollStateChanged(view, scrollState)
    }

    fun setBottomPadding(bottomPadding: Int) {
        mAdapter?.setBottomPadding(bottomPadding)
    }

    fun setCalendarClickListener(callback: OnCalendarClickListener) {
        mCallback = callback
    }

    fun setCalendarScrollListener(callback: AbsListView.OnScrollListener) {
        mScrollCallback = callback
    }

    /**
     * A null calendarData returns at once and keeps the previous data and position. type picks the
     * date to scroll to: 4 uses the selected date, 1 the departure date, and 2 the return date,
     * falling back to the departure date.
     */
    fun setData(calendarData: FlightCalendarData?, type: Int, bottomPadding: Int) {
        if (calendarData == null) return

        mCalendarData = calendarData
        mAdapter?.months = calendarData.months
        mAdapter?.setBottomPadding(bottomPadding)

        val departDate = calendarData.getDepartDateTime()
        val returnDate = calendarData.getReturnDateTime()
        val selectDate = calendarData.selectDateTime
        val preTripDate = calendarData.preMultiTripDate
        // Branches are tried in order, so a previous multi-trip leg date wins over type. For
        // example, type 2 with no return date but with a departure date scrolls to the departure
        // row. The result of getDayOfWeekNum is used as the list position.
        when {
            //多程时，非 CRN 或者 H5 机票状态进来的，定位到上一程的日期;
            preTripDate != null && !calendarData.fromCRNorH5FlightStatus -> setSelection(calendarData.getDayOfWeekNum(preTripDate))
            type == 4 && selectDate != null -> setSelection(calendarData.getDayOfWeekNum(selectDate))
            type == 1 && departDate != null -> setSelection(calendarData.getDayOfWeekNum(departDate))
            type == 2 -> {
                if (returnDate != null) {
                    setSelection(calendarData.getDayOfWeekNum(returnDate))
                } else if (departDate != null) {
                    setSelection(calendarData.getDayOfWeekNum(departDate))
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Replaces the months and refreshes, but leaves the scroll position and the bottom padding
     * unchanged.
     */
    fun setData(calendarData: FlightCalendarData) {
        this.mCalendarData = calendarData
        mAdapter?.months = calendarData.months
        notifyDataSetChanged()
    }
}

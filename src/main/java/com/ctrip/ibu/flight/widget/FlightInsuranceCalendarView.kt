/*
 * Shows a scrolling month calendar for picking the end day of insurance cover, with month titles
 * that stick to the top of the screen. The caller first calls setData, which sets the allowed
 * range and time zone, builds one month per calendar month from departure to the range limit,
 * fills the adapter, marks the span from departure to the finish day, and scrolls to the departure
 * day. Holidays can be added with setHolidays only after setData, because they are matched against
 * the months that setData stores. Tapping a day goes through the controller to onClickDay, which
 * tells the listener and moves the insurance end to that day.
 */
package com.ctrip.ibu.flight.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.ctrip.ibu.flight.module.insurance.model.InsuranceCalendarAttr
import com.ctrip.ibu.flight.module.insurance.model.calculateLimit
import com.ctrip.ibu.flight.module.insurance.model.getTargetTimeZone
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.widget.calendar.adapter.BottomPaddingDecoration
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem2
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightInsuranceCalendarController
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightWeekDayMarginDecoration
import com.ctrip.ibu.flight.widget.calendar.adapter.toCalendarItems
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2
import com.ctrip.ibu.flight.widget.calendar.model.dayIndex
import com.ctrip.ibu.flight.widget.stickytop.StickyController
import com.ctrip.ibu.flight.widget.stickytop.bindTo
import com.ctrip.ibu.flight.widget.xadapter.DataSource
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import com.eltatro.flight.databinding.FlightInsuranceCalendarViewBinding

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.flow.update

import org.joda.time.LocalDate
import org.joda.time.Months

/**
 * Gets its context helpers by delegating to the ContextOwner built from the given context.
 */
class FlightInsuranceCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ContextOwner by context.asOwner() {

    /**
     * The day-picked listener; it stays null until setCalendarListener is called, and until then
     * taps only update the selection.
     */
    private var mCallback: ((LocalDate) -> Unit)? = null

    private val binding =
        FlightInsuranceCalendarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keeps the UI state and the adapter, and sends each tapped day back into onClickDay.
     */
    private val dataController: FlightInsuranceCalendarController =
        FlightInsuranceCalendarController { onClickDay(it) }

    /**
     * Assigned in init, because it needs the RecyclerView to be configured first.
     */
    private val stickyController: StickyController

    /**
     * Stays null until setData runs; readers use orEmpty so they work before that.
     */
    private var months: List<FlightMonthEntity2>? = null

    init {
        binding.calendar.apply {
            // Seven columns, one for each weekday, so each row of day cells is one week.
            layoutManager = GridLayoutManager(context, 7)
            isVerticalScrollBarEnabled = false
            adapter = dataController.adapter
            addItemDecoration(FlightWeekDayMarginDecoration({ 16.dp }))
            addItemDecoration(BottomPaddingDecoration(104.dp))
        }
        // month titles stick to the top while scrolling
        stickyController =
            binding.stickTopView.bindTo(binding.calendar) { position ->
                val item = dataController.adapter.dataSource.getOrNull(position)
                // Only month title rows stick to the top; day cells and positions outside the list
                // do not.
                return@bindTo item is CalendarItem2.Title
            }
    }

    private fun onClickDay(dayEntity: LocalDate) {
        mCallback?.invoke(dayEntity)
        // The listener is called before the state update, so it sees the tap before the
        // highlighted end changes.
        dataController.uiState.update { oldValue ->
            oldValue.copy(insuranceEnd = dayEntity)
        }
    }

    fun setCalendarListener(calendarListener: (LocalDate) -> Unit) {
        mCallback = calendarListener
    }

    fun setData(
        attr: InsuranceCalendarAttr,
        finishDate: LocalDate
    ): List<FlightMonthEntity2> {
        // The range and time zone are set before the items are replaced, so the new cells are
        // drawn against the correct limits.
        val (min, max) = attr.calculateLimit()
        dataController.uiState.update { oldValue ->
            oldValue.copy(
                timeZone = attr.getTargetTimeZone(),
                availableRange = min to max
            )
        }
        val depDate = attr.common.depDate
        // Counts whole months from the departure month to the limit month, including both.
        // Departure in March with max in May gives 2 + 1 = 3 months; the same month gives 1. If
        // max falls in an earlier month the count is 0 or less, and the code falls back to 12
        // months.
        val countExclusive: Int = (Months.monthsBetween(
            depDate.withDayOfMonth(1), max.withDayOfMonth(1)
        ).months + 1).takeIf { it > 0 } ?: 12
        val tmpDate = ArrayList<FlightMonthEntity2>(countExclusive)
        repeat(countExclusive) {
            // Every month is pinned to its first day, so the start day of departure has no effect
            // on the month sequence.
            val newDate = depDate.plusMonths(it).withDayOfMonth(1)
            tmpDate.add(FlightMonthEntity2(newDate))
        }
        months = tmpDate

        val flightDates: DataSource<CalendarItem2> =
            dataController.adapter.dataSource

        // Replaces all existing items, so calling setData again throws away the earlier months.
        flightDates.replace(months.orEmpty().toCalendarItems())

        // The cover starts on departure day and ends on the given finish day; later taps move only
        // the end.
        dataController.uiState.update { oldValue ->
            oldValue.copy(
                insuranceStart = attr.common.depDate,
                insuranceEnd = finishDate
            )
        }

        binding.calendar.apply {
            // Looks up the departure day's position in the rebuilt data, so it must come after the
            // replace call.
            val index: Int = dataController.adapter.dataSource.dayIndex(attr.common.depDate)
            stickyController.scrollToPositionWithOffset(index)
        }
        return months.orEmpty()
    }

    /**
     * Before setData the month list is empty, so the holidays have no months to match.
     */
    fun setHolidays(holidays: List<MonthFestivalsInfo>) {
        dataController.setHolidays(months.orEmpty(), holidays)
    }
}

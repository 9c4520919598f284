/*
 * Builds a grid adapter for an insurance date calendar whose rows are matched by CalendarItem2
 * subtype: month titles, day cells, holiday notes and dividers, with every type except days
 * spanning gridSpanCount columns. Day cells are not bound once; each one collects the shared
 * uiStateFlow while its view is attached and redraws through bindDay on every emission, so a
 * change of selection repaints the visible days without a new list. bindDay works out the start,
 * end and in-between states from insuranceStart and insuranceEnd. Clicks only pass the date to
 * onDayClick, and the caller must push the new state into the flow.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ctrip.ibu.flight.tools.extensions.repeatOnAttach
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.widget.xadapter.AdapterScope
import com.ctrip.ibu.flight.widget.xadapter.ListDataSource
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime
import com.eltatro.flight.databinding.CalendarItemFlightDividerBinding
import com.eltatro.flight.databinding.CalendarItemFlightHeaderBinding
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding
import com.eltatro.flight.databinding.LayoutFlightCalendarDayBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

fun InsuranceCalendarAdapter(
    gridSpanCount: Int,
    uiStateFlow: StateFlow<InsuranceUiState>,
    onDayClick: (LocalDate) -> Unit,
): XAdapter<CalendarItem2> = XAdapter(
    ListDataSource(),
    AdapterScope<CalendarItem2>().apply {
        // The header title comes from the month's first date, taken as midnight UTC.
        type(
            CalendarItemFlightHeaderBinding::inflate,
            spanCount = gridSpanCount,
            condition = { item, _ -> item is CalendarItem2.Title },
            onBindPrepare = {},
            onBind = { day: CalendarItem2.Title ->
                binding.tvTitle.setText(
                    IBUCalendarUtil.getCalendarTitle(
                        day.month.firstDate.toDateTimeAtStartOfDay(DateTimeZone.UTC),
                    ),
                )
            },
        )

        type(
            LayoutFlightCalendarDayBinding::inflate,
            condition = { item, _ -> item is CalendarItem2.Day.Value },
            onBindPrepare = {},
            onBind = { day: CalendarItem2.Day.Value ->
                binding.root.replaceJob {
                    it.repeatOnAttach {
                        // A StateFlow hands its current value to a new collector at once, so the
                        // cell is drawn on attach and again after each state change.
                        uiStateFlow
                            .onEach { uiState ->
                                bindDay(this@type, day, gridSpanCount, uiState, onDayClick)
                            }
                            .launchIn(this)
                    }
                }
            },
        )

        // A holiday note row shows the short month-day text and the description, with a small dot
        // icon and no arrow.
        type(
            CalendarItemFlightInfosBinding::inflate,
            spanCount = gridSpanCount,
            condition = { item, _ -> item is CalendarItem2.HolidayInfo },
            onBindPrepare = {},
            onBind = { item: CalendarItem2.HolidayInfo ->
                val holidayInfo = item.data
                val date = L10nDateTime.mdShortString(holidayInfo.date)
                binding.txtInfo.text = "$date ${holidayInfo.desc}"
                binding.imgIcon.setImageResource(
                    com.eltatro.train.R.drawable.flight_circle_dp5_ff6d00,
                )
                binding.imgIcon.updateLayoutParams {
                    width = 5.ctdp
                    height = 5.ctdp
                }
                binding.imgArrow.setVisibility(android.view.View.GONE)
            },
        )

        // Dividers only need their layout, so the bind step is empty.
        type(
            CalendarItemFlightDividerBinding::inflate,
            spanCount = gridSpanCount,
            condition = { item, _ -> item is CalendarItem2.Divider },
            onBindPrepare = {},
            onBind = { _: CalendarItem2.Divider -> },
        )
    }.types,
)

/**
 * Every view property here is set on both branches, because a recycled cell is redrawn on each
 * emission and must not keep the previous day's look.
 */
private fun bindDay(
    scope: OnBindScope<*, LayoutFlightCalendarDayBinding>,
    day: CalendarItem2.Day.Value,
    gridSpanCount: Int,
    uiState: InsuranceUiState,
    onDayClick: (LocalDate) -> Unit,
) {
    // With start 3 and no end, day 3 is isSelectedOnly; once end 7 is picked, day 3 becomes
    // isSelectedStart and day 7 matches isEnabledDay, which marks the end day.
    val isSelectedStart = day.date == uiState.insuranceStart &&
        uiState.insuranceEnd != null
    val isSelectedOnly = day.date == uiState.insuranceStart &&
        uiState.insuranceEnd == null
    val isEnabledDay = day.date == uiState.insuranceEnd
    // A null availableRange enables every day; otherwise both bounds are inclusive.
    val enabled = uiState.availableRange?.let { (min, max) ->
        day.date in min..max
    } ?: true

    // The band covers start through end inclusive, and only when they differ; the nulls are
    // already excluded, so the now() fallbacks are not used.
    val needMeadDate = uiState.insuranceStart != null &&
        uiState.insuranceEnd != null &&
        uiState.insuranceStart != uiState.insuranceEnd &&
        (day.date >= uiState.insuranceStart?: LocalDate.now() && day.date <= uiState.insuranceEnd?: LocalDate.now())
    val canShowMiddleBg = needMeadDate
    scope.binding.dayMiddleBg.isVisible = canShowMiddleBg
    scope.binding.dayMiddleBg.setBackgroundResource(
       com.eltatro.train.R.color.color_branding_blue_10
    )

    // Range background is anchored to the cell edge on the start/end day and at week boundaries
    scope.binding.dayMiddleBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
        startToStart = if (isSelectedStart.or(isSelectedOnly)) scope.binding.dayContainer.id else
            if (day.indexInWeek == 0) scope.binding.dayContainer.id else 0
        endToEnd = if (isEnabledDay) scope.binding.dayContainer.id else
            if (day.indexInWeek == gridSpanCount - 1) scope.binding.dayContainer.id else 0
    }

    // For a range from 3 to 7 within one week, day 3 gets a 4dp left radius, days 4 to 6 are
    // square and day 7 gets a 4dp right radius, so the band reads as one pill.
    scope.binding.dayMiddleBg.helper.setRadiusLeft(
        if (isSelectedStart.or(isSelectedOnly)) with(scope) { 4.dpf } else 0f
    )
    scope.binding.dayMiddleBg.helper.setRadiusRight(
        if (isEnabledDay) with(scope) { 4.dpf } else 0f
    )
    // Only a lone start or the end day gets a filled cell; a start with an end set shows blue text
    // on the band instead.
    val isSelected = isSelectedOnly || isEnabledDay

    scope.binding.dayContainer.setBackgroundResource(
        if (isSelected) com.eltatro.train.R.color.color_branding_blue else 0
    )
    // Today is taken in uiState.timeZone, not in the device's zone.
    val isToday = day.date == LocalDate.now(uiState.timeZone)
    scope.binding.tvDay.text = day.date.dayOfMonth.toString()
    scope.binding.tvDay.paint.isFakeBoldText = enabled && isToday

    // Branch order matters: the selection colours win over the disabled grey, and the
    // IBUCalendarUtil colour is used only when it is non-zero.
    scope.binding.tvDay.setTextColor(
        when {
            isSelected -> scope.colorBy(com.eltatro.train.R.color.color_content_white)
            isSelectedStart -> scope.colorBy(com.eltatro.train.R.color.color_branding_blue)
            !enabled -> scope.colorBy(com.eltatro.train.R.color.color_secondary_gray)
            isToday -> scope.colorBy(com.eltatro.train.R.color.color_black_alias)
            else -> IBUCalendarUtil.getColor(
                day.date.toDateTimeAtStartOfDay(DateTimeZone.UTC),
                scope._context,
            ).takeIf { it != 0 } ?: scope.colorBy(com.eltatro.train.R.color.color_black_alias)
        },
    )

    scope.binding.iconFlight.setVisibility(
        if (isSelectedStart.or(isSelectedOnly)) View.VISIBLE else View.GONE,
    )
    // The icon is blue on an unfilled start cell and white on a filled one; when start equals end,
    // the cell is filled, so the icon is white.
    scope.binding.iconFlight.setTextColor(
        if (isSelectedStart and !isEnabledDay) {
            scope.colorBy(com.eltatro.train.R.color.color_branding_blue)
        } else {
            scope.colorBy(com.eltatro.train.R.color.color_content_white)
        },
    )

    // Holidays are grouped by year and month, and a month with no entry gives no dots.
    val holidays = uiState.holidays[day.date.year to day.date.monthOfYear] ?: emptyList()
    val isHoliday = holidays.any { it.date.toLocalDate() == day.date }
    scope.binding.vHolidayPoint.setVisibility(
        if (isHoliday) {
            View.VISIBLE
        } else {
            View.GONE
        },
    )

    // The click listener is attached on every bind, but a disabled root does not perform clicks
    // from taps.
    scope.binding.root.isEnabled = enabled
    scope.binding.root.setOnClickListener {
        onDayClick(day.date)
    }
}

/*
 * Shows a one-way price-trend calendar as a seven-column grid that runs from today to the
 * configured maximum day count, with holidays and low prices from activity-scoped view models
 * drawn on top. The selected departure date lives in the shared trendState as a date and
 * source-tag pair. A grid tap writes that pair, and its collector moves the highlighted day.
 * Confirm emits the chosen date on selectDateConfirmEvent, whose collector traces it, sends the
 * result to the CRN list and finishes the activity. The direct-flight switch sets the transfer
 * type that requestLowPrice reads.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.ctrip.ibu.flight.module.calendar.presenter.HolidaysViewModel
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightWeekDayMarginDecoration
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.dayIndex
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.toCalendarItems
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.stickytop.StickyController
import com.ctrip.ibu.flight.widget.stickytop.bindTo
import com.ctrip.ibu.utility.DateTimeUtil
import com.google.android.material.switchmaterial.SwitchMaterial
import com.eltatro.flight.databinding.ActivityFlightCalendarRadioBinding
import com.eltatro.train.R
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Months

class FlightCalendarModule : FlightDirectFlightBaseModule(R.layout.activity_flight_calendar_radio) {

    private val binding by lazy { ActivityFlightCalendarRadioBinding.bind(requireView()) }

    /**
     * The cast assumes the shared trend state is the one-way variant. It is resolved on first
     * access, not at construction.
     */
    private val trendState: CalendarTrendState.Ow by lazy {
        trendAttrViewModel.state as CalendarTrendState.Ow
    }

    override val swDirectFlight: SwitchMaterial by lazy { binding.swDirectFlight }

    /**
     * isRt always returns false, so the controller works with a single selected day, and each tap
     * is routed to onClickDay.
     */
    private val dataController: FlightCalendarController = FlightCalendarController(
            launchFrom = LaunchFrom.PriceTrendCalendarTab,
            isRt = { false },
            onDayClick = ::onClickDay
    )

    private val holidaysViewModel: HolidaysViewModel by activityViewModels()
    private val lowPriceViewModel: FlightLowPriceViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated when the sticky view is bound; until then the safe call in
     * selectHeader does nothing.
     */
    private var stickyTopController: StickyController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // first is the date, which may be null; the second element is the source tag of the last
        // change.
        val selectedDepartDate = trendState.selectedDepartDate.value.first

        val departureTimeZone = trendState.attr.common.departureTimeZone
        val arrivalTimeZone = trendState.attr.common.arrivalTimeZone

        binding.tvPriceDateTip.apply {
            visibility = View.VISIBLE
            text = shark(R.string.key_flight_calendar_price_dates, FlightCurrencyUtil.getCurrentCurrencyName())
        }

        //add dataSource
        val now = FlightDateTimeUtil.nowWithLocalTimeZone(departureTimeZone)
        val later = now.plusDays(FlightMCDManager.getCalendarMaxDayCount())
        // Counts whole calendar months, plus one, so both partial end months appear; e.g. now =
        // Jan 20 with 365 days gives later = Jan 20 next year, 12 months between the first days,
        // so 13 months.
        val monthCount = Months.monthsBetween(
                now.withDayOfMonth(1).withTimeAtStartOfDay(),
                later.withDayOfMonth(1).withTimeAtStartOfDay()
        ).months + 1

        val mCalendarData = FlightCalendarData(
                departureTimeZone, arrivalTimeZone,
                monthCount, now
        )

        // The controller receives today through the maximum day as its available range.
        dataController.availableRange = now to later
        // getDayEntity is given the current date, which may be null, to pick the initial
        // highlighted day.
        dataController.selectedDay = mCalendarData.getDayEntity(selectedDepartDate)
        dataController.adapter.dataSource.replace(mCalendarData.toCalendarItems())

        // A null holidays value is treated as an empty list, so the controller is still updated.
        holidaysViewModel.holidays
            .onEach { dataController.setHolidays(mCalendarData.months, it ?: emptyList()) }
            .launchIn(viewLifecycleScope)
        holidaysViewModel.requestHolidays(mCalendarData)

        lowPriceViewModel.lowPrices
                .onEach { lowPriceState -> handleLowPriceChanged(mCalendarData, lowPriceState) }
                .launchIn(viewLifecycleScope)

        requestLowPrice()

        binding.flightCalendarView.apply {
            isVerticalScrollBarEnabled = false
            // Seven columns, one per weekday.
            layoutManager = GridLayoutManager(context, 7)
            addItemDecoration(FlightWeekDayMarginDecoration())
            adapter = dataController.adapter
            // With no item animator, selection and price updates redraw in place.
            itemAnimator = null
        }

        // Positions whose item is a month Title act as sticky headers; an out-of-range position
        // yields null from getOrNull and so counts as not sticky.
        stickyTopController = binding.stickTopView.bindTo(binding.flightCalendarView) { pos ->
            dataController.adapter.dataSource.getOrNull(pos) is CalendarItem.Title
        }

        binding.tvConfirm.setOnClickListener {
            // Emits only when a date is selected; the flow is cast to MutableSharedFlow to emit
            // from here.
            trendState.selectedDepartDate.value.first?.let { (trendState.selectDateConfirmEvent as MutableSharedFlow<DateTime>).tryEmit(it) }
        }
        binding.llWeekDayHeader.run {
            setBackgroundColor(
                R.color.transparent.color(context)
            )
            setWeeks(FlightCalendarUtil.daysByLocale(context))
            // Scrolls the grid to the month of the initially selected day.
            val headerIndex = dataController.adapter.dataSource.dayIndex(mCalendarData.getDayEntity(selectedDepartDate))
            selectHeader(headerIndex)
        }

//selectDate event

        trendState.selectedDepartDate
                .drop(1)
                .distinctUntilChangedBy { it.first }
                .onEach { (it, source) ->
                    handleDateSelected(mCalendarData, it)
                    // drop(1) skips the current value, already applied above, and
                    // distinctUntilChangedBy ignores repeats of the same date with a new source.
                    // Changes tagged by onClickDay come from a grid tap, so they update the
                    // highlight without scrolling; changes from other sources also scroll to the
                    // new day.
                    if (source != CALENDAR_UPDATE_DATE_TYPE) {
                        val position = dataController.adapter.dataSource.dayIndex(mCalendarData.getDayEntity(it))
                        selectHeader(position)
                    }
                }.launchIn(viewLifecycleScope)

//calendar trace

        // trace the calendar exposure once resumed and the first low prices are loaded
        viewLifecycleScope.launch {
            // Waits for resume, then the first low-price load, then one frame, so that the
            // exposure trace reads the controller's filled event and price maps.
            awaitResumed()
            lowPriceViewModel.awaitLowPricesFirstLoadDone()
            awaitFrame()
            FlightCalendarTraces.calendarShow(
                    FlightWay.Simplex, trendState.attr.common.dCity,
                    trendState.attr.common.aCity, dataController.selectedDay,
                    null, dataController.eventTypeMap,
                    dataController.priceInfoMap, trendState.attr.common.source
            )
        }

        trendState.selectDateConfirmEvent
            .onEach { selectDate ->
                logBusinessTrace(selectDate)
                val date = selectDate.toString("yyyy-MM-dd")
                val source = trendState.attr.common.source
                val flag = 3
                // null when the direct-flight switch is not shown, 2 when it is checked, 1 when
                // unchecked.
                val isCheckInTrainPriceTrend = if (isShowDirectFlight()) if (swDirectFlight.isChecked) 2 else 1 else null
                val calendarResultData = FlightCRNCalendarResult(date, source = source, researchFrom = flag, isEnableDirectFlight = isCheckInTrainPriceTrend)
                FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(calendarResultData)
                // The activity is closed right after the result is handed to the CRN list.
                activity?.finish()
            }.launchIn(viewLifecycleScope)

        setDirectFlight()
    }

    private fun handleDateSelected(mCalendarData: FlightCalendarData, it: DateTime?) {
        val newSelectedDay = mCalendarData.getDayEntity(it)
        // An unchanged day leaves the controller's selection as it is.
        if (newSelectedDay == dataController.selectedDay) {
            return
        }
        dataController.selectedDay = newSelectedDay
    }

    private fun handleLowPriceChanged(mCalendarData: FlightCalendarData, lowPriceState: LowPriceState?) {
        // A null state is taken as a failed query and an empty list as no prices. Both only trace
        // and leave the controller's prices and isContainLowPrice as they are.
        if (lowPriceState == null) {
            TraceFlightEvent.tracePriceTrend("popup") //低价日历查询失败也记录该信息
            return
        }
        if (lowPriceState.lowPriceList.isEmpty()) {
            TraceFlightEvent.tracePriceTrend("popup") //无价格信息，记录相关信息
            return
        }
        dataController.setInfoData(mCalendarData.months, lowPriceState)
        dataController.isContainLowPrice = true
    }

    private fun logBusinessTrace(selectDate: DateTime) {

        val hasLowPrice = trendState.selectedPrice ?: 0.0
        // hasclick is null when there is no selected price (null counts as 0.0) or when the
        // confirmed day is the initial date; e.g. price 120.0 on a different day gives 1.
        val result = if (hasLowPrice == 0.0 || DateTimeUtil.isSameDay(selectDate, trendState.attr.initSelectedDate))
            null
        else
            1

        FlightUBTUtil.trace("ibu_flt_app_lowpricecalender_click",
                mapOf("hasclick" to result)
        )
    }

    private fun onClickDay(day: FlightDayEntity) {
        // Tagged with CALENDAR_UPDATE_DATE_TYPE so the selection collector does not scroll the
        // grid for a tap.
        trendState.selectedDepartDate.value = day.date to CALENDAR_UPDATE_DATE_TYPE
        FlightCalendarTraces.calendarClick(
                FlightWay.Simplex, trendState.attr.common.dCity, trendState.attr.common.aCity,
                day, null, dataController.eventTypeMap,
                dataController.priceInfoMap, trendState.attr.common.source
        )
    }

    /**
     * Forwards the switch state to the transfer type stored in trendState.
     */
    override fun setDirectFlight(isChecked: Boolean) {
        setTransferType(isChecked)
    }

    private fun requestLowPrice() {

        // If dCity or aCity is null or empty, the elvis return leaves the function before the
        // request is made, so no low prices are requested.
        lowPriceViewModel.requestSimplexLowPrice(
                dCity = trendState.attr.common.dCity?.takeIf { it.isNotEmpty() } ?: return,
                aCity = trendState.attr.common.aCity?.takeIf { it.isNotEmpty() } ?: return,
                dAirport = trendState.attr.common.dAirport,
                aAirport = trendState.attr.common.aAirport,
                time = trendState.attr.initSelectedDate,
                transferType = trendState.flightTransferType,
                cabinClass = trendState.attr.common.cabinClass,
                nonstandardType = trendState.attr.common.nonstandardType
        )
    }

    private fun selectHeader(selection: Int) {
        // Posting defers the scroll to the view's message queue, after the adapter and sticky
        // controller set up in onViewCreated.
        binding.flightCalendarView.post(object : Runnable {
            override fun run() {
                stickyTopController?.scrollToPositionWithOffset(selection)
            }
        })
    }

    private fun setTransferType(isChecked: Boolean) {
        // Stored in trendState and read by requestLowPrice when it builds the request.
        trendState.flightTransferType = if (isChecked) "DIRECT" else "ANY"
    }

    companion object {

        /**
         * Source tag that marks date changes made by tapping the grid.
         */
        private const val CALENDAR_UPDATE_DATE_TYPE = "calendar_update_date_type"
    }

}

package com.ctrip.ibu.flight.module.calendartrend.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.ctrip.ibu.flight.module.calendar.presenter.HolidaysViewModel
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightWeekDayMarginDecoration
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.dateNum
import com.ctrip.ibu.flight.widget.calendar.model.dayIndex
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.toCalendarItems
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.stickytop.StickyController
import com.ctrip.ibu.flight.widget.stickytop.bindTo
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.databinding.FlightLayoutCalendarMouduleRtBinding
import com.eltatro.train.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Months

class FlightRTCalendarModule : FlightDirectFlightBaseModule(R.layout.flight_layout_calendar_moudule_rt) {

    internal val binding by lazy { FlightLayoutCalendarMouduleRtBinding.bind(requireView()) }

    /**
     * The state must be the round-trip variant, or the first access throws ClassCastException.
     */
    private val trendState: CalendarTrendState.RtLowPrice by lazy {
        trendAttrViewModel.state as CalendarTrendState.RtLowPrice
    }

    override val swDirectFlight: SwitchMaterial by lazy { binding.swDirectFlight }

    private val dataController: FlightCalendarController = FlightCalendarController(
            launchFrom = LaunchFrom.PriceTrendCalendarTab,
            isRt = { true },
            onDayClick = ::onCalendarClick
    )

    private val holidaysViewModel: HolidaysViewModel by activityViewModels()
    private val lowPriceViewModel: FlightLowPriceViewModel by activityViewModels()

    private var stickyTopController: StickyController? = null

    /** Null until the view is created. */
    internal var _calendarData: FlightCalendarData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val common = trendState.attr.common
        val now = FlightDateTimeUtil.nowWithLocalTimeZone(common.departureTimeZone)
        val later = now.plusDays(FlightMCDManager.getCalendarMaxDayCount())
        // Months from the month of now to the month of later, both ends included.
        val monthCount = Months.monthsBetween(
                now.withDayOfMonth(1).withTimeAtStartOfDay(),
                later.withDayOfMonth(1).withTimeAtStartOfDay()
        ).months + 1
        val mCalendarData = FlightCalendarData(common.departureTimeZone, common.arrivalTimeZone, monthCount, now)
        _calendarData = mCalendarData

        dataController.availableRange = now to later
        dataController.depDay = mCalendarData.getDayEntity(trendState.selectedDepartDate.value)
        dataController.retDay = mCalendarData.getDayEntity(trendState.selectedReturnDate.value)
        dataController.adapter.dataSource.replace(mCalendarData.toCalendarItems())

        holidaysViewModel.holidays
            .onEach { dataController.setHolidays(mCalendarData.months, it ?: emptyList()) }
            .launchIn(viewLifecycleScope)
        holidaysViewModel.requestHolidays(mCalendarData)

        lowPriceViewModel.lowPrices
            .onEach { lowPriceState ->
                // A failed or empty query leaves the days without prices.
                if (lowPriceState != null && lowPriceState.lowPriceList.isNotEmpty()) {
                    dataController.setInfoData(mCalendarData.months, lowPriceState)
                    dataController.isContainLowPrice = true
                }
            }.launchIn(viewLifecycleScope)
        requestLowPrice()

        binding.tvPriceDateTip.apply {
            visibility = View.VISIBLE
            text = shark(R.string.key_flight_calendar_price_dates, FlightCurrencyUtil.getCurrentCurrencyName())
        }
        binding.flightCalendarView.apply {
            isVerticalScrollBarEnabled = false
            layoutManager = GridLayoutManager(context, 7)
            addItemDecoration(FlightWeekDayMarginDecoration())
            adapter = dataController.adapter
            itemAnimator = null
        }
        // Month title items are the ones pinned in the sticky header.
        stickyTopController = binding.stickTopView.bindTo(binding.flightCalendarView) { pos ->
            dataController.adapter.dataSource.getOrNull(pos) is CalendarItem.Title
        }
        binding.llWeekDayHeader.run {
            setBackgroundColor(R.color.transparent.color(context))
            setWeeks(FlightCalendarUtil.daysByLocale(context))
        }
        binding.tvConfirm.setOnClickListener { onConfirm() }

        // Dates picked on the price trend tab move the calendar's selection and scroll to it.
        trendState.selectedDepartDate
            .onEach { date ->
                val day = mCalendarData.getDayEntity(date)
                if (day != dataController.depDay) {
                    dataController.depDay = day
                    requestLowPrice()
                }
                selectHeader(dataController.adapter.dataSource.dayIndex(day))
            }.launchIn(viewLifecycleScope)
        trendState.selectedReturnDate
            .onEach { date ->
                val day = mCalendarData.getDayEntity(date)
                if (day != dataController.retDay) dataController.retDay = day
                updateBottomView(dataController.retDay != null)
            }.launchIn(viewLifecycleScope)

        viewLifecycleScope.launch {
            awaitResumed()
            lowPriceViewModel.awaitLowPricesFirstLoadDone()
            FlightCalendarTraces.calendarShow(
                    FlightWay.Duplex, common.dCity, common.aCity, dataController.depDay,
                    dataController.retDay, dataController.eventTypeMap,
                    dataController.priceInfoMap, common.source
            )
        }
        setDirectFlight()
    }

    /**
     * A day before the departure, or any day once both dates are set, starts a new departure and
     * shows the tip asking for the return; otherwise the day becomes the return.
     */
    internal fun onCalendarClick(day: FlightDayEntity) {
        val data = _calendarData ?: return
        val depDay = dataController.depDay
        if (depDay == null || dataController.retDay != null || depDay.dateNum > day.dateNum) {
            dataController.retDay = null
            dataController.depDay = day
            trendState.selectedReturnDate.value = null
            trendState.selectedDepartDate.value = data.fixDepartDateTime(day)
            viewLifecycleScope.launch { binding.flightCalendarView.showDateTip(day.date, data) }
        } else {
            val retTodayNum = DateNum(DateTimeUtil.getDateTimeNumber(data.retCityToday, 5))
            // A day before the return city's today is ignored.
            if (day.dateNum < retTodayNum) return
            dataController.retDay = day
            trendState.selectedReturnDate.value = data.fixReturnDateTime(day)
            FlightCalendarTraces.calendarClick(
                    FlightWay.Duplex, trendState.attr.common.dCity, trendState.attr.common.aCity,
                    dataController.depDay, day, dataController.eventTypeMap,
                    dataController.priceInfoMap, trendState.attr.common.source
            )
        }
    }

    private fun onConfirm() {
        // The return date is moved to the arrival time zone before formatting.
        val depart = trendState.selectedDepartDate.value
        val back = FlightDateTimeUtil.justChangeDateTimeZone(trendState.selectedReturnDate.value, trendState.attr.common.arrivalTimeZone)
        val result = FlightCRNCalendarResult(
                depart?.toString("yyyy-MM-dd"),
                back?.toString("yyyy-MM-dd"),
                source = trendState.attr.common.source,
                tripType = "RT"
        )
        FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(result)
        // The activity finishes right after the result is sent.
        activity?.finish()
    }

    private fun requestLowPrice() {
        val common = trendState.attr.common
        lowPriceViewModel.requestDuplexLowPrice(
                dCity = common.dCity?.takeIf { it.isNotEmpty() } ?: return,
                aCity = common.aCity?.takeIf { it.isNotEmpty() } ?: return,
                dAirport = common.dAirport,
                aAirport = common.aAirport,
                time = trendState.selectedDepartDate.value,
                transferType = trendState.flightTransferType,
                interval = ROUND_TRIP_LOW_PRICE_DURATION,
                cabinClass = common.cabinClass,
                nonstandardType = common.nonstandardType
        )
    }

    private fun selectHeader(selection: Int) {
        // Posted so the scroll runs after the RecyclerView has laid out its items.
        binding.flightCalendarView.post { stickyTopController?.scrollToPositionWithOffset(selection) }
    }

    /**
     * [show] true上推出来 false 下移隐藏
     */
    private fun updateBottomView(show: Boolean) {
        val bar = binding.llConfirmContainer
        if (!show) {
            bar.animate().translationY(bar.height + 0.5f.dpf).duration = 300
        } else {
            bar.visibility = View.VISIBLE
            bar.animate().translationY(0f).duration = 300
        }
    }

    override fun setDirectFlight(isChecked: Boolean) {
        // The flag is sent as the transfer type on the next low-price request.
        trendState.flightTransferType = if (isChecked) "DIRECT" else "ANY"
        requestLowPrice()
    }

    companion object {
        private const val ROUND_TRIP_LOW_PRICE_DURATION = 90 // 往返低价请求的天数跨度
    }
}
